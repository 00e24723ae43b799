// Stand-in for the server's API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final boolean op;
    private final Set<String> hidden = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final Spigot spigot = new Spigot();
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;

    public Player(final String name, final boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(final String permission) {
        return op;
    }

    @Override
    public void sendMessage(final String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void hidePlayer(final Player player) {
        hidden.add(player.getName());
    }

    public void showPlayer(final Player player) {
        hidden.remove(player.getName());
    }

    public boolean canSee(final Player player) {
        return !hidden.contains(player.getName());
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void openInventory(final Inventory inventory) {
        openInventory = inventory;
    }

    /**
     * Null when nothing is open; Bukkit returns an InventoryView, the player's own view when
     * nothing else is open.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(final GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(final boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public Spigot spigot() {
        return spigot;
    }

    public static class Spigot {

        private boolean collides = true;

        public boolean getCollidesWithEntities() {
            return collides;
        }

        public void setCollidesWithEntities(final boolean collides) {
            this.collides = collides;
        }
    }
}
