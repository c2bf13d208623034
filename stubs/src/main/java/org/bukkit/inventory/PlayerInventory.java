// Stand-in for the Minecraft server (Bukkit API): a player's inventory, its items by name.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<String> {
}
