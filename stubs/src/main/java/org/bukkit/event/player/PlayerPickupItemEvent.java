// Stand-in for the server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {

    public PlayerPickupItemEvent(final Player player) {
        super(player);
    }
}
