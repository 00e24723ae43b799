/*
 * Handles /vanish. After a permission check whose node comes from config, it prints usage, changes
 * the sender's own vanish state, reloads the config, or changes a named online player's state.
 * Every state change goes through VanishManager.setVanished, and toggles first read the current
 * state from its name set. Keywords in the first argument are checked before that argument is
 * treated as a player name.
 */
package com.dalvavik.megavanish;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class VanishCMD implements CommandExecutor {
    @Override
    public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("vanish")) {
            final FileConfiguration config = MegaVanish.getInstance().getConfig();
            // Because the node is read from settings.vanish-command-permission, changing it and
            // reloading changes who may run any subcommand, reload included.
            if (!(sender.hasPermission(config.getString("settings.vanish-command-permission")))) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("settings.no-permission-message")));
                return true;
            }
            // With no arguments only the help text is sent; returning true stops Bukkit from also
            // printing the descriptor's usage line.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.GREEN + "----------------");
                sender.sendMessage(ChatColor.GOLD + "MegaVanish Commands: ");
                sender.sendMessage(" ");
                sender.sendMessage(ChatColor.RED + "/vanish [on/off] ");
                sender.sendMessage(ChatColor.RED + "/vanish [player] [on/off]");
                sender.sendMessage(ChatColor.RED + "/vanish [toggle]");
                sender.sendMessage(ChatColor.RED + "/vanish [player] [toggle]");
                sender.sendMessage(ChatColor.RED + "/vanish [reload] (reloads config)");
                sender.sendMessage(ChatColor.GREEN + "----------------");
                return true;
            } else {
                // A console sender gets null here, so it skips every self-targeting branch below
                // but can still reload or name a target player.
                final Player player = sender instanceof Player ? (Player) sender : null;
                final VanishManager vanishManager = VanishManager.getInstance();

                // The keyword checks ignore how many arguments follow, so a player sending
                // "/vanish on x" vanishes themselves and x is never looked up.
                if (player != null && args[0].equalsIgnoreCase("toggle")) {
                    if (vanishManager.getVanished().contains(player.getName())) {
                        vanishManager.setVanished(player, false);
                    } else if (!vanishManager.getVanished().contains(player.getName())) {
                        vanishManager.setVanished(player, true);
                    }
                    return true;
                }
                if (player != null && args[0].equalsIgnoreCase("on")) {
                    vanishManager.setVanished(player, true);
                    return true;
                }
                if (player != null && args[0].equalsIgnoreCase("off")) {
                    vanishManager.setVanished(player, false);
                    return true;
                }
                // Reload needs no player, so the console can use it too.
                if (args[0].equalsIgnoreCase("reload")){
                    MegaVanish.getInstance().reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "Successfully reloaded config.yml!");
                    return true;
                }
                // Only a single argument that matches none of the four keywords lands here, for
                // example "/vanish x". A console that sends just "on" skips this branch and falls
                // through to return false.
                if (args.length == 1 && !args[0].equalsIgnoreCase("toggle") && !args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off") && !args[0].equalsIgnoreCase("reload")) {
                    sender.sendMessage(ChatColor.RED + "/vanish [player] [toggle]");
                    sender.sendMessage(ChatColor.RED + "/vanish [player] [on/off]");
                    return true;
                }
                // Bukkit.getPlayer searches only online players and can match a name prefix, so an
                // offline name gets "Unknown player."
                if (args.length > 1) {
                    final Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(ChatColor.RED + "Unknown player.");
                        return true;
                    }
                    // A toggle reads the target's current membership in the vanished set, flips
                    // it, and reports the new state to the sender.
                    if (args[1].equalsIgnoreCase("toggle")) {
                        if (vanishManager.getVanished().contains(target.getName())) {
                            vanishManager.setVanished(target, false);
                            sender.sendMessage(ChatColor.GOLD + "Successfully toggled vanish for player '" + target.getName()
                                    + ChatColor.GOLD + "' (" + ChatColor.RED + "Disabled" + ChatColor.GOLD + ")");
                            return true;
                        } else if (!vanishManager.getVanished().contains(target.getName())) {
                            vanishManager.setVanished(target, true);
                            sender.sendMessage(ChatColor.GOLD + "Successfully toggled vanish for player '" + target.getName()
                                    + ChatColor.GOLD + "' (" + ChatColor.GREEN + "Enabled" + ChatColor.GOLD + ")");
                            return true;
                        }
                    }
                    if (args[1].equalsIgnoreCase("on")) {
                        vanishManager.setVanished(target, true);
                        sender.sendMessage(ChatColor.GREEN + "Enabled vanish for " + target.getName());
                        return true;
                    }
                    if (args[1].equalsIgnoreCase("off")) {
                        vanishManager.setVanished(target, false);
                        sender.sendMessage(ChatColor.RED + "Disabled vanish for " + target.getName());
                        return true;
                    }
                }
            }
        }
        // Reached when the second argument is not toggle, on or off, or when the console sends a
        // bare keyword; returning false makes Bukkit show the descriptor's usage.
        return false;
    }
}
