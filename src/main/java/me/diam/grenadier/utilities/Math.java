package me.diam.grenadier.utilities;

import org.bukkit.Bukkit;

/**
 * Shares its name with java.lang.Math; unqualified Math in this package means this class.
 */
public class Math 
{    
    /**
     * Returns the total number of players online divided by 2.
     * Rounds down if the number is odd.
     * 
     * @return int half the number of players online
     */
    public static int getHalfOfOnlinePlayers()
    {
        int online = Bukkit.getServer().getOnlinePlayers().size();
        // Integer division rounds down: 7 online gives 3.
        int half = online / 2;
        
        return half;
    }
    
    /**
     * Returns max minus current
     * 
     * @param max
     * @param current
     * @return 
     */
    public static int getRemaining(int max, int current)
    {
        // Goes negative when current exceeds max: max 10, current 12 gives -2.
        int remaining = max - current;
        return remaining;
    }
}
