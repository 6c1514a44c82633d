// Bukkit API stand-in.
package org.bukkit.block;

public enum BlockFace {
    /**
     * Only three of Bukkit's faces.
     */
    EAST(1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

    final int x, y, z;

    BlockFace(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
