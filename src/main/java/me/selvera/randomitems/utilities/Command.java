/*
 * Base for subcommands, which are matched by the name toString returns and executed through run
 * with the player and all arguments.
 */
package me.selvera.randomitems.utilities;

import org.bukkit.entity.Player;

public abstract class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public abstract boolean run(Player player, String[] args);

    @Override
    public String toString() {
        return name;
    }
}
