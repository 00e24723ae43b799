// Stand-in for the server's API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {

    /**
     * Takes no block, unlike Bukkit's.
     */
    public BlockBreakEvent(final Player player) {
        super(player);
    }
}
