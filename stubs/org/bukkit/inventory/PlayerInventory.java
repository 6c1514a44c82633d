// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory(ItemStack mainHand) {
        super(mainHand);
    }

    /**
     * Slot 0, not the selected slot.
     */
    public ItemStack getItemInMainHand() {
        return getItem(0);
    }
}
