/*
 * Wraps one YAML file, named by name plus ".yml", in the plugin's data folder. setup must run
 * before getFileConfiguration or save, because fileConfiguration stays null until then. Each setup
 * call rereads the file from disk. save logs an IOException to the server log rather than throwing
 * it.
 */
package me.selvera.randomitems.utilities;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private final File file;
    private FileConfiguration fileConfiguration;

    public Config(JavaPlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
    }

    public void setup() {
        fileConfiguration = YamlConfiguration.loadConfiguration(file);
    }

    public void save() {
        try {
            fileConfiguration.save(file);
        } catch (IOException e) {
            Bukkit.getLogger().severe("Could not save " + file);
        }
    }

    public FileConfiguration getFileConfiguration() {
        return fileConfiguration;
    }
}
