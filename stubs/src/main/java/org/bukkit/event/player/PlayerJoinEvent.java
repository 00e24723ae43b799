// Stand-in for the server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(final Player player) {
        super(player);
    }
}
