// Stand-in for Bukkit's Player: keeps its permissions, messages and items.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final String name;
    private final Location location;
    private final List<String> permissions;

    public Player(String name, World world, String... permissions) {
        this.name = name;
        this.location = new Location(world);
        this.permissions = Arrays.asList(permissions);
    }

    /**
     * Only names passed at join count here; Bukkit also grants permissions by their declared
     * defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public List<String> getMessages() { return messages; }
    public Inventory getInventory() { return inventory; }
    public Location getLocation() { return location; }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public static class Inventory extends ArrayList<ItemStack> {
        /**
         * Appends every item, unlike Bukkit, which stacks them, fills limited slots and returns
         * leftovers.
         */
        public void addItem(ItemStack... items) { addAll(Arrays.asList(items)); }
    }

    public record Location(World getWorld) {}

    public static class World extends ArrayList<ItemStack> {
        public void dropItem(Location location, ItemStack item) { add(item); }
    }
}
