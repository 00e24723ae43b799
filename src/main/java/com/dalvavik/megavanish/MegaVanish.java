/*
 * Bootstraps the vanish plugin: on enable it publishes itself through a static accessor, seeds
 * config defaults, binds the vanish command to its executor and registers the listeners that
 * enforce vanish rules. VanishCMD, VanishManager and the listeners read the configuration through
 * that static instance, so onEnable sets it before anything else. On disable the accessor is
 * cleared, and getInstance returns null after that.
 */
package com.dalvavik.megavanish;

import com.dalvavik.megavanish.listeners.BreakListener;
import com.dalvavik.megavanish.listeners.BucketEmptyListener;
import com.dalvavik.megavanish.listeners.DropListener;
import com.dalvavik.megavanish.listeners.EntityDamageListener;
import com.dalvavik.megavanish.listeners.EntityMountListener;
import com.dalvavik.megavanish.listeners.InteractListener;
import com.dalvavik.megavanish.listeners.InventoryClickListener;
import com.dalvavik.megavanish.listeners.JoinListener;
import com.dalvavik.megavanish.listeners.PickupListener;
import com.dalvavik.megavanish.listeners.PlaceListener;
import com.dalvavik.megavanish.listeners.PlayerQuitListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MegaVanish extends JavaPlugin {

    /**
     * Set in onEnable and cleared in onDisable; the rest of the plugin reaches the shared
     * FileConfiguration only through it.
     */
    private static MegaVanish instance;

    public static MegaVanish getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        // Defaults are seeded before the command and listeners are registered, so their first
        // config reads already find every settings key.
        makeConfig();
        // The vanish command must be declared in the plugin descriptor, because getCommand returns
        // null for a command that is not declared there.
        getCommand("vanish").setExecutor(new VanishCMD());
        registerListeners();
        System.out.println("Plugin by Acme Plugins!");
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    /**
     * Each listener is a fresh object with no fields of its own; all of them consult the shared
     * VanishManager singleton for the set of vanished names.
     */
    private void registerListeners() {
        PluginManager plm = Bukkit.getServer().getPluginManager();
        plm.registerEvents(new BreakListener(), this);
        plm.registerEvents(new BucketEmptyListener(), this);
        plm.registerEvents(new DropListener(), this);
        plm.registerEvents(new EntityDamageListener(), this);
        plm.registerEvents(new EntityMountListener(), this);
        plm.registerEvents(new InteractListener(), this);
        plm.registerEvents(new InventoryClickListener(), this);
        plm.registerEvents(new JoinListener(), this);
        plm.registerEvents(new PickupListener(), this);
        plm.registerEvents(new PlaceListener(), this);
        plm.registerEvents(new PlayerQuitListener(), this);
    }

    /**
     * addDefault on its own only affects lookups; copyDefaults(true) followed by saveConfig writes
     * any missing keys to the file on disk and keeps values already there. Every key sits under
     * the "settings." prefix, for example "settings.remove-vanish-on-quit".
     */
    private void makeConfig() {
        final String path = "settings.";
        getConfig().addDefault(path + "leave-message-on-vanish", false);
        getConfig().addDefault(path + "join-message-on-un-vanish", false);
        getConfig().addDefault(path + "clear-inventory-on-vanish", true);
        getConfig().addDefault(path + "clear-inventory-on-un-vanish", true);
        getConfig().addDefault(path + "set-creative-on-vanish", true);
        getConfig().addDefault(path + "set-survival-on-un-vanish", true);
        getConfig().addDefault(path + "remove-vanish-on-quit", true);
        getConfig().addDefault(path + "open-inventory-on-player-right-click", true);
        // Message strings use '&' colour codes, which VanishManager and VanishCMD translate with
        // translateAlternateColorCodes before sending.
        getConfig().addDefault(path + "vanish-message", "&aYou are now vanished!");
        getConfig().addDefault(path + "un-vanish-message", "&cYou are no longer vanished!");
        getConfig().addDefault(path + "vanish-command-permission", "megavanish.command");
        getConfig().addDefault(path + "no-permission-message", "&cNo Permission!");
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
