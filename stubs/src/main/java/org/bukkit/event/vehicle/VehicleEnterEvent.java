// Stand-in for the server's API.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class VehicleEnterEvent extends Event {

    private final Entity entered;

    /**
     * Takes no vehicle, unlike Bukkit's.
     */
    public VehicleEnterEvent(final Entity entered) {
        this.entered = entered;
    }

    public Entity getEntered() {
        return entered;
    }
}
