/*
 * Names the three spawn points and rebuilds each one as a Bukkit Location from the plugin config.
 * getLocation dispatches on the constant to a private reader. Each reader looks up the world by
 * its stored name, reads x, y and z as doubles, then sets pitch and yaw, returning a new Location
 * object on every call.
 */
package me.diam.grenadier.game.locations;

import me.diam.grenadier.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public enum Locations {

    SPAWN_SPECTATOR, // Spectator spawn
    SPAWN_TEAM_RED, // Team red spawn
    SPAWN_TEAM_BLUE; // Team blue spawn

    /**
     * A null argument matches no branch and returns null.
     */
    public static Location getLocation(Locations location) {
        if (location == Locations.SPAWN_SPECTATOR) {
            return getSpectatorSpawn();
        }
        if (location == Locations.SPAWN_TEAM_RED) {
            return getRedTeamSpawn();
        }
        if (location == Locations.SPAWN_TEAM_BLUE) {
            return getBlueTeamSpawn();
        }
        return null;
    }

    /**
     * These keys must match the ones LocationManager.setLocation writes. If a key is renamed on
     * only one side, getDouble returns its default instead of the saved coordinate.
     */
    private static Location getSpectatorSpawn() {
        Location l = new Location(Bukkit.getWorld(Main.getInstance().getConfig().getString("locations.spawn.spectator.world")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.spectator.x")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.spectator.y")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.spectator.z")));
        l.setPitch(Main.getInstance().getConfig().getInt("locations.spawn.spectator.pitch"));
        l.setYaw(Main.getInstance().getConfig().getInt("locations.spawn.spectator.yaw"));
        return l;
    }

    /**
     * Same layout as the spectator reader, under the redTeam section.
     */
    private static Location getRedTeamSpawn() {
        Location l = new Location(Bukkit.getWorld(Main.getInstance().getConfig().getString("locations.spawn.redTeam.world")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.redTeam.x")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.redTeam.y")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.redTeam.z")));
        l.setPitch(Main.getInstance().getConfig().getInt("locations.spawn.redTeam.pitch"));
        l.setYaw(Main.getInstance().getConfig().getInt("locations.spawn.redTeam.yaw"));
        return l;
    }

    /**
     * Same layout again, under the blueTeam section.
     */
    private static Location getBlueTeamSpawn() {
        Location l = new Location(Bukkit.getWorld(Main.getInstance().getConfig().getString("locations.spawn.blueTeam.world")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.blueTeam.x")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.blueTeam.y")),
                (Main.getInstance().getConfig().getDouble("locations.spawn.blueTeam.z")));
        l.setPitch(Main.getInstance().getConfig().getInt("locations.spawn.blueTeam.pitch"));
        l.setYaw(Main.getInstance().getConfig().getInt("locations.spawn.blueTeam.yaw"));
        return l;
    }

}
