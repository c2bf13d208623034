// Stand-in for the Minecraft server (Bukkit API): a connected player, its state, and the lines it
// is sent.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private String displayName;
    private Location location;
    private boolean op;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The tab list is not drawn in a console. */
    public void setPlayerListName(String name) {
    }

    @Override
    public void sendMessage(String message) {
        server.print(name, message);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Operators hold every permission, grenadier.command among them. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always returns true and fires no teleport event, whereas in Bukkit a cancelled
     * PlayerTeleportEvent makes teleport return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        server.print(name, "teleported to " + location);
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print(name, "sound " + sound);
    }

    /**
     * Only drops the player from the list and prints; Bukkit would also fire PlayerKickEvent and
     * PlayerQuitEvent.
     */
    public void kickPlayer(String message) {
        server.getOnlinePlayers().remove(this);
        server.print(name, "kicked: " + message);
    }

    public void hidePlayer(Player player) {
        server.print(name, "no longer sees " + player.getName());
    }

    public void setGameMode(GameMode gameMode) {
        server.print(name, "game mode " + gameMode);
    }

    public void setAllowFlight(boolean allowFlight) {
        server.print(name, "may fly: " + allowFlight);
    }

    public void setInvulnerable(boolean invulnerable) {
        server.print(name, "invulnerable: " + invulnerable);
    }

    /** Items are not simulated, so there is nothing to refuse. */
    public void setCanPickupItems(boolean canPickupItems) {
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
