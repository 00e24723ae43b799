/*
 * Holds the set of vanished player names and applies or undoes vanish. setVanished updates the set
 * first and then hides or shows the player to everyone online. It then applies, according to
 * config flags, a fake leave or join broadcast, inventory clearing and a game-mode change, and
 * finally switches entity collision and sends the configured message. Every listener reads this
 * same set through getInstance to decide how to handle an event.
 */
package com.dalvavik.megavanish;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class VanishManager {

    /**
     * Created lazily on the first getInstance call; nothing here resets it.
     */
    private static VanishManager instance;
    /**
     * Keyed by name, not UUID, so every caller matches membership against getName. getVanished
     * returns this live set, so a caller that adds or removes a name changes state without any
     * hiding or showing.
     */
    private final Set<String> vanished;

    public VanishManager() {
        vanished = new HashSet<>();

    }

    public static VanishManager getInstance() {
        if (instance == null) {
            instance = new VanishManager();
        }
        return instance;
    }

    public Set<String> getVanished() {
        return vanished;
    }

    public void setVanished(Player player, boolean vanish) {

        final FileConfiguration config = MegaVanish.getInstance().getConfig();
        final String path = "settings.";
        if (vanish) {
            vanished.add(player.getName());
            // Only players online right now are affected; JoinListener hides vanished players from
            // anyone who joins later.
            for (Player onlinePlayer : Bukkit.getServer().getOnlinePlayers()) {
                onlinePlayer.hidePlayer(player);
            }
            if (config.getBoolean(path + "leave-message-on-vanish")) {
                Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + player.getName() + " left the game");
            }
            if (config.getBoolean(path + "clear-inventory-on-vanish")){
                player.getInventory().clear();
                player.getInventory().setArmorContents(null);
            }
            if (config.getBoolean(path + "set-creative-on-vanish")){
                player.setGameMode(GameMode.CREATIVE);
                player.setAllowFlight(true);
            }
            // Turning off entity collision stops the vanished player from pushing, or being pushed
            // by, other entities; the else branch turns it back on.
            player.spigot().setCollidesWithEntities(false);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(path + "vanish-message")));
        } else {
            // Removing a name that is not in the set changes nothing, so un-vanishing a visible
            // player still runs the show, broadcast, inventory and game-mode steps below.
            vanished.remove(player.getName());
            for (Player onlinePlayer : Bukkit.getServer().getOnlinePlayers()) {
                onlinePlayer.showPlayer(player);
            }
            if (config.getBoolean(path + "join-message-on-un-vanish")) {
                Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + player.getName() + " joined the game");
            }
            if (config.getBoolean(path + "clear-inventory-on-un-vanish")){
                player.getInventory().clear();
                player.getInventory().setArmorContents(null);
            }
            if (config.getBoolean(path + "set-survival-on-un-vanish")){
                player.setGameMode(GameMode.SURVIVAL);
                player.setAllowFlight(false);
            }
            player.spigot().setCollidesWithEntities(true);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(path + "un-vanish-message")));
        }
    }
}
