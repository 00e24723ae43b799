/*
 * Runs the MegaVanish plug-in end to end. Each test gets a fresh Server on a temporary plugins
 * folder, with an opped Alice and a non-op Bob. It then sends vanish commands or fires events
 * built by Console.action, and checks replies, visibility, game mode, flight, collisions,
 * inventories and cancellation. The vanished set behind VanishManager.getInstance() is cleared
 * before each Server is built, so no player stays vanished from an earlier test. Settings are
 * changed through set, which rewrites config.yml and reloads it before later assertions run.
 */
package com.dalvavik.megavanish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

class MegaVanishTest {

    /**
     * JUnit makes a new directory for each test, and the plug-in's file ends up at
     * MegaVanish/config.yml under it, which is where config() looks.
     */
    @TempDir
    File plugins;
    private Server server;
    /**
     * Player.hasPermission answers with the op flag, so Alice passes every permission check and
     * Bob fails all of them.
     */
    private Player alice;
    private Player bob;

    @BeforeEach
    void start() {
        VanishManager.getInstance().getVanished().clear();
        // Building the Server enables the plug-in, so config.yml already exists on disk when set
        // or the first test reads it.
        server = new Server(plugins);
        alice = server.join("Alice", true);
        bob = server.join("Bob", false);
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private Path config() {
        return plugins.toPath().resolve("MegaVanish/config.yml");
    }

    /**
     * Only the first line matching the key, ": " and the rest of that line is replaced, so any
     * indentation before the key survives; set("x", "false") turns "  x: true" into "  x: false".
     * A key missing from the file changes nothing, but the reload still runs and sends Alice a
     * message.
     */
    private void set(final String key, final String value) throws IOException {
        final String text = new String(Files.readAllBytes(config()), StandardCharsets.UTF_8);
        Files.write(config(), text.replaceFirst(key + ": .*", key + ": " + value).getBytes(StandardCharsets.UTF_8));
        server.dispatchCommand(alice, "vanish reload");
    }

    /**
     * callEvent runs the plug-in's handlers synchronously, so the flag read afterwards is their
     * final verdict.
     */
    private boolean cancelled(final Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * Console.action returns null for an unknown action, and for hit or rightclick without another
     * player; isCancelled then throws on that null.
     */
    private boolean cancelled(final Player player, final String action, final Player other) {
        return cancelled(Console.action(player, action, other));
    }

    private static String last(final Player player) {
        final List<String> messages = player.getMessages();
        return messages.get(messages.size() - 1);
    }

    @Test
    void startWritesDefaultsAndVanishListsCommands() throws IOException {
        // Thirteen is the line count of the block-style YAML that FileConfiguration.save dumps,
        // nested section names included, so adding a default changes it.
        final List<String> lines = Files.readAllLines(config());
        assertEquals(13, lines.size());
        assertTrue(lines.contains("  vanish-command-permission: megavanish.command"));
        server.dispatchCommand(alice, "vanish");
        assertEquals(ChatColor.GOLD + "MegaVanish Commands: ", alice.getMessages().get(1));
    }

    @Test
    void withoutPermissionOnlyTheMessage() {
        server.dispatchCommand(bob, "vanish on");
        assertEquals(1, bob.getMessages().size());
        assertEquals(ChatColor.RED + "No Permission!", last(bob));
        assertTrue(alice.canSee(bob));
    }

    /**
     * Bob stands for every other viewer. The inventory must be empty in both states: with default
     * settings, vanishing clears items and armour, and a stack added while vanished is gone after
     * vanish off.
     */
    private void assertAliceVanished(final boolean vanished) {
        assertEquals(vanished, !bob.canSee(alice));
        assertEquals(vanished ? GameMode.CREATIVE : GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(vanished, alice.getAllowFlight());
        assertEquals(vanished, !alice.spigot().getCollidesWithEntities());
        assertTrue(alice.getInventory().getContents().isEmpty());
    }

    @Test
    void vanishOnOffAndToggleForOneself() {
        alice.getInventory().addItem(new ItemStack(Material.STONE));
        alice.getInventory().setArmorContents(new ItemStack[] {new ItemStack(Material.STONE)});
        server.dispatchCommand(alice, "vanish on");
        assertAliceVanished(true);
        assertEquals(ChatColor.GREEN + "You are now vanished!", last(alice));
        alice.getInventory().addItem(new ItemStack(Material.STONE));
        server.dispatchCommand(alice, "vanish off");
        assertAliceVanished(false);
        assertEquals(ChatColor.RED + "You are no longer vanished!", last(alice));
        server.dispatchCommand(alice, "vanish toggle");
        assertAliceVanished(true);
        server.dispatchCommand(alice, "vanish toggle");
        assertAliceVanished(false);
    }

    @Test
    void vanishAnotherPlayer() {
        server.dispatchCommand(alice, "vanish Bob on");
        assertFalse(alice.canSee(bob));
        assertEquals(ChatColor.GREEN + "Enabled vanish for Bob", last(alice));
        server.dispatchCommand(alice, "vanish Bob toggle");
        assertTrue(last(alice).contains("Disabled"));
        server.dispatchCommand(alice, "vanish Bob toggle");
        assertTrue(last(alice).contains("Enabled"));
        server.dispatchCommand(alice, "vanish Bob off");
        assertTrue(alice.canSee(bob));
        assertEquals(ChatColor.RED + "Disabled vanish for Bob", last(alice));

        server.dispatchCommand(alice, "vanish Nobody on");
        assertEquals(ChatColor.RED + "Unknown player.", last(alice));
        server.dispatchCommand(alice, "vanish maybe");
        assertEquals(ChatColor.RED + "/vanish [player] [on/off]", last(alice));
        server.dispatchCommand(alice, "vanish Bob maybe");
        assertTrue(last(alice).startsWith("/vanish [on|off|toggle|reload]"));
        // CONSOLE passes every permission check but is not a Player; the self form only has to run
        // without throwing, while naming Bob must still hide him.
        server.dispatchCommand(Console.CONSOLE, "vanish on");
        server.dispatchCommand(Console.CONSOLE, "vanish Bob on");
        assertFalse(alice.canSee(bob));
    }

    /**
     * The value is single-quoted because a plain YAML scalar cannot begin with &, which marks an
     * anchor; &e then turns into the yellow code.
     */
    @Test
    void reloadReadsTheChangedConfig() throws IOException {
        set("vanish-message", "'&eGone'");
        assertEquals(ChatColor.GREEN + "Successfully reloaded config.yml!", last(alice));
        server.dispatchCommand(alice, "vanish on");
        assertEquals(ChatColor.YELLOW + "Gone", last(alice));
    }

    @Test
    void vanishedPlayerCannotTouchTheWorldNorMount() {
        server.dispatchCommand(alice, "vanish on");
        // Each word maps to one event type in Console.action, and none of them needs a second
        // player, so other stays null.
        for (String action : new String[] {"break", "place", "bucket", "drop", "pickup", "click", "mount", "enter"}) {
            assertTrue(cancelled(alice, action, null), action);
            assertFalse(cancelled(bob, action, null), action);
        }
    }

    @Test
    void vanishedPlayerTakesAndDealsNoDamage() {
        server.dispatchCommand(alice, "vanish on");
        final Player carol = server.join("Carol", false);
        // hurt is damage with no source, and hit makes the first player the damager of the second;
        // Carol shows that hits between two visible players stay allowed.
        assertTrue(cancelled(alice, "hurt", null));
        assertTrue(cancelled(bob, "hit", alice));
        assertTrue(cancelled(alice, "hit", bob));
        assertFalse(cancelled(bob, "hurt", null));
        assertFalse(cancelled(bob, "hit", carol));
    }

    @Test
    void rightClickOpensInventoryAndChestsStayShut() throws IOException {
        server.dispatchCommand(alice, "vanish on");
        alice.getInventory().addItem(new ItemStack(Material.STONE));
        // With a stone in hand the right-click is allowed. After clear, getItemInHand gives AIR,
        // and the click is cancelled and opens Bob's inventory for Alice.
        assertFalse(cancelled(alice, "rightclick", bob));
        alice.getInventory().clear();
        assertTrue(cancelled(alice, "rightclick", bob));
        assertSame(bob.getInventory(), alice.getOpenInventory());
        // Resets the open inventory, so the null check after the setting change proves that no new
        // one was opened.
        alice.openInventory(null);
        set("open-inventory-on-player-right-click", "false");
        assertFalse(cancelled(alice, "rightclick", bob));
        assertNull(alice.getOpenInventory());

        // Only a right-click on a chest block is cancelled; a left-click on a chest and a
        // right-click on air both pass, even for vanished Alice.
        assertTrue(cancelled(alice, "chest", null));
        assertFalse(cancelled(bob, "chest", null));
        assertFalse(cancelled(new PlayerInteractEvent(alice, Action.LEFT_CLICK_BLOCK, new Block(Material.CHEST))));
        assertFalse(cancelled(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_AIR, null)));
    }

    @Test
    void joinHidesVanishedAndKeepsVanishAcrossQuit() throws IOException {
        server.dispatchCommand(alice, "vanish on");
        final Player carol = server.join("Carol", false);
        assertFalse(carol.canSee(alice));
        assertTrue(carol.canSee(bob));

        set("remove-vanish-on-quit", "false");
        // server.join builds a new Player that starts in SURVIVAL, so CREATIVE here shows that
        // vanish was kept for the name Alice and applied again on join.
        server.quit(alice);
        assertEquals(GameMode.CREATIVE, server.join("Alice", true).getGameMode());
    }

    @Test
    void quitEndsVanish() {
        server.dispatchCommand(alice, "vanish on");
        server.quit(alice);
        // Bob holds the same Player as before, so canSee turning true means the quit made Alice
        // visible to him again.
        assertTrue(bob.canSee(alice));
    }

    @Test
    void settingsChangeWhatVanishDoes() throws IOException {
        set("leave-message-on-vanish", "true");
        set("join-message-on-un-vanish", "true");
        set("clear-inventory-on-vanish", "false");
        set("set-creative-on-vanish", "false");
        alice.getInventory().addItem(new ItemStack(Material.STONE));
        server.dispatchCommand(alice, "vanish on");
        assertEquals(ChatColor.YELLOW + "Alice left the game", last(bob));
        assertEquals(1, alice.getInventory().getContents().size());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        server.dispatchCommand(alice, "vanish off");
        assertEquals(ChatColor.YELLOW + "Alice joined the game", last(bob));
    }
}
