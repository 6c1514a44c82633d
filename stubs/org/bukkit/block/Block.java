// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.inventory.Inventory;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private BlockData data = new BlockData();
    private Container state;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        // Only nether wart gets Ageable data; in Bukkit, sugar cane, cactus and bamboo data are
        // Ageable too.
        data = type == Material.NETHER_WART ? new Ageable(3) : new BlockData();
    }

    public void makeContainer(Material type, BlockFace facing, Inventory inventory) {
        this.type = type;
        data = new Directional(facing);
        state = type == Material.DISPENSER ? (Dispenser) () -> inventory : () -> inventory;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.x, y + face.y, z + face.z);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public BlockData getBlockData() {
        return data;
    }

    public void setBlockData(BlockData data) {
        this.data = data;
    }

    /**
     * Null for non-containers; Bukkit always gives a state.
     */
    public Container getState() {
        return state;
    }
}
