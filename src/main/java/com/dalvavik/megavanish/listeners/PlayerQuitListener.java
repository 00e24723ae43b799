/*
 * When settings.remove-vanish-on-quit is true, a quitting player is un-vanished through
 * setVanished, which shows them again and applies the un-vanish config steps. Otherwise the name
 * stays in the set, and JoinListener vanishes them again when they return.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.MegaVanish;
import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
    @EventHandler
    public void onPlayerQuitEvent(PlayerQuitEvent e) {

        if (MegaVanish.getInstance().getConfig().getBoolean("settings.remove-vanish-on-quit")) {
            VanishManager.getInstance().getVanished().remove(e.getPlayer().getName());
            VanishManager.getInstance().setVanished(e.getPlayer(), false);
        }
    }
}
