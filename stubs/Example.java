// Bukkit API stand-in: the start.
import static org.bukkit.Material.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;

public class Example {
    public static void main(String[] args) {
        Server server = new Server();
        var plugin = server.loadPlugin(new File("plugins"));
        plugin.onEnable();
        World world = new World();
        world.getBlockAt(0, 64, 0).setType(SUGAR_CANE);
        ItemStack hand = new ItemStack(BONE_MEAL, 3);
        server.getPluginManager().callEvent(new PlayerInteractEvent(new Player(GameMode.SURVIVAL, hand),
                Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 64, 0), EquipmentSlot.HAND));
        // Counts the cane column upward from y 64 to show how high one click grew it.
        int height = 0;
        while (world.getBlockAt(0, 64 + height, 0).getType() == SUGAR_CANE) height++;
        System.out.println("Sugar cane: " + height + " high; bone meal left: " + hand.getAmount());

        Block wart = world.getBlockAt(5, 64, 0);
        wart.setType(NETHER_WART);
        Inventory inventory = new Inventory(new ItemStack(BONE_MEAL, 2));
        Block dispenser = world.getBlockAt(4, 65, 0);
        dispenser.makeContainer(DISPENSER, BlockFace.EAST, inventory);
        server.getPluginManager().callEvent(new BlockDispenseEvent(dispenser, inventory.getItem(0)));
        System.out.println("Nether wart: age " + ((Ageable) wart.getBlockData()).getAge()
                + "; bone meal left: " + inventory.getItem(0).getAmount());
        plugin.onDisable();
    }
}
