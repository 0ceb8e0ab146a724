// Stand-in for Bukkit's Material: a handful of item types.
package org.bukkit;

public enum Material { STONE, DIRT, DIAMOND }
