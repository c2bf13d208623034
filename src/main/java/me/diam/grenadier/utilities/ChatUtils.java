package me.diam.grenadier.utilities;

import me.diam.grenadier.game.Game;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class ChatUtils 
{    
    /**
     * Broadcasts death to global chat
     * 
     * @param player
     */
    public static void broadcastDeath(Player player)
    {
        // The text is the configured death message alone, colorized when sent.
        Bukkit.getServer().broadcastMessage(colorize(ConfigUtils.messageDeath));
    }
    
    /**
     * Broadcasts the time before the game starts to all users.
     * 
     * @param time 
     */
    public static void broadcastGameStarting(int time)
    {
        Bukkit.getServer().broadcastMessage(colorize("&3The game will start in &b" + time + " &2seconds!"));
        
        for(Player all : Bukkit.getOnlinePlayers())
        {
            // Played at each listener's own location, so every player hears it at full volume.
            all.playSound(all.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
        } 
    }
    
    /**
     * Broadcasts how many players are online in total and
     * how many are left for the game to start.
     */
    public static void broadcastPlayersToStart()
    {
        // Math is this package's utility class, not java.lang.Math. With 10 required and 7 online:
        // "7/10" and "3 more players".
        int max = Game.playersToStart;
        int current = Bukkit.getServer().getOnlinePlayers().size();
        int remaining = Math.getRemaining(max, current);
        Bukkit.getServer().broadcastMessage(colorize("&3There are &b"+ current +"&3/&b" + max + " &3players!"));
        Bukkit.getServer().broadcastMessage(colorize("&3Game will start with &b" + remaining + " &3more players."));
    }

    /**
     * Translates color codes from '&' to paragraph.
     * 
     * @param string The message to translate
     * @return Color-translated message
     */
    public static String colorize(String string)
    {
        // '&' followed by a valid code character becomes the section sign; any other '&' is left
        // as is.
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
