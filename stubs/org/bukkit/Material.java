// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, BONE_MEAL, DISPENSER, DROPPER, SUGAR_CANE, CACTUS, BAMBOO, NETHER_WART;

    /**
     * Skips Bukkit's namespace and whitespace normalizing.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) return material;
        }
        return null;
    }
}
