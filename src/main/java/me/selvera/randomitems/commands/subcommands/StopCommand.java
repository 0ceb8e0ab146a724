/*
 * The stop subcommand first checks the randomitems.stop permission, then pauses item giving only
 * if it is running, replying with a formatted message in every case. The manager reference is
 * taken once in the constructor, so RandomItems must create the manager before this command.
 */
package me.selvera.randomitems.commands.subcommands;

import me.selvera.randomitems.RandomItemManager;
import me.selvera.randomitems.RandomItems;
import me.selvera.randomitems.utilities.Chat;
import me.selvera.randomitems.utilities.Command;
import me.selvera.randomitems.utilities.Message;

import org.bukkit.entity.Player;

public final class StopCommand extends Command {

    private final RandomItemManager randomItemManager;

    public StopCommand(RandomItems randomItems) {
        super("stop");
        this.randomItemManager = randomItems.getRandomItemManager();
    }

    @Override
    public boolean run(Player player, String[] args) {

        if(!player.hasPermission("randomitems.stop")) {

            player.sendMessage(Chat.format(Message.LACKING_PERMISSION.toString()));
            return true;

        }

        // When items are already stopped, the player is told so and nothing changes.
        if(randomItemManager.isPause()) {

            player.sendMessage(Chat.format(Message.ALREADY_STOPPED.toString()));
            return true;

        }

        randomItemManager.stop();
        player.sendMessage(Chat.format(Message.STOP_ITEMS.toString()));
        return true;

    }

}
