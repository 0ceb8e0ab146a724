// Stand-in for Bukkit's YamlConfiguration, loaded with snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            // Bad YAML throws here; Bukkit logs it and loads empty.
            Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
            configuration.values.putAll(values == null ? Map.of() : values);
        } catch (IOException e) {
            // a missing file loads empty
        }
        return configuration;
    }
}
