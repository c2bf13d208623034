// Stand-in for the Minecraft server (Bukkit API): marks a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
