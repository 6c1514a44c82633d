// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    /**
     * These only print; Bukkit plays them in the world for players.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("Sound " + sound + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count,
            double offsetX, double offsetY, double offsetZ, double extra) {
        System.out.println("Particle " + particle + " x" + count + " at " + location);
    }
}
