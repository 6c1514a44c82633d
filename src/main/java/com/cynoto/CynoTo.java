/*
 * Main plugin class: when enabled, it writes the default config if none exists, reads the settings
 * into fields, and registers BonemealListener. The listener queries those fields through the
 * getters on every event, and loadConfiguration can be called again to rebuild the settings from
 * disk.
 */
package com.cynoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class CynoTo extends JavaPlugin {

    private final Set<Material> bonemealableBlocks = new HashSet<>();
    private int maxGrowthHeight;
    private boolean consumeBonemeal;
    private boolean showParticles;

    @Override
    public void onEnable() {
        // Order matters here: the default config has to exist before loadConfiguration reads it,
        // and the settings have to be loaded before the listener can receive events.
        saveDefaultConfig();
        loadConfiguration();
        getServer().getPluginManager().registerEvents(new BonemealListener(this), this);
        getLogger().info("SugarcaneBonemeal enabled! Bonemealable blocks: " + bonemealableBlocks);
    }

    @Override
    public void onDisable() {
        getLogger().info("SugarcaneBonemeal disabled.");
    }

    public void loadConfiguration() {
        reloadConfig();
        // Clearing first means a reload drops materials that were removed from the config instead
        // of keeping them.
        bonemealableBlocks.clear();

        List<String> blockNames = getConfig().getStringList("bonemealable-blocks");
        for (String name : blockNames) {
            // Names are trimmed before matching, and unknown names are logged and skipped rather
            // than failing the whole load.
            Material mat = Material.matchMaterial(name.trim());
            if (mat != null) {
                bonemealableBlocks.add(mat);
            } else {
                getLogger().warning("Unknown material in config: '" + name + "'. Skipping. Check Bukkit Material names.");
            }
        }

        // These defaults apply when a key is missing: a height of 3, with consumption and
        // particles both on.
        maxGrowthHeight = getConfig().getInt("max-growth-height", 3);
        consumeBonemeal = getConfig().getBoolean("consume-bonemeal", true);
        showParticles = getConfig().getBoolean("show-particles", true);

        if (bonemealableBlocks.isEmpty()) {
            getLogger().warning("No valid bonemealable blocks configured!");
        }
    }

    public Set<Material> getBonemealableBlocks() {
        // Returns the live set, so the listener always sees the contents left by the most recent
        // loadConfiguration.
        return bonemealableBlocks;
    }

    public int getMaxGrowthHeight() {
        return maxGrowthHeight;
    }

    public boolean shouldConsumeBonemeal() {
        return consumeBonemeal;
    }

    public boolean shouldShowParticles() {
        return showParticles;
    }
}
