// Stand-in for Bukkit's FileConfiguration, saved with snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();
    private String header;

    /**
     * Dotted paths are flat keys here, not Bukkit's nested sections.
     */
    public Object get(String path) { return values.get(path); }
    public void set(String path, Object value) { values.put(path, value); }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public boolean isInt(String path) { return get(path) instanceof Integer; }
    public boolean isBoolean(String path) { return get(path) instanceof Boolean; }
    public Options options() { return new Options(); }

    public List<String> getStringList(String path) {
        // Here the list is unmodifiable and every entry is stringified; Bukkit gives a new
        // ArrayList holding only scalar entries.
        return get(path) instanceof List ? ((List<?>) get(path)).stream().map(String::valueOf).toList() : List.of();
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(values));
    }

    public class Options {
        public void header(String text) { header = text; }
    }
}
