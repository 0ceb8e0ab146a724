/*
 * Runs the plugin end to end against the Bukkit stubs. Each test writes config.yml and items.yml
 * into a temporary RandomItems folder, captures standard output, enables the plugin from
 * plugin.yml and joins a player. Assertions then check the files the plugin rewrote, the inventory
 * or ground items after scheduler ticks, and chat messages in the order they were sent. With an
 * empty config the tests expect DIRT to be added as the only enabled material, the first item at
 * tick 20 and one more every 60 ticks.
 */
package me.selvera.randomitems;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import me.selvera.randomitems.utilities.Setting;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RandomItemsTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Path folder;

    /**
     * items.yml turns STONE and DIAMOND off, so DIRT, which the plugin appends as true, is the
     * only material handed out.
     */
    private Player enable(String config, String... permissions) throws Exception {
        folder = plugins.newFolder("RandomItems").toPath();
        Files.writeString(folder.resolve("config.yml"), config);
        Files.writeString(folder.resolve("items.yml"), "STONE: false\nDIAMOND: false\n");
        // Output is redirected before enabling, so errors printed while the plugin loads its
        // settings are captured too.
        System.setOut(new PrintStream(console));
        Bukkit.enable(plugins.getRoot());
        return Bukkit.join("Alex", permissions);
    }

    /**
     * Compares the whole inventory as text, so an extra or missing item fails; held looks like
     * "[DIRT, DIRT]".
     */
    private static void tick(Player player, long ticks, String held) {
        Bukkit.getScheduler().tick(ticks);
        assertEquals(held, player.getInventory().toString());
    }

    private static void type(Player player, String subcommand) {
        Bukkit.dispatch(player, "randomitems", subcommand);
    }

    @Test
    public void enableWritesDefaultsAndKeepsValues() throws Exception {
        enable("seconds: 5\n");
        // The given "seconds: 5" is kept, and the absent drop-on-ground key is added as false
        // below a header line.
        assertEquals("# RandomItems Config - Version: 1.0\nseconds: 5\ndrop-on-ground: false\n", Files.readString(folder.resolve("config.yml")));
        assertEquals("# RandomItems Items - Version: 1.0\nSTONE: false\nDIAMOND: false\nDIRT: true\n", Files.readString(folder.resolve("items.yml")));
        assertTrue(Files.readString(folder.resolve("messages.yml")).contains("- '&e/randomitems stop'"));
    }

    @Test
    public void givesEnabledMaterialsFromTick20EverySeconds() throws Exception {
        Player alex = enable("");
        tick(alex, 19, "[]");
        // The repeating task first fires at tick 20. The next fire is 60 ticks later, at tick 80,
        // so ticks 21 to 79 add nothing.
        tick(alex, 1, "[DIRT]");
        tick(alex, 59, "[DIRT]");
        tick(alex, 1, "[DIRT, DIRT]");
    }

    @Test
    public void dropsOnGround() throws Exception {
        Player alex = enable("drop-on-ground: true\n");
        // With drop-on-ground on, the item goes into the world's list and the inventory stays
        // empty.
        tick(alex, 20, "[]");
        assertEquals("[DIRT]", alex.getLocation().getWorld().toString());
    }

    @Test
    public void stopAndStartNeedTheirPermissionPauseAndResume() throws Exception {
        Player alex = enable("", "randomitems.stop"), bob = Bukkit.join("Bob", "randomitems.start");
        type(bob, "stop");
        type(alex, "stop");
        type(alex, "stop");
        // Nothing is given during the 20 stopped ticks, and exactly one item arrives in the 60
        // ticks after restarting.
        tick(alex, 20, "[]");
        type(alex, "start");
        type(bob, "start");
        type(bob, "start");
        tick(alex, 60, "[DIRT]");
        // Each list is in sending order. Alex's third line comes from his start, and Bob's first
        // comes from his stop.
        assertEquals("[§aRandom items stopped!, §cAlready stopped!, §cYou lack permission!]", alex.getMessages().toString());
        assertEquals("[§cYou lack permission!, §aRandom items started!, §cAlready started!]", bob.getMessages().toString());
    }

    @Test
    public void commandHelpsRunsSubcommandInAnyCaseAndRefusesConsole() throws Exception {
        Player alex = enable("", "randomitems.stop");
        Bukkit.dispatch(alex, "randomitems");
        type(alex, "fly");
        type(alex, "STOP");
        Bukkit.dispatch(Bukkit.getConsoleSender(), "randomitems");
        String help = "§e/randomitems start, §e/randomitems stop, ";
        // The bare command and "fly" each print both help lines, which the list's ", " separators
        // join here. "STOP" still matches stop.
        assertEquals("[" + help + help + "§aRandom items stopped!]", alex.getMessages().toString());
        // The console keeps no message list, so its refusal is read from the captured output.
        assertTrue(console.toString().endsWith("§cOnly players can do that!\n"));
    }

    @Test
    public void settingFallsBackToDefault() throws Exception {
        // "fast" is not an integer, so SPEED falls back to 3 and an error naming the file and key
        // is printed first. The valid drop-on-ground value is kept.
        enable("seconds: fast\ndrop-on-ground: true\n");
        assertEquals("true", Setting.DROP_ON_GROUND.getValue());
        assertEquals("3", Setting.SPEED.getValue());
        assertTrue(console.toString().startsWith("§cERROR: Invalid value in 'config.yml' for 'seconds:'"));
    }
}
