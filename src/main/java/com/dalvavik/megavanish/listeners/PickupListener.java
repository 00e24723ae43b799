/*
 * Cancels item pickups by vanished players, matched by name against VanishManager's set, so items
 * on the ground stay where they are.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupListener implements Listener {
    @EventHandler
    public void onItemPickupEvent(PlayerPickupItemEvent e) {
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())) {
            e.setCancelled(true);
        }
    }
}
