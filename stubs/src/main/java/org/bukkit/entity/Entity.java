// Stand-in for the server's API.
package org.bukkit.entity;

public class Entity {

    private Entity passenger;

    public Entity getPassenger() {
        return passenger;
    }

    public void setPassenger(final Entity passenger) {
        this.passenger = passenger;
    }
}
