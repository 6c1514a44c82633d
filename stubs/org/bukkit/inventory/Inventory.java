// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(ItemStack... slots) {
        this.slots = slots;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }
}
