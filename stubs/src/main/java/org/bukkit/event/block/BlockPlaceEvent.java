// Stand-in for the server's API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent {

    /**
     * Takes no block or item, unlike Bukkit's.
     */
    public BlockPlaceEvent(final Player player) {
        super(player);
    }
}
