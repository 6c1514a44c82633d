// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Dispenser {
    private final Inventory inventory;

    public Dispenser(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
