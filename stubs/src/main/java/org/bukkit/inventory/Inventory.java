// Stand-in for the server's API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {

    private final Player holder;
    private final List<ItemStack> items = new ArrayList<>();
    private ItemStack[] armour = {};

    public Inventory(final Player holder) {
        this.holder = holder;
    }

    public Player getHolder() {
        return holder;
    }

    public void addItem(final ItemStack item) {
        items.add(item);
    }

    public void clear() {
        items.clear();
    }

    public void setArmorContents(final ItemStack[] armour) {
        this.armour = armour == null ? new ItemStack[0] : armour;
    }

    /**
     * Held stacks and armour only; Bukkit returns an array with null for empty slots.
     */
    public List<ItemStack> getContents() {
        final List<ItemStack> contents = new ArrayList<>(items);
        Collections.addAll(contents, armour);
        return contents;
    }

    public ItemStack getItemInHand() {
        return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
    }
}
