/*
 * Holds game-wide static settings: the default sounds for death, kill, join and generic events, a
 * player count of 10 needed to start, and a start flag that begins false and changes only through
 * setCanStart.
 */
package me.diam.grenadier.game;

import org.bukkit.Sound;

public class Game {

    public static Sound defaultDeathSound = Sound.ENTITY_LIGHTNING_THUNDER;
    public static Sound defaultKillSound = Sound.ENTITY_ENDERDRAGON_GROWL;
    public static Sound defaultJoinSound = Sound.ENTITY_PLAYER_LEVELUP;
    public static Sound defaultGenericSound = Sound.BLOCK_NOTE_HARP;

    private static boolean canStart = false;

    public static int playersToStart = 10;

    public static boolean getCanStart() {
        return canStart;
    }

    public static void setCanStart(boolean b) {
        canStart = b;
    }

}
