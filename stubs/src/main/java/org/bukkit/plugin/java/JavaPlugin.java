// Stand-in for the server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;

    public static JavaPlugin load(final File pluginsFolder) {
        try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            final Map<String, Object> description = new Yaml().load(in);
            final JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
            ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                    plugin.commands.put(name, new Command(name, command.get("usage"))));
            return plugin;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load plugin.yml", e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(final String name) {
        // Case-sensitive here; Bukkit lowercases the name first.
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Reads only the file in the data folder; Bukkit also sets the jar's config.yml as
        // defaults.
        config = new FileConfiguration();
        final File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            config.load(file);
        }
    }

    public void saveConfig() {
        getConfig().save(new File(dataFolder, "config.yml"));
    }
}
