/*
 * Startup loads three YAML configs (messages, config, items), writes any missing keys with their
 * defaults and saves each, then builds the RandomItemManager and registers the main command with
 * its stop and start subcommands. The order matters: registerSettings must run before the manager
 * is built because its constructor reads Setting values, and the manager must exist before the
 * subcommands are built because they fetch it in their constructors.
 */
package me.selvera.randomitems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import me.selvera.randomitems.commands.RandomItemsCommand;
import me.selvera.randomitems.commands.subcommands.StartCommand;
import me.selvera.randomitems.commands.subcommands.StopCommand;
import me.selvera.randomitems.utilities.Config;
import me.selvera.randomitems.utilities.Message;
import me.selvera.randomitems.utilities.Setting;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomItems extends JavaPlugin {

    private RandomItemManager randomItemManager;

    private Config messageConfig;
    private Config settingsConfig;
    private Config itemsConfig;

    public static RandomItems instance;


    @Override
    public void onEnable() {

        //Setup config
        messageConfig = new Config(this, "messages");
        registerMessages(messageConfig);

        settingsConfig = new Config(this, "config");
        // Also points the Setting enum at this file, which the manager below relies on.
        registerSettings(settingsConfig);

        itemsConfig = new Config(this, "items");
        // On a fresh install every item material is written as true, so all items start enabled.
        registerItems(itemsConfig);

        //Setup RandomItemManager
        randomItemManager = new RandomItemManager(itemsConfig);

        //Setup commands
        RandomItemsCommand randomItemsCommand = new RandomItemsCommand(this);
        // Both subcommands copy getRandomItemManager() when constructed, so this must follow the
        // manager's creation.
        randomItemsCommand.initialise(new StopCommand(this), new StartCommand(this));

        // requireNonNull throws if no command with this name is declared for the plugin, which
        // aborts enabling.
        Objects.requireNonNull(getCommand(randomItemsCommand.toString()))
                .setExecutor(randomItemsCommand);
    }

    @Override
    public void onDisable() {
    }

    private void registerItems(Config config) {

        config.setup();

        //Register all items in Minecraft to configuration file
        ArrayList<Material> materials = new ArrayList<>();

        for(Material material : Material.values()) {

            // Only materials that are items and not air are listed, so blocks that cannot be held
            // are never written.
            if(material.isItem() && !material.isAir()) {
                materials.add(material);
            }

        }

        for(Material material : materials) {

            // Only absent keys are added; entries an admin has already set, including false, are
            // left as they are.
            if(config.getFileConfiguration().get(material.toString()) == null) {

                config.getFileConfiguration().set(material.toString(), true);
                Bukkit.getLogger().info("Saving " + material.toString() + " to items.yml");

            }

        }


        config.getFileConfiguration().options().header("RandomItems Items - Version: " + getDescription().getVersion());
        //Save items in config
        config.save();

    }

    private void registerSettings(Config config) {

        //Same as registerItems
        config.setup();

        // Setting holds this configuration statically, and every getter on it reads from it, so
        // this must precede any Setting lookup.
        Setting.setConfiguration(config.getFileConfiguration());

        for (Setting setting : Setting.values()) {

            // getString returns null only when the key is missing, since any stored value is
            // turned into a string.
            if (config.getFileConfiguration().getString(setting.getPath()) == null) {

                try {

                    // Defaults are kept as strings and parsed as an int first, falling back to
                    // boolean: SPEED "3" is stored as 3, while DROP_ON_GROUND "false" throws
                    // NumberFormatException and is stored as false.
                    config.getFileConfiguration().set(setting.getPath(), Integer.valueOf(setting.value()));

                } catch (NumberFormatException e) {

                    config.getFileConfiguration().set(setting.getPath(), Boolean.valueOf(setting.value()));
                }
            }
        }

        config.getFileConfiguration().options().header("RandomItems Config - Version: " + getDescription().getVersion());
        config.save();
    }

    private void registerMessages(Config config) {

        config.setup();

        Message.setConfiguration(config.getFileConfiguration());

        for (Message message : Message.values()) {

            if (config.getFileConfiguration().getString(message.getPath()) == null) {

                // Messages with a list default are written as a YAML list; the others get their
                // single default value.
                if (message.getList() != null) {

                    config.getFileConfiguration().set(message.getPath(), message.getList());

                } else {

                    config.getFileConfiguration().set(message.getPath(), message.getDef());

                }
            }
        }

        config.save();
    }

    private void registerListeners(Listener... listeners) {

        Arrays.asList(listeners).forEach(listener -> getServer().getPluginManager().registerEvents(listener, this));

    }

    public void registerConfig(Config config) {
        config.setup();
    }

    public RandomItemManager getRandomItemManager() {
        return randomItemManager;
    }

}
