/*
 * Cancels block placement by any player whose name is in the vanished set, so a vanished player
 * cannot build.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceListener implements Listener {
    @EventHandler
    public void onBlockPlaceEvent(BlockPlaceEvent e){
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())){
            e.setCancelled(true);
        }
    }
}
