/*
 * Each plugin setting pairs a YAML path with a default kept as a string. All constants share one
 * static FileConfiguration set through setConfiguration, and the getters read from it, so they
 * only work once it has been set.
 */
package me.selvera.randomitems.utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public enum Setting {

    SPEED("seconds", "3"),
    DROP_ON_GROUND("drop-on-ground", "false");

    private String path, value;
    private static FileConfiguration configuration;

    Setting(String path, String value) {

        this.path = path;
        this.value = value;

    }

    public String value() {
        return value;
    }

    public int getIntValue() {
        // Bukkit's getInt returns 0 when the path is missing or not a number.
        return configuration.getInt(path);
    }

    public boolean getBoolValue() {
        return configuration.getBoolean(path);
    }

    public String getValue() {
        // The configured value is returned as text if it is an int or boolean; otherwise an error
        // is logged and the default is used.
        if (configuration.isInt(path)) {
            return String.valueOf(configuration.getInt(path));
        } else if (configuration.isBoolean(path)) {
            return String.valueOf(configuration.getBoolean(path));
        }
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        console.sendMessage(ChatColor.RED + "ERROR: Invalid value in 'config.yml' for '" + path + ":'! Using default value instead!");

        try {
            // A default of "3" returns "3"; "false" throws NumberFormatException and returns
            // "false".
            return String.valueOf(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return String.valueOf(Boolean.valueOf(value));
        }
    }

    public static void setConfiguration(FileConfiguration configuration) {
        Setting.configuration = configuration;
    }

    public String getPath() {
        return path;
    }
}
