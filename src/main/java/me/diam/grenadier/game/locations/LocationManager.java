/*
 * Maps each Locations constant to its own config section and either writes a location into it or
 * teleports a player to it. setLocation stores the world name, x, y, z, yaw and pitch under
 * locations.spawn.<group> and saves the file at once. teleportToLocation reads the values back
 * through Locations.getLocation, so both classes must use the same section names: spectator,
 * redTeam and blueTeam.
 */
package me.diam.grenadier.game.locations;

import me.diam.grenadier.Main;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LocationManager {

    /**
     * Each constant matches exactly one of the independent ifs, so a null location writes nothing.
     * The world is stored by name because Locations looks it up again with Bukkit.getWorld.
     */
    public static void setLocation(Locations location, Location newLocation) {

        if (location == Locations.SPAWN_SPECTATOR) {
            Main.getInstance().getConfig().set("locations.spawn.spectator.world", newLocation.getWorld().getName());
            Main.getInstance().getConfig().set("locations.spawn.spectator.x", newLocation.getX());
            Main.getInstance().getConfig().set("locations.spawn.spectator.y", newLocation.getY());
            Main.getInstance().getConfig().set("locations.spawn.spectator.z", newLocation.getZ());
            Main.getInstance().getConfig().set("locations.spawn.spectator.yaw", newLocation.getYaw());
            Main.getInstance().getConfig().set("locations.spawn.spectator.pitch", newLocation.getPitch());
            // Saving inside each branch writes the file immediately, so a later '/game reload'
            // keeps the new spawn.
            Main.getInstance().saveConfig();
        }

        if (location == Locations.SPAWN_TEAM_RED) {
            Main.getInstance().getConfig().set("locations.spawn.redTeam.world", newLocation.getWorld().getName());
            Main.getInstance().getConfig().set("locations.spawn.redTeam.x", newLocation.getX());
            Main.getInstance().getConfig().set("locations.spawn.redTeam.y", newLocation.getY());
            Main.getInstance().getConfig().set("locations.spawn.redTeam.z", newLocation.getZ());
            Main.getInstance().getConfig().set("locations.spawn.redTeam.yaw", newLocation.getYaw());
            Main.getInstance().getConfig().set("locations.spawn.redTeam.pitch", newLocation.getPitch());
            Main.getInstance().saveConfig();
        }

        if (location == Locations.SPAWN_TEAM_BLUE) {
            Main.getInstance().getConfig().set("locations.spawn.blueTeam.world", newLocation.getWorld().getName());
            Main.getInstance().getConfig().set("locations.spawn.blueTeam.x", newLocation.getX());
            Main.getInstance().getConfig().set("locations.spawn.blueTeam.y", newLocation.getY());
            Main.getInstance().getConfig().set("locations.spawn.blueTeam.z", newLocation.getZ());
            Main.getInstance().getConfig().set("locations.spawn.blueTeam.yaw", newLocation.getYaw());
            Main.getInstance().getConfig().set("locations.spawn.blueTeam.pitch", newLocation.getPitch());
            Main.getInstance().saveConfig();
        }

    }

    /**
     * Locations.getLocation rebuilds the location from the config on every call, so a spawn set
     * through setLocation takes effect on the next teleport.
     */
    public static void teleportToLocation(Locations location, Player player) {

        if (location == Locations.SPAWN_SPECTATOR) {
            player.teleport(Locations.getLocation(Locations.SPAWN_SPECTATOR));
        }

        if (location == Locations.SPAWN_TEAM_RED) {
            player.teleport(Locations.getLocation(Locations.SPAWN_TEAM_RED));
        }

        if (location == Locations.SPAWN_TEAM_BLUE) {
            player.teleport(Locations.getLocation(Locations.SPAWN_TEAM_BLUE));
        }

    }

}
