/*
 * Replaces bone meal behaviour for the blocks listed in the plugin's configuration, whether the
 * bone meal comes from a player or a dispenser. Each handler finds the target block, checks it
 * against the plugin's set, and calls attemptGrowth. That method either stacks new blocks on top
 * of a vertical plant column or raises an Ageable block's age. When growth happens, the handler
 * takes one bone meal (from a player only outside creative mode and when consumption is enabled),
 * plays the effects and cancels the vanilla action.
 */
package com.cynoto;

import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BonemealListener implements Listener {

    private final CynoTo plugin;
    /**
     * Plants that grow by stacking blocks upward rather than by age; attemptGrowth sends these to
     * attemptVerticalGrowth and every other type to the Ageable path.
     */
    private static final Set<Material> VERTICAL_GROWERS = Set.of(
            Material.SUGAR_CANE, Material.CACTUS, Material.BAMBOO
    );

    public BonemealListener(CynoTo plugin) {
        this.plugin = plugin;
    }

    /** ------------------------- PLAYER BONEMEAL ------------------------- */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerBonemeal(PlayerInteractEvent event) {
        // Only right-clicks on a block count, and only for the main hand, since interaction events
        // also fire separately for the off hand.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getHand() != EquipmentSlot.HAND) return;

        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
        if (item.getType() != Material.BONE_MEAL) return;

        Block clickedBlock = event.getClickedBlock();
        if (clickedBlock == null) return;

        Material blockType = clickedBlock.getType();
        // Blocks that are not listed return here with the event untouched, so vanilla bone meal
        // handling still applies to them.
        if (!plugin.getBonemealableBlocks().contains(blockType)) return;

        boolean grew = attemptGrowth(clickedBlock, blockType);

        if (grew) {
            // Bone meal is only taken after real growth, so using it on a maxed-out plant does not
            // spend it through this handler.
            if (plugin.shouldConsumeBonemeal() && player.getGameMode() != GameMode.CREATIVE) {
                item.setAmount(item.getAmount() - 1);
            }
            playBonemealEffects(clickedBlock.getLocation());
            // Cancelling stops vanilla bone meal logic from also running on a block that this
            // handler has already grown.
            event.setCancelled(true);
        }
    }

    /** ------------------------- DISPENSER BONEMEAL ------------------------- */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDispenserBonemeal(BlockDispenseEvent event) {
        if (event.getItem().getType() != Material.BONE_MEAL) return;

        Block dispenserBlock = event.getBlock();
        Directional directional = (Directional) dispenserBlock.getBlockData();
        BlockFace facing = directional.getFacing();
        Block targetBlock = dispenserBlock.getRelative(facing);

        Material targetType = targetBlock.getType();
        // A dispenser facing air tries the block one lower instead, so a dispenser aimed at the
        // air just above a sugar cane column targets the top cane block.
        if (targetType == Material.AIR) {
            Block below = targetBlock.getRelative(BlockFace.DOWN);
            if (!plugin.getBonemealableBlocks().contains(below.getType())) return;
            targetType = below.getType();
            targetBlock = below;
        }

        // For an air target the block below has already passed this check, so this matters only
        // when the dispenser faces a solid block directly.
        if (!plugin.getBonemealableBlocks().contains(targetType)) return;

        boolean grew = attemptGrowth(targetBlock, targetType);

        if (grew) {
            // Cancel the vanilla dispense; one bone meal is consumed manually below
            event.setCancelled(true);

            // Manually consume one bone meal from the dispenser inventory
            Container dispenser = (Container) dispenserBlock.getState();
            Inventory inv = dispenser.getInventory();
            // Takes from the first slot holding bone meal and writes the stack back with setItem,
            // clearing the slot when its amount reaches zero.
            for (int i = 0; i < inv.getSize(); i++) {
                ItemStack slot = inv.getItem(i);
                if (slot != null && slot.getType() == Material.BONE_MEAL) {
                    slot.setAmount(slot.getAmount() - 1);
                    inv.setItem(i, slot.getAmount() <= 0 ? null : slot);
                    break;
                }
            }

            // Play effects
            playBonemealEffects(targetBlock.getLocation());
        } else {
            // Nothing to grow -> cancel so the bone meal stays in the dispenser
            event.setCancelled(true);
        }
    }

    /** ------------------------- GROWTH LOGIC ------------------------- */
    private boolean attemptGrowth(Block block, Material blockType) {
        if (VERTICAL_GROWERS.contains(blockType)) {
            return attemptVerticalGrowth(block, blockType);
        }
        return attemptAgeableGrowth(block);
    }

    private boolean attemptVerticalGrowth(Block block, Material blockType) {
        int maxHeight = plugin.getMaxGrowthHeight();
        Block bottom = block;

        // Walks down to the lowest block of the column, so the height covers the whole plant
        // whichever segment was clicked.
        while (bottom.getRelative(BlockFace.DOWN).getType() == blockType) {
            bottom = bottom.getRelative(BlockFace.DOWN);
        }

        int height = 0;
        Block current = bottom;
        // After counting, current is the first block above the column, which is where new growth
        // is placed.
        while (current.getType() == blockType) {
            height++;
            current = current.getRelative(BlockFace.UP);
        }

        if (height >= maxHeight) return false;

        // With a max height of 3, a 1-high sugar cane gains two blocks and a 2-high one gains only
        // one, because the loop stops at maxHeight; cactus and bamboo gain one block per use.
        int growAmount = (blockType == Material.SUGAR_CANE ? 2 : 1);
        int blocksGrown = 0;

        for (int i = 0; i < growAmount && (height + blocksGrown) < maxHeight; i++) {
            // Growth stops at any non-air block, so a plant capped by another block returns false
            // when nothing was placed.
            if (current.getType() == Material.AIR) {
                current.setType(blockType);
                blocksGrown++;
                current = current.getRelative(BlockFace.UP);
            } else break;
        }

        return blocksGrown > 0;
    }

    private boolean attemptAgeableGrowth(Block block) {
        BlockData data = block.getBlockData();
        if (data instanceof Ageable ageable) {
            int currentAge = ageable.getAge();
            int maxAge = ageable.getMaximumAge();
            if (currentAge >= maxAge) return false;

            // Adds a random 1 to 3 stages, capped at the maximum; for example, age 6 of 7 with a
            // roll of 3 becomes 7.
            int increment = ThreadLocalRandom.current().nextInt(1, 4);
            ageable.setAge(Math.min(currentAge + increment, maxAge));
            block.setBlockData(ageable);
            return true;
        }
        // A configured block with no age property never grows and reports false.
        return false;
    }

    /** ------------------------- VISUAL & SOUND EFFECTS ------------------------- */
    private void playBonemealEffects(Location loc) {
        // Shifts from the block's corner to its centre, so the sound and particles come from the
        // middle of the block.
        Location center = loc.clone().add(0.5, 0.5, 0.5);
        loc.getWorld().playSound(center, Sound.ITEM_BONE_MEAL_USE, 1.0f, 1.0f);

        if (plugin.shouldShowParticles()) {
            loc.getWorld().spawnParticle(Particle.HAPPY_VILLAGER, center, 15,
                    0.4, 0.4, 0.4, 0.0);
        }
    }
}
