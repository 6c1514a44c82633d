/*
 * Drives the CynoTo plugin through an in-memory server and world. Each test gets a fresh temporary
 * plugins folder, enables the plugin, then fires right-clicks or dispense events at blocks. A
 * cancelled event marks that the plugin handled it. Growth and bone-meal use are then read back
 * from block types, crop ages and one shared three-item stack.
 */
package com.cynoto;

import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class CynoToTest {
    @TempDir
    File plugins;
    private final Server server = new Server();
    private final World world = new World();
    /**
     * JUnit makes a new test instance per method, so this restarts at three each time, and its
     * amount counts the bone meal spent.
     */
    private final ItemStack hand = new ItemStack(BONE_MEAL, 3);
    private CynoTo plugin;

    @BeforeEach
    void enable() {
        // Loading does not enable the plugin, so onEnable must be called here.
        plugin = (CynoTo) server.loadPlugin(plugins);
        plugin.onEnable();
    }

    private boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private boolean click(Block block, GameMode mode, EquipmentSlot slot) {
        return call(new PlayerInteractEvent(new Player(mode, hand), Action.RIGHT_CLICK_BLOCK, block, slot));
    }

    private Block block(int x, int y) {
        return world.getBlockAt(x, y, 0);
    }

    private Ageable ageable(int x, int y) {
        return (Ageable) block(x, y).getBlockData();
    }

    @Test
    void enableCopiesTheDefaultConfig() {
        assertTrue(new File(plugins, "SugarcaneBonemeal/config.yml").isFile());
        assertEquals(Set.of(SUGAR_CANE, CACTUS, BAMBOO, NETHER_WART), plugin.getBonemealableBlocks());
    }

    @Test
    void loadConfigurationRereadsTheEditedFile() throws Exception {
        // A padded, lower-case cactus should still match, and the unknown name should be dropped;
        // consume-bonemeal is left out to check that it defaults to true.
        Files.writeString(plugins.toPath().resolve("SugarcaneBonemeal/config.yml"),
                "bonemealable-blocks: [' cactus ', NO_SUCH_BLOCK]\nmax-growth-height: 5\n");
        plugin.loadConfiguration();
        assertEquals(Set.of(CACTUS), plugin.getBonemealableBlocks());
        assertEquals(5, plugin.getMaxGrowthHeight());
        assertTrue(plugin.shouldConsumeBonemeal());
    }

    @Test
    void columnsGrowUpToTheMaximumHeight() {
        block(0, 0).setType(SUGAR_CANE);
        // The cane is expected to reach y=2, three blocks tall, and a click on that top block
        // should go unhandled.
        assertTrue(click(block(0, 0), SURVIVAL, HAND));
        assertEquals(SUGAR_CANE, block(0, 2).getType());
        assertFalse(click(block(0, 2), SURVIVAL, HAND));
        assertEquals(2, hand.getAmount());

        block(1, 0).setType(CACTUS);
        // Off-hand clicks are ignored; a creative click is handled but spends nothing, so the
        // stack stays at 2.
        assertFalse(click(block(1, 0), SURVIVAL, OFF_HAND));
        assertTrue(click(block(1, 0), CREATIVE, HAND));
        assertEquals(CACTUS, block(1, 1).getType());
        assertEquals(AIR, block(1, 2).getType());
        assertEquals(2, hand.getAmount());
    }

    @Test
    void cropsAgeUpToTheirMaximum() {
        block(0, 0).setType(NETHER_WART);
        assertTrue(click(block(0, 0), SURVIVAL, HAND));
        assertTrue(ageable(0, 0).getAge() > 0);
        // From age 2, one use should stop at the maximum of 3, after which clicks go unhandled.
        ageable(0, 0).setAge(2);
        assertTrue(click(block(0, 0), SURVIVAL, HAND));
        assertEquals(3, ageable(0, 0).getAge());
        assertFalse(click(block(0, 0), SURVIVAL, HAND));
    }

    @Test
    void dispenserGrowsTheCropBelowTheAirInFront() {
        block(1, 0).setType(NETHER_WART);
        Inventory inventory = new Inventory(new ItemStack(STONE, 1), new ItemStack(BONE_MEAL, 1), hand);
        // Facing east from (0,1), the air in front is (1,1), with the wart below it at (1,0).
        block(0, 1).makeContainer(DISPENSER, BlockFace.EAST, inventory);
        assertTrue(call(new BlockDispenseEvent(block(0, 1), hand)));
        assertTrue(ageable(1, 0).getAge() > 0);
        // The single bone meal in slot 1 is spent and its slot emptied, not the stack carried by
        // the event.
        assertNull(inventory.getItem(1));
        ageable(1, 0).setAge(3);
        assertTrue(call(new BlockDispenseEvent(block(0, 1), hand)));
        assertEquals(3, hand.getAmount());
        block(1, 1).setType(STONE);
        assertFalse(call(new BlockDispenseEvent(block(0, 1), hand)));
        block(3, 0).setType(SUGAR_CANE);
        block(2, 0).makeContainer(DROPPER, BlockFace.EAST, inventory);
        // The dropper at (2,0) faces the cane at (3,0); slot 1 is empty by now, so it spends from
        // slot 2, the shared stack, taking it from 3 to 2.
        assertTrue(call(new BlockDispenseEvent(block(2, 0), hand)));
        assertEquals(2, hand.getAmount());
    }
}
