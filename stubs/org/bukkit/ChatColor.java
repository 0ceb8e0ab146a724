// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
    public static final String RED = "\u00a7c";

    public static String translateAlternateColorCodes(char code, String text) {
        // Uppercase codes such as &C stay untranslated here, unlike Bukkit.
        return text.replaceAll(code + "([0-9a-fk-or])", "\u00a7$1");
    }
}
