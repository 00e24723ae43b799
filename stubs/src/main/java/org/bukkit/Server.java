// Stand-in for the server's API.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    public Server(final File pluginsFolder) {
        Bukkit.server = this;
        plugin = JavaPlugin.load(pluginsFolder);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Exact, case-sensitive match; Bukkit's getPlayer also accepts a case-insensitive name prefix.
     */
    public Player getPlayer(final String name) {
        return players.get(name);
    }

    /**
     * Returns nothing; Bukkit's returns how many received the message.
     */
    public void broadcastMessage(final String message) {
        for (final Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    public Player join(final String name, final boolean op) {
        final Player player = new Player(name, op);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(final Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    /**
     * Returns nothing; Bukkit's returns a boolean result.
     */
    public void dispatchCommand(final CommandSender sender, final String line) {
        final String[] words = line.trim().split(" +");
        final Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
