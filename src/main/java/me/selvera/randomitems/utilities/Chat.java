/*
 * Turns '&' colour codes into section-sign codes, so "&aHi" becomes "§aHi".
 */
package me.selvera.randomitems.utilities;

import org.bukkit.ChatColor;

public final class Chat {

    public static String format(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
