// Stand-in for Bukkit's ConsoleCommandSender: prints what it's sent.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) { System.out.println(message); }
}
