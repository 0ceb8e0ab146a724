// Stand-in for Bukkit's Material; water is a block only.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, DIAMOND, WATER;

    public boolean isAir() { return this == AIR; }
    public boolean isItem() { return this != WATER; }
}
