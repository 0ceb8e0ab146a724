/*
 * Handles the randomitems command. Non-player senders get only the configured players-only text. A
 * player's first argument is matched, ignoring case, against the subcommands that initialise
 * registered, and the first match handles the call. Anything else shows the help lines. initialise
 * must run before any dispatch, or every call falls through to help.
 */
package me.selvera.randomitems.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.selvera.randomitems.RandomItems;
import me.selvera.randomitems.utilities.Chat;
import me.selvera.randomitems.utilities.Command;
import me.selvera.randomitems.utilities.Message;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class RandomItemsCommand extends Command implements CommandExecutor {

    private final List<Command> commands = new ArrayList<>();

    public RandomItemsCommand(RandomItems randomItems) {
        super("randomitems");
    }

    public void initialise(Command... commands) {
        this.commands.addAll(Arrays.asList(commands));
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {

        if(!(sender instanceof Player)) {

            sender.sendMessage(Chat.format(Message.PLAYERS_ONLY.toString()));
            return true;

        }

        return run((Player) sender, args);

    }

    @Override
    public boolean run(Player player, String[] args) {

        for(Command command : commands) {

            if(args.length > 0 && command.toString().equalsIgnoreCase(args[0])) {
                // The subcommand receives args unchanged, so its own arguments start at args[1],
                // and its result goes straight back to Bukkit.
                return command.run(player, args);
            }

        }

        // Reached with no arguments or an unregistered name such as "fly". Returning true keeps
        // Bukkit from adding its usage text.
        Message.HELP.getLines().forEach(line -> player.sendMessage(Chat.format(line)));
        return true;

    }

}
