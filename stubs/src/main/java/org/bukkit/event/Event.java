// Stand-in for the server's API.
package org.bukkit.event;

public class Event {

    /**
     * Every event is cancellable here; Bukkit needs the Cancellable interface.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }
}
