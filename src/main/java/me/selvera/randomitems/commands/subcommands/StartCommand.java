/*
 * The start subcommand first checks the randomitems.start permission, then resumes item giving
 * only if the manager is paused, replying with a formatted message in every case. The manager
 * reference is taken once in the constructor, so RandomItems must create the manager before this
 * command.
 */
package me.selvera.randomitems.commands.subcommands;

import me.selvera.randomitems.RandomItemManager;
import me.selvera.randomitems.RandomItems;
import me.selvera.randomitems.utilities.Chat;
import me.selvera.randomitems.utilities.Command;
import me.selvera.randomitems.utilities.Message;

import org.bukkit.entity.Player;

public final class StartCommand extends Command {

    private final RandomItemManager randomItemManager;

    public StartCommand(RandomItems randomItems) {
        super("start");
        this.randomItemManager = randomItems.getRandomItemManager();
    }

    @Override
    public boolean run(Player player, String[] args) {

        if(!player.hasPermission("randomitems.start")) {

            player.sendMessage(Chat.format(Message.LACKING_PERMISSION.toString()));
            return true;

        }

        // When items are already running, the player is told so and the pause state is left
        // unchanged.
        if(!randomItemManager.isPause()) {

            player.sendMessage(Chat.format(Message.ALREADY_STARTED.toString()));
            return true;

        }

        randomItemManager.start();
        player.sendMessage(Chat.format(Message.START_ITEMS.toString()));
        return true;

    }

}
