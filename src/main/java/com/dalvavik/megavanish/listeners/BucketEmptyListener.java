/*
 * Cancels bucket emptying by any player listed as vanished in VanishManager, so a vanished player
 * cannot pour water or lava into the world.
 */
package com.dalvavik.megavanish.listeners;

import com.dalvavik.megavanish.VanishManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class BucketEmptyListener implements Listener {
    @EventHandler
    public void onBucketEmptyEvent(PlayerBucketEmptyEvent e){
        if (VanishManager.getInstance().getVanished().contains(e.getPlayer().getName())){
            e.setCancelled(true);
        }
    }
}
