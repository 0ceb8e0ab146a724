// Stand-in for Bukkit and a Minecraft server; main reads console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final ConsoleCommandSender console = new ConsoleCommandSender();
    private static Scheduler scheduler;
    private static Player.World world;
    private static JavaPlugin plugin;

    public static Scheduler getScheduler() { return scheduler; }
    /**
     * Bukkit returns an unmodifiable view; this one allows removal.
     */
    public static Collection<Player> getOnlinePlayers() { return players.values(); }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public static ConsoleCommandSender getConsoleSender() { return console; }

    public static void enable(File pluginsFolder) throws Exception {
        players.clear();
        scheduler = new Scheduler();
        world = new Player.World();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.load(new File(pluginsFolder, (String) description.get("name")), description);
        plugin.onEnable();
    }

    public static Player join(String name, String... permissions) {
        players.put(name, new Player(name, world, permissions));
        return players.get(name);
    }

    public static void dispatch(CommandSender sender, String... words) {
        plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        enable(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+"), rest = Arrays.copyOfRange(words, 1, words.length);
            if (words[0].equals("join")) {
                join(words[1], Arrays.copyOfRange(rest, 1, rest.length));
            } else if (words[0].equals("wait")) {
                scheduler.tick(20L * Integer.parseInt(words[1]));
                players.forEach((name, player) -> System.out.println(name + " holds " + player.getInventory()));
                System.out.println("On the ground: " + world);
            } else {
                dispatch(words[0].equals("console") ? console : players.get(words[0]), rest);
            }
        }
    }

    public static class Scheduler {
        private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
        private long now;

        /**
         * Returns no task id, unlike Bukkit's int. Scheduling the same Runnable again overwrites
         * its timing instead of adding a second task.
         */
        public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
            tasks.put(task, new long[] {now + delay, period});
        }

        public void tick(long ticks) {
            for (long end = now + ticks; now < end; ) {
                now++;
                tasks.forEach((task, time) -> {
                    if (time[0] <= now) {
                        time[0] += time[1];
                        task.run();
                    }
                });
            }
        }
    }
}
