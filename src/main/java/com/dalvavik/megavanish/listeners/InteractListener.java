/*
 * Controls what a vanished player's right-clicks do. When
 * settings.open-inventory-on-player-right-click is true, right-clicking another player with an
 * empty hand opens that player's inventory instead of the normal interaction. Right-clicking a
 * chest block is cancelled. Players who are not vanished are never affected.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.MegaVanish;
import com.dalvavik.megavanish.VanishManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {
    @EventHandler
    public void onPlayerEntityInteract(PlayerInteractEntityEvent e) {
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())) {
            if (MegaVanish.getInstance().getConfig().getBoolean("settings.open-inventory-on-player-right-click")) {
                if (e.getRightClicked() instanceof Player) {
                    // The click is handled only when the hand holds AIR; holding any item leaves
                    // the event uncancelled.
                    if (e.getPlayer().getItemInHand().getType() == Material.AIR) {
                        e.setCancelled(true);
                        final Player clickedPlayer = (Player) e.getRightClicked();
                        // The view opened is the target's live inventory; InventoryClickListener
                        // cancels the vanished viewer's clicks, so the items can be looked at but
                        // not moved.
                        e.getPlayer().openInventory(clickedPlayer.getInventory());
                    }

                }
            }
        }
    }

    @EventHandler
    public void onInteractEvent(PlayerInteractEvent e) {
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())) {
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                // no block is clicked when right-clicking air
                if (e.getClickedBlock() != null && e.getClickedBlock().getType() == Material.CHEST) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
