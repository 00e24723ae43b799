/*
 * Cancels item drops by vanished players, matched by name against VanishManager's set, so the item
 * stays in the player's inventory.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener {
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e) {
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())) {
            e.setCancelled(true);
        }
    }
}
