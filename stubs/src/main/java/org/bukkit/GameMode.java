// Stand-in for the Minecraft server (Bukkit API): the game modes the plug-in sets.
package org.bukkit;

public enum GameMode {
    ADVENTURE
}
