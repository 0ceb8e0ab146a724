/*
 * Every online player periodically gets a random material chosen from those enabled in the items
 * config, either added to their inventory or dropped at their location. The constructor reads the
 * speed and drop mode from Setting, builds the list of enabled materials, then starts a repeating
 * sync task, so Setting's configuration must already be set. Each run does nothing while paused or
 * when no material is enabled, and stop and start only flip the pause flag the task checks.
 */
package me.selvera.randomitems;

import java.util.ArrayList;
import java.util.Random;

import me.selvera.randomitems.utilities.Config;
import me.selvera.randomitems.utilities.Setting;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RandomItemManager {

    private final Config config;
    private boolean dropOnGround = false;

    private boolean pause = false;
    private Integer speed;

    private ArrayList<Material> useableItems = new ArrayList<>();

    public RandomItemManager(Config config) {
        this.config = config;
        this.speed = Setting.SPEED.getIntValue();
        this.dropOnGround = Setting.DROP_ON_GROUND.getBoolValue();

        // getMaterials reads the config field, so the assignment above must come first; the list
        // is built once and is not refreshed later.
        useableItems = getMaterials();

        runScheduler();
    }

    public void runScheduler() {

        // The first run waits 20 ticks, then repeats every speed * 20 ticks; with the default
        // speed of 3 that is 60 ticks, about three seconds at 20 ticks per second.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(RandomItems.getPlugin(RandomItems.class), new Runnable() {
            @Override
            public void run() {

                // The empty check keeps getRandomMaterial from calling nextInt(0), which throws
                // IllegalArgumentException.
                if (!pause && !useableItems.isEmpty()) {
                    giveRandomItem();
                }

            }
        }, 20L, speed * 20);

    }

    public void giveRandomItem() {

        for(Player player : Bukkit.getOnlinePlayers()) {

            if(!dropOnGround) {

                // Each player draws their own material, so two players can get different items on
                // the same run.
                player.getInventory().addItem(new ItemStack(getRandomMaterial()));

            } else {

                player.getLocation().getWorld().dropItem(player.getLocation(), new ItemStack(getRandomMaterial()));

            }

        }

    }

    public Material getRandomMaterial() {

        Random random = new Random();
        // nextInt gives an index from 0 to size - 1; with 3 enabled materials it picks 0, 1 or 2
        // with equal chance.
        int randomNumber = random.nextInt(useableItems.size());
        return useableItems.get(randomNumber);

    }

    //Stop assignment
    public void stop() {
        pause = true;
    }
    //Start assignment
    public void start() {
        pause = false;
    }

    //Get Materials
    public ArrayList<Material> getMaterials() {

        ArrayList<Material> materials = new ArrayList<>();

        for(Material material : Material.values()) {

            // getBoolean returns false for a missing key, so only materials explicitly set to true
            // in items.yml are kept.
            if(config.getFileConfiguration().getBoolean(material.toString())) {

                materials.add(material);

            }

        }

        return materials;

    }

    public Config getConfig() {
        return config;
    }

    public boolean isDropOnGround() {
        return dropOnGround;
    }

    public boolean isPause() {
        return pause;
    }

    public Integer getSpeed() {
        return speed;
    }

    public ArrayList<Material> getUseableItems() {
        return useableItems;
    }
}
