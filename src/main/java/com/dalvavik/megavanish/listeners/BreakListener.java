/*
 * Cancels block breaking by any player whose name is in VanishManager's vanished set, so a
 * vanished player cannot mine or alter the world.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakListener implements Listener {
    @EventHandler
    public void onBlockBreakEvent(BlockBreakEvent e){
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())){
            e.setCancelled(true);
        }
    }
}
