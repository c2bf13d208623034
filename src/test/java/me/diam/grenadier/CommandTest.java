/*
 * Drives the plug-in's /game command through the console server by typing lines as the console or
 * as a player, then checks the exact replies, the game state and the spawn entries that setspawn
 * writes to config.yml. The base class enables the plug-in once per JVM, so players, ops and saved
 * spawns carry over from test to test. Each test therefore joins a player under a name no other
 * test uses; a second "join" of the same name would add a second Player, and "op" and "as" would
 * reach only the first one.
 */
package me.diam.grenadier;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import me.diam.grenadier.game.GameState;
import me.diam.grenadier.game.locations.Locations;
import me.diam.grenadier.game.teams.Team;
import me.diam.grenadier.game.teams.TeamManager;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandTest extends PluginTest
{
    @Test
    void enablingSetsPreGameAndWelcomesJoiningPlayers()
    {
        // enableState was read right after onEnable returned, before the countdown thread could
        // change it.
        assertEquals(GameState.PRE_GAME, enableState);
        assertTrue(enableOutput.contains("[console] [Grenadier] Grenadier was enabled!"), enableOutput);
        // The welcome goes only to the joining player, and Server.print strips colour codes, so
        // the lines compare as plain text.
        String joined = type("join Alice");
        assertTrue(joined.contains("[Alice] [GRENADIER]\n[Alice] This plugin is NOT finished!\n[Alice] Created by exampledev"), joined);
    }

    @Test
    void gameCommandTurnsAwayConsoleAndPlayersWithoutPermission()
    {
        // assertEquals on the whole output shows that the console is refused before any permission
        // check prints anything.
        assertEquals("[console] Console cannot use this command.\n", type("console /game"));
        type("join Bob");
        // Bob is not yet an operator, and the stub's hasPermission returns only the op flag.
        String refused = type("as Bob /game args");
        assertTrue(refused.contains("[Bob] [Grenadier] You do not have permission to use this command!"), refused);
        assertTrue(refused.contains("[Bob] Requires grenadier.command permission node."), refused);
        type("op Bob");
        assertEquals("[Bob] [Grenadier] Invalid Usage! Try '/game args' instead.\n", type("as Bob /game"));
        // An unknown subcommand is answered with nothing at all.
        assertEquals("", type("as Bob /game nonsense"));
    }

    @Test
    void argsListsEverySubcommand()
    {
        type("join Cleo");
        type("op Cleo");
        String listed = type("as Cleo /game args");
        for(String sub : new String[] {"setspawn <spectator/red/blue>", "spawn <spectator/red/blue>", "start", "stop", "reload", "leave"})
        {
            // The two spaces come from the "[Cleo] " prefix followed by a usage line that itself
            // begins with a space.
            assertTrue(listed.contains("[Cleo]  /game " + sub + "\n"), listed);
        }
    }

    @Test
    void setspawnWritesTheSpawnOfEachGroupToTheConfigFile() throws Exception
    {
        type("join Dana");
        type("op Dana");
        // Each row holds the argument typed, the key under locations.spawn in config.yml, and the
        // name used in the reply.
        String[][] groups = {{"spectator", "spectator", "Spectators"}, {"red", "redTeam", "Red Team"}, {"blue", "blueTeam", "Blue Team"}};
        for(int i = 0; i < groups.length; i++)
        {
            // For i = 1 this types "tp Dana 1.5 64 -1.25 90.5 -12.5", so x is 1.5 and z is -1.25.
            type("tp Dana " + i + ".5 64 -" + i + ".25 90.5 -12.5");
            assertEquals("[Dana] [Grenadier] Spawn location set for " + groups[i][2] + ".\n", type("as Dana /game setspawn " + groups[i][0]));
            Map<String, Object> spawn = spawns().get(groups[i][1]);
            assertEquals("world", spawn.get("world"));
            assertEquals(i + 0.5, spawn.get("x"));
            // SnakeYAML reads these numbers back as Double, so the expected values are written as
            // doubles; a boxed Integer 64 would not equal them.
            assertEquals(64.0, spawn.get("y"));
            assertEquals(-i - 0.25, spawn.get("z"));
            assertEquals(90.5, spawn.get("yaw"));
            assertEquals(-12.5, spawn.get("pitch"));
        }
    }

    @Test
    void reloadPicksUpASpawnEditedInTheFile() throws Exception
    {
        type("join Eve");
        type("op Eve");
        type("tp Eve 1 2 3 45.75 10");
        type("as Eve /game setspawn red");
        Map<String, Map<String, Map<String, Map<String, Object>>>> config;
        try(Reader reader = new FileReader(CONFIG))
        {
            config = new Yaml().load(reader);
        }
        // The file is edited behind the plug-in's back, so only a reload can pick up the new x.
        config.get("locations").get("spawn").get("redTeam").put("x", -40.5);
        try(Writer writer = new FileWriter(CONFIG))
        {
            new Yaml().dump(config, writer);
        }
        // Before the reload, the location still holds the x of 1 set by the tp above, which shows
        // that getLocation uses the loaded config and not the file.
        assertEquals(1.0, Locations.getLocation(Locations.SPAWN_TEAM_RED).getX());

        assertEquals("[Eve] [Grenadier] Configuration file has been reloaded.\n", type("as Eve /game reload"));
        Location red = Locations.getLocation(Locations.SPAWN_TEAM_RED);
        assertEquals("world", red.getWorld().getName());
        assertEquals(-40.5, red.getX());
        // z was not edited, so it keeps the 3 from the tp.
        assertEquals(3.0, red.getZ());
        // Yaw is read back with getInt, so only its whole part is kept.
        assertEquals(45.0f, red.getYaw());
    }

    @Test
    void spawnBringsThePlayerBackToTheSavedSpawn()
    {
        type("join Finn");
        type("op Finn");
        type("tp Finn 7 65 8 180 0");
        type("as Finn /game setspawn blue");
        type("tp Finn 0 0 0 0 0");
        // The stub's teleport prints its line first, then the plug-in confirms; yaw 180 survives
        // because it has no fractional part.
        assertEquals("[Finn] teleported to world 7.0 65.0 8.0 yaw 180.0 pitch 0.0\n[Finn] [Grenadier] Teleported to spawn location for Blue Team.\n",
                type("as Finn /game spawn blue"));
    }

    @Test
    void startAndStopForceTheGameState()
    {
        type("join Gus");
        type("op Gus");
        // start forces IN_GAME even though far fewer than the needed players are online.
        assertEquals("[Gus] [Grenadier] The game has been started.\n", type("as Gus /game start"));
        assertEquals(GameState.IN_GAME, GameState.getState());
        assertEquals("[Gus] [Grenadier] The game has been stopped.\n", type("as Gus /game stop"));
        assertEquals(GameState.POST_GAME, GameState.getState());
    }

    @Test
    void leaveTakesThePlayerOffTheirTeam()
    {
        // server.join returns the Player itself, which TeamManager needs; a typed "join" line
        // would not.
        Player hal = server.join("Hal");
        type("op Hal");
        TeamManager.setTeam(hal, Team.RED);
        assertEquals("[Hal] [Grenadier] You have left your current game.\n", type("as Hal /game leave"));
        assertNull(TeamManager.getTeam(hal));
    }

    /**
     * Rereads config.yml on each call and returns the map under locations.spawn; a file without
     * that layout fails with a cast or null-pointer error.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> spawns() throws Exception
    {
        try(Reader reader = new FileReader(CONFIG))
        {
            Map<String, Map<String, Object>> config = new Yaml().load(reader);
            return (Map<String, Map<String, Object>>) config.get("locations").get("spawn");
        }
    }
}
