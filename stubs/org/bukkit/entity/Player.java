// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
    private final GameMode gameMode;
    private final PlayerInventory inventory;

    /**
     * The inventory holds just this stack, in slot 0.
     */
    public Player(GameMode gameMode, ItemStack mainHand) {
        this.gameMode = gameMode;
        this.inventory = new PlayerInventory(mainHand);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }
}
