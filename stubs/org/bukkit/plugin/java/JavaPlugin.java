// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;

public abstract class JavaPlugin {
    private static JavaPlugin plugin;
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private String version;

    public void load(File dataFolder, Map<String, Object> description) {
        plugin = this;
        this.dataFolder = dataFolder;
        this.version = String.valueOf(description.get("version"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
    }

    public void onEnable() {}
    public void onDisable() {}
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }
    public Command getCommand(String name) { return commands.get(name); }
    public File getDataFolder() { return dataFolder; }
    public Description getDescription() { return () -> version; }
    /**
     * registerEvents discards the listener, so no event handler ever runs, unlike Bukkit.
     */
    public Server getServer() { return () -> (listener, plugin) -> {}; }

    public interface Description { String getVersion(); }
    public interface Server { PluginManager getPluginManager(); }
    public interface PluginManager { void registerEvents(Listener listener, JavaPlugin plugin); }
}
