// Stand-in for the Minecraft server (Bukkit API): handlers run from the first constant to the last.
package org.bukkit.event;

public enum EventPriority {
    NORMAL,
    HIGH
}
