// Stand-in for the server's API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void addDefault(final String path, final Object value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(final boolean copy) {
        if (copy) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    public String getString(final String path) {
        final Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(final String path) {
        // A value that is not a Boolean gives false here; Bukkit falls back to the default's
        // Boolean.
        return Boolean.TRUE.equals(values.getOrDefault(path, defaults.get(path)));
    }

    public void load(final File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // An empty file loads as null and makes flatten throw; Bukkit loads it as an empty
            // configuration.
            flatten("", new Yaml().load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void flatten(final String prefix, final Map<?, ?> section) {
        for (Map.Entry<?, ?> entry : section.entrySet()) {
            if (entry.getValue() instanceof Map) {
                flatten(prefix + entry.getKey() + ".", (Map<?, ?>) entry.getValue());
            } else {
                values.put(prefix + entry.getKey(), entry.getValue());
            }
        }
    }

    public void save(final File file) {
        final Map<String, Object> root = new LinkedHashMap<>();
        values.forEach((path, value) -> {
            final String[] keys = path.split("\\.");
            Map<String, Object> section = root;
            for (int i = 0; i < keys.length - 1; i++) {
                section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
            }
            section.put(keys[keys.length - 1], value);
        });
        final DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
