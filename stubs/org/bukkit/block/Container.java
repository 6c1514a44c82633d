// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Container {
    Inventory getInventory();
}
