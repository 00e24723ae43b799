// Stand-in for the server's API.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityMountEvent extends Event {

    private final Entity entity;

    /**
     * Takes no mount, unlike Spigot's.
     */
    public EntityMountEvent(final Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
