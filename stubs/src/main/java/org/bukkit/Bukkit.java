// Stand-in for the Minecraft server (Bukkit API): static access to the one running server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /** Called by the server that loads the plug-in. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static List<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static void shutdown() {
        server.shutdown();
    }
}
