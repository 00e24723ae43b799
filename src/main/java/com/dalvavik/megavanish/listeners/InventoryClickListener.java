/*
 * Cancels every inventory click by a vanished player, in their own inventory or one opened through
 * InteractListener, so no items can be moved.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
    @EventHandler
    public void onInvClickEvent(InventoryClickEvent e) {
        if (VanishManager.getInstance().getVanished().contains(e.getWhoClicked().getName())) {
            e.setCancelled(true);
        }
    }
}
