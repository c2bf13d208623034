/*
 * Converts between text and the two teams: a case-insensitive name gives RED or BLUE, and any
 * other string gives null. A team gives its name, optionally led by its colour code. Team
 * arguments must not be null, since each check calls equals on them.
 */
package me.diam.grenadier.game.teams;

import me.diam.grenadier.utilities.ChatUtils;

public enum Team
{    
    RED,
    BLUE;
    
    public static Team getStateFromString(String team)
    {
        if(team.equalsIgnoreCase("red")) return RED;
        if(team.equalsIgnoreCase("blue")) return BLUE;
        return null;
    }
    
    public static String getUserFriendlyString(Team team, boolean color)
    {
        if(color)
        {
            if(team.equals(RED)) return getColor(RED) + "Red";
            if(team.equals(BLUE)) return getColor(BLUE) + "Blue";
        }
        else if(!color)
        {
            if(team.equals(RED)) return "Red";
            if(team.equals(BLUE)) return "Blue";
        }
        
        return "";
    }
    
    public static String getColor(Team team)
    {
        if(team.equals(RED)) return ChatUtils.colorize("&c"); 
        if(team.equals(BLUE)) return ChatUtils.colorize("&b");
        return "";
    }
}
