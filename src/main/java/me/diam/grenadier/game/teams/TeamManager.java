package me.diam.grenadier.game.teams;

import java.util.ArrayList;

import me.diam.grenadier.game.locations.LocationManager;
import me.diam.grenadier.game.locations.Locations;
import me.diam.grenadier.utilities.ChatUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class TeamManager
{   
    /**
     * Members are kept by player name, not Player object, and the lists are static, so every
     * caller shares one roster.
     */
    private static ArrayList<String> blueTeam = new ArrayList<>();
    private static ArrayList<String> redTeam = new ArrayList<>();

    /**
     * Returns player's team.
     * <p>
     * Can only return RED, BLUE, or null if player is not on a team.
     * 
     * @param player
     * @return 
     */
    public static Team getTeam(Player player)
    {
        if(blueTeam.contains(player.getName())) return Team.BLUE;
        if(redTeam.contains(player.getName())) return Team.RED;
        return null;   
    }
    
    /**
     * Adds the player to a team.
     * 
     * @param player
     * @param team 
     */
    public static void setTeam(Player player, Team team)
    {  
        // The team code replaces any colour codes already in the display name.
        String displayName = ChatColor.stripColor(player.getDisplayName());
        
        // Any team other than RED or BLUE leaves the player and both lists unchanged.
        if(team == Team.RED)
        {
            // ArrayList allows duplicates, so adding the same player twice stores the name twice.
            redTeam.add(player.getName());
            player.setDisplayName(ChatUtils.colorize("&c" + displayName));
            player.setPlayerListName(ChatUtils.colorize("&c" + displayName));
        }
        
        if(team == Team.BLUE)
        {
            blueTeam.add(player.getName());
            player.setDisplayName(ChatUtils.colorize("&b" + displayName));
            player.setPlayerListName(ChatUtils.colorize("&b" + displayName));
        }
    } 
    
    /**
     * Removes the player from a team
     * 
     * @param player 
     */
    public static void removePlayer(Player player)
    {
        // A player on neither team keeps the current display name and list name; the gray code
        // replaces the team's colour code.
        String displayName = ChatColor.stripColor(player.getDisplayName());
        
        // Both lists are checked independently; ArrayList.remove(Object) drops only the first
        // matching name.
        if(redTeam.contains(player.getName()))
        {
            redTeam.remove(player.getName());
            player.setDisplayName(ChatUtils.colorize("&8" + displayName));
            player.setPlayerListName(ChatUtils.colorize("&8" + displayName));
        }
        
        if(blueTeam.contains(player.getName()))
        {
            blueTeam.remove(player.getName());
            player.setDisplayName(ChatUtils.colorize("&8" + displayName));
            player.setPlayerListName(ChatUtils.colorize("&8" + displayName));
        }
    }
    
    /**
     * Removes the user from his team and then makes him a spectator.
     * 
     * @param player 
     */
    public static void makeSpectator(Player player)
    {
        // Runs first so getTeam no longer reports a team for the spectator.
        removePlayer(player);
        
        // Hides the spectator only from players online now; later joiners are not handled here.
        for(Player all : Bukkit.getOnlinePlayers())
        {
            all.hidePlayer(player);
        }
        
        // Adventure mode blocks block breaking; with flight and invulnerability the spectator can
        // move freely without taking damage.
        player.setGameMode(GameMode.ADVENTURE);
        player.setAllowFlight(true);
        player.getInventory().clear();
        player.setCanPickupItems(false);
        player.setInvulnerable(true);
        player.sendMessage(ChatUtils.colorize("&4Oh no! You died!"));
        player.sendMessage(ChatUtils.colorize("&cYou are now a spectator!"));
        ChatUtils.broadcastDeath(player);
        LocationManager.teleportToLocation(Locations.SPAWN_SPECTATOR, player);
        // The location is read after the teleport call, so the sound plays at the spectator spawn.
        player.playSound(player.getLocation(), Sound.ENTITY_LIGHTNING_THUNDER, 1, 1);
    }
}
