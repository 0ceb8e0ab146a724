/*
 * Lists the plugin's chat messages. Each has a key in a messages configuration and either one
 * default text or a list of default lines. Text is read from the shared static configuration,
 * which setConfiguration must set first; before that, toString and getLines throw a
 * NullPointerException. A key missing from the configuration gives null from toString but an empty
 * list from getLines.
 */
package me.selvera.randomitems.utilities;

import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public enum Message {

    LACKING_PERMISSION("lacking-permission", "&cYou lack permission!"),
    ALREADY_STARTED("already-started", "&cAlready started!"),
    ALREADY_STOPPED("already-stopped", "&cAlready stopped!"),
    START_ITEMS("start-items", "&aRandom items started!"),
    STOP_ITEMS("stop-items", "&aRandom items stopped!"),
    PLAYERS_ONLY("players-only", "&cOnly players can do that!"),
    HELP("help", Arrays.asList("&e/randomitems start", "&e/randomitems stop"));

    /**
     * def is null for HELP and list is null for every other constant, depending on which
     * constructor built it.
     */
    private String path, def;
    private List<String> list;
    private static FileConfiguration configuration;

    Message(String path, String def) {

        this.path = path;
        this.def = def;

    }

    Message(String path, List<String> list) {

        this.path = path;
        this.list = list;

    }

    @Override
    public String toString() {
        return configuration.getString(path);
    }

    public List<String> getLines() {
        return configuration.getStringList(path);
    }

    public static void setConfiguration(FileConfiguration configuration) {
        Message.configuration = configuration;
    }

    public String getPath() {
        return path;
    }

    public String getDef() {
        return def;
    }

    public List<String> getList() {
        return list;
    }
}
