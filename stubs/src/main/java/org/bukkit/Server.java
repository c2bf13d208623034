// Stand-in for the Minecraft server (Bukkit API): its players, its one world "world", and where
// everything sent to a player or the console is printed, one line each, naming who received it.
package org.bukkit;

import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public abstract class Server {

    private final PrintStream out;
    protected final World world = new World("world");
    protected final List<Player> players = new CopyOnWriteArrayList<>();
    protected final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> print("console", message);

    protected Server(PrintStream out) {
        this.out = out;
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public void broadcastMessage(String message) {
        for (Player player : players) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Disables the plug-in and stops the server. */
    public abstract void shutdown();

    /** Prints one line, colour codes stripped and line breaks shown as \n. */
    public void print(String receiver, String text) {
        out.println("[" + receiver + "] " + ChatColor.stripColor(text).replace("\n", "\\n"));
    }
}
