// Stand-in for the server's API.
package org.bukkit.command;

public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(final String name, final String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(final CommandSender sender, final String label, final String[] args) {
        if (!executor.onCommand(sender, this, label, args)) {
            // Sent verbatim; Bukkit replaces <command> with the label.
            sender.sendMessage(usage);
        }
    }
}
