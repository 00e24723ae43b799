/*
 * Keeps vanished players from riding anything. The Spigot mount event covers entities such as
 * horses, and the vehicle enter event covers vehicles such as boats and minecarts. Each handler
 * matches only when the rider is a player whose name is in the vanished set.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.spigotmc.event.entity.EntityMountEvent;

public class EntityMountListener implements Listener {
    @EventHandler
    public void onRide(EntityMountEvent e) {
        if (e.getEntity() instanceof Player) {
            final Player pl = (Player) e.getEntity();
            if (VanishManager.getInstance().getVanished().contains(pl.getName())) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onVehicleMount(VehicleEnterEvent e) {
        if (e.getEntered() instanceof Player) {
            final Player pl = (Player) e.getEntered();
            if (VanishManager.getInstance().getVanished().contains(pl.getName())) {
                e.setCancelled(true);
            }
        }
    }
}
