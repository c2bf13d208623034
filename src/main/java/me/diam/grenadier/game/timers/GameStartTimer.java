/*
 * Runs a start countdown that never ends. Each cycle counts timeToStart from 60 to 0, one step per
 * second, refreshing Game's can-start flag from the online player count and broadcasting progress.
 * At zero it moves GameState from PRE_GAME to IN_GAME only if enough players are online; either
 * way a new 60-second cycle follows. Because run never returns and sleeps between steps, it needs
 * its own thread rather than the server's main thread, which it would block.
 */
package me.diam.grenadier.game.timers;

import me.diam.grenadier.game.Game;
import me.diam.grenadier.game.GameState;
import me.diam.grenadier.utilities.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GameStartTimer implements Runnable
{
    /**
     * Seconds left in the current cycle. It is static, so every instance shares one counter, and
     * it runs from 60 down to -1, where the inner loop stops.
     */
    private static int timeToStart;
    
    @Override
    public void run()
    {
        timeToStart = 60; //Sets the time to 60 seconds in case it's different
        
        while(true)
        {
            timeToStart = 60;
            
            while(timeToStart >= 0)
            {    
                // The player count is broadcast every second while fewer than Game.playersToStart
                // are online; the countdown keeps running regardless.
                Game.setCanStart(Bukkit.getOnlinePlayers().size() >= Game.playersToStart);
                if(!Game.getCanStart())
                {
                    ChatUtils.broadcastPlayersToStart();
                }    
                    
                // Announces at each multiple of ten and every second below ten, so a cycle
                // broadcasts at 60, 50, 40, 30, 20 and 10, then 9 down to 0: sixteen messages.
                if(timeToStart % 10 == 0 || timeToStart < 10)
                {
                    ChatUtils.broadcastGameStarting(timeToStart);
                }

                if(timeToStart == 0)
                {
                    // Only from PRE_GAME with enough players does zero start the game; the break
                    // skips the sleep and the outer loop resets to 60.
                    if(GameState.getState() == GameState.PRE_GAME && Game.getCanStart())
                    {
                        GameState.setGameState(GameState.IN_GAME);
                        break;
                    }
                    else
                    {
                        // When the start fails, this sleep adds a second wait at zero before the
                        // shared sleep below. Zero therefore lasts about two seconds before
                        // timeToStart drops to -1 and the cycle restarts.
                        try
                        {
                            Thread.sleep(1000); //Sleep 1 second
                        }
                        catch(InterruptedException e)
                        {
                            // An interrupted sleep is treated as fatal: the error goes to the
                            // console, every online player is kicked with a report whose trailing
                            // .1 marks this sleep, and the server is shut down.
                            Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" "));
                            Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" ")); 
                            Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize("&4A FATAL ERROR HAS OCCURRED"));
                            Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize("&cSTACKTRACE [1]:"));
                            e.printStackTrace();
                            Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" "));
                            Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" "));
                            
                            for(Player all : Bukkit.getOnlinePlayers())
                            {
                                all.kickPlayer(ChatUtils.colorize("&4A fatal game error has occurred!"
                                    + "\n&7(&cServer was shutdown to prevent memory leaks&7)\n\n"
                                    + "&cStacktrace:\n"
                                    + "&eFatal runnable error//{thread.sleep}\n"
                                    + "&e@me.diam.grenadier.utilities.GameStartTimer\n"
                                    + "&eatt.sleep.{1,000}.1\n\n"
                                    + "&3Please report this error on Spigot page!"));
                            }
                            
                            Bukkit.shutdown();
                        }
                    }  
                }

                try
                {
                    Thread.sleep(1000); //Sleep 1 second
                }
                catch(InterruptedException e)
                {
                    // Same handling as the other sleep, with [2] and .2 marking this one as the
                    // interrupted sleep.
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" "));
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" ")); 
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize("&4A FATAL ERROR HAS OCCURRED"));
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize("&cSTACKTRACE [2]:"));
                    e.printStackTrace();
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" "));
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatUtils.colorize(" "));

                    for(Player all : Bukkit.getOnlinePlayers())
                    {
                        all.kickPlayer(ChatUtils.colorize("&4A fatal game error has occurred!"
                             + "\n&7(&cServer was shutdown to prevent memory leaks&7)\n\n"
                             + "&cStacktrace:\n"
                             + "&eFatal runnable error//{thread.sleep}\n"
                             + "&e@me.diam.grenadier.utilities.GameStartTimer\n"
                             + "&eatt.sleep.{1,000}.2\n\n"
                             + "&3Please report this error on Spigot page!"));
                    }

                    Bukkit.shutdown();
                }
                
                // Decrementing after the sleep makes each value last about a second; past zero the
                // value is -1, which ends the inner loop.
                timeToStart--;
            }
        }
    }
}
