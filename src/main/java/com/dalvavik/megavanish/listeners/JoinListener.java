/*
 * When a player joins who is not vanished, hides every online vanished player from them. A joining
 * player whose name is still in the vanished set gets vanish applied again instead.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent e) {

        if (!VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())) {
            for (String v : VanishManager.getInstance().getVanished()) {
                final Player vanishedPlayer = Bukkit.getServer().getPlayer(v);
                if (vanishedPlayer != null) {
                    e.getPlayer().hidePlayer(vanishedPlayer);
                }
            }
        }
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())) {
            // setVanished hides the player from everyone online and runs the configured inventory,
            // game-mode and message steps again; the name is still present only when the quit
            // handler did not remove it.
            VanishManager.getInstance().setVanished(e.getPlayer(), true);
        }
    }
}
