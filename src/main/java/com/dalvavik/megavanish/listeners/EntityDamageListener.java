/*
 * Stops vanished players from taking part in combat. The entity-to-entity handler cancels a hit
 * when either the attacking player or the player being hit is vanished. The general handler
 * cancels any damage to a vanished player, such as falls or fire. Because that event type is a
 * subclass of the general one, a hit on a vanished player reaches both handlers.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {
    @EventHandler
    public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent e) {

        // A projectile counts as the damager instead of its shooter, so only a direct hit from a
        // player matches here.
        if (e.getDamager() instanceof Player) {
            if (VanishManager.getInstance().getVanished().contains(((Player) e.getDamager()).getName())) {
                e.setCancelled(true);
            }
        }
        if (e.getEntity() instanceof Player) {
            if (VanishManager.getInstance().getVanished().contains(((Player) e.getEntity()).getName())) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player) {
            final Player p = (Player) e.getEntity();
            if (VanishManager.getInstance().getVanished().contains(p.getName())) {
                e.setCancelled(true);
            }
        }
    }
}
