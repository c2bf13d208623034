/*
 * Checks the plug-in's name conversions: config sound names to Sound values with a fallback for
 * each type, game-state names to GameState and to display text, and team names to Team and to
 * display text. The sound values come from ConfigUtils, which enabling fills from config.yml.
 * Because the base class deletes the saved file first, that is the copy packed with the plug-in,
 * unless a test in the same JVM has saved one since.
 */
package me.diam.grenadier;

import me.diam.grenadier.game.Game;
import me.diam.grenadier.game.GameState;
import me.diam.grenadier.game.GameStateManager;
import me.diam.grenadier.game.teams.Team;
import me.diam.grenadier.utilities.ConfigUtils;
import me.diam.grenadier.utilities.SoundConverter;

import org.bukkit.Sound;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class NamesTest extends PluginTest
{
    @Test
    void soundConverterReadsTheConfigsSoundsAndFallsBackPerType()
    {
        // The config's sound names for death, kill and join are expected to map to these three
        // Sound constants.
        assertEquals(Sound.ENTITY_LIGHTNING_THUNDER, SoundConverter.getSoundFromString(SoundConverter.DEATH, ConfigUtils.soundDeath));
        assertEquals(Sound.BLOCK_NOTE_PLING, SoundConverter.getSoundFromString(SoundConverter.KILL, ConfigUtils.soundKill));
        assertEquals(Sound.ENTITY_PLAYER_LEVELUP, SoundConverter.getSoundFromString(SoundConverter.JOIN, ConfigUtils.soundJoin));

        // A name known to one type falls back to the default of another.
        assertEquals(Game.defaultDeathSound, SoundConverter.getSoundFromString(SoundConverter.DEATH, "NOTE_PLING"));
        // "LEVELUP" is the join sound's name, yet asked for as a kill sound it gives the kill
        // default.
        assertEquals(Game.defaultKillSound, SoundConverter.getSoundFromString(SoundConverter.KILL, "LEVELUP"));
        assertEquals(Game.defaultJoinSound, SoundConverter.getSoundFromString(SoundConverter.JOIN, "LIGHTNING_IMPACT"));
    }

    @Test
    void gameStateNamesBothWays()
    {
        // Lookup accepts mixed case, with or without the underscore: "PreGame", "in_game" and
        // "POSTGAME" all match.
        assertEquals(GameState.PRE_GAME, GameStateManager.getStateFromString("PreGame"));
        assertEquals(GameState.IN_GAME, GameStateManager.getStateFromString("in_game"));
        assertEquals(GameState.POST_GAME, GameStateManager.getStateFromString("POSTGAME"));
        // An unknown name gives null rather than throwing.
        assertNull(GameStateManager.getStateFromString("lobby"));
        assertEquals("Pre-Game", GameStateManager.getUserFriendlyString(GameState.PRE_GAME));
        assertEquals("In-Game", GameStateManager.getUserFriendlyString(GameState.IN_GAME));
        assertEquals("Post-Game", GameStateManager.getUserFriendlyString(GameState.POST_GAME));
    }

    @Test
    void teamNamesBothWays()
    {
        assertEquals(Team.RED, Team.getStateFromString("Red"));
        assertEquals(Team.BLUE, Team.getStateFromString("BLUE"));
        assertNull(Team.getStateFromString("green"));
        // With true the name carries a leading section-sign colour code; with false it is plain
        // text.
        assertEquals("\u00a7cRed", Team.getUserFriendlyString(Team.RED, true));
        assertEquals("Blue", Team.getUserFriendlyString(Team.BLUE, false));
    }
}
