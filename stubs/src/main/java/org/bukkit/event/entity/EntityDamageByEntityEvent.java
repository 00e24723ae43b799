// Stand-in for the server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    private final Entity damager;

    /**
     * Bukkit's constructor also takes a damage cause and a damage amount; this stub takes only the
     * two entities.
     */
    public EntityDamageByEntityEvent(final Entity damager, final Entity entity) {
        super(entity);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
