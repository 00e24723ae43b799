// Stand-in for the Minecraft server: a console that loads the plug-in with plugins folder plugins/ and plays its players.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityMountEvent;

public final class Console {

    public static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public boolean hasPermission(final String permission) {
            return true;
        }

        @Override
        public void sendMessage(final String message) {
            System.out.println("[to console] " + message);
        }
    };

    public static void main(final String[] args) throws IOException {
        final Server server = new Server(new File("plugins"));
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            final String[] words = line.trim().split(" +");
            final Player named = words.length > 1 ? server.getPlayer(words[1]) : null;
            final Player actor = server.getPlayer(words[0]);
            final CommandSender sender = words[0].equals("console") ? CONSOLE : actor;
            final Event event = actor == null || words.length < 2 ? null : action(actor, words[1], words.length > 2 ? server.getPlayer(words[2]) : null);
            if (words[0].equals("join") && words.length > 1) {
                server.join(words[1], words.length > 2 && words[2].equals("op"));
            } else if (words[0].equals("quit") && named != null) {
                server.quit(named);
            } else if (words[0].equals("give") && named != null) {
                named.getInventory().addItem(new ItemStack(Material.STONE));
            } else if (words[0].equals("info") && named != null) {
                info(server, named);
            } else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
                server.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
            } else if (event != null) {
                server.getPluginManager().callEvent(event);
                System.out.println(event.isCancelled() ? "cancelled" : "allowed");
            } else {
                System.out.println("lines: join NAME [op], quit NAME, give NAME, info NAME, NAME|console /COMMAND, NAME ACTION [OTHER]");
            }
        }
        server.stop();
    }

    public static Event action(final Player player, final String action, final Player other) {
        switch (action) {
            case "break": return new BlockBreakEvent(player);
            case "place": return new BlockPlaceEvent(player);
            case "bucket": return new PlayerBucketEmptyEvent(player);
            case "drop": return new PlayerDropItemEvent(player);
            case "pickup": return new PlayerPickupItemEvent(player);
            case "click": return new InventoryClickEvent(player);
            case "chest": return new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST));
            case "hurt": return new EntityDamageEvent(player);
            case "hit": return other == null ? null : new EntityDamageByEntityEvent(player, other);
            case "mount": return new EntityMountEvent(player);
            case "enter": return new VehicleEnterEvent(player);
            case "rightclick": return other == null ? null : new PlayerInteractEntityEvent(player, other);
            default: return null;
        }
    }

    private static void info(final Server server, final Player player) {
        final List<String> hiddenFrom = new ArrayList<>();
        for (Player other : server.getOnlinePlayers()) {
            if (other != player && !other.canSee(player)) {
                hiddenFrom.add(other.getName());
            }
        }
        final Inventory open = player.getOpenInventory();
        System.out.println(player.getName() + ": " + player.getGameMode() + ", flight " + player.getAllowFlight()
                + ", collides " + player.spigot().getCollidesWithEntities() + ", items " + player.getInventory().getContents().size()
                + ", hidden from " + hiddenFrom + ", has open " + (open == null ? "nothing" : open.getHolder().getName() + "'s inventory"));
    }
}
