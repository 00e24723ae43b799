// Stand-in for the server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBucketEmptyEvent extends PlayerEvent {

    public PlayerBucketEmptyEvent(final Player player) {
        super(player);
    }
}
