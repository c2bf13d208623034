/*
 * Greets every joining player with three fixed coloured chat lines; the HIGH priority runs this
 * handler after any LOW or NORMAL handlers of the same join event.
 */
package me.diam.grenadier.listeners;

import me.diam.grenadier.utilities.ChatUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener
{
    @EventHandler(priority = EventPriority.HIGH)
    public void onJoin(PlayerJoinEvent e)
    {            
        e.getPlayer().sendMessage(ChatUtils.colorize("&4[GRENADIER]"));
        e.getPlayer().sendMessage(ChatUtils.colorize("&cThis plugin is NOT finished!"));
        e.getPlayer().sendMessage(ChatUtils.colorize("&3Created by &bexampledev"));
    }
}
