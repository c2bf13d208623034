/*
 * Exercises TeamManager directly on Player objects: joining a team, leaving it, and being made a
 * spectator. It checks its roster through getTeam, and the name colouring through getDisplayName.
 * The stub Player prints each state change as a line, so the spectator test checks those lines and
 * their order to see what makeSpectator did, from hiding the player to the sound at the spectator
 * spawn.
 */
package me.diam.grenadier;

import me.diam.grenadier.game.teams.Team;
import me.diam.grenadier.game.teams.TeamManager;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TeamManagerTest extends PluginTest
{
    @Test
    void setTeamAndRemovePlayerKeepTheRosterAndColourTheName()
    {
        Player frank = server.join("Frank");
        // A player who has just joined belongs to no team.
        assertNull(TeamManager.getTeam(frank));

        TeamManager.setTeam(frank, Team.RED);
        assertEquals(Team.RED, TeamManager.getTeam(frank));
        // Joining red prefixes the display name with the red colour code.
        assertEquals("\u00a7cFrank", frank.getDisplayName());

        TeamManager.removePlayer(frank);
        assertNull(TeamManager.getTeam(frank));
        // Removal recolours the name with a different code instead of restoring the plain name.
        assertEquals("\u00a78Frank", frank.getDisplayName());

        // Joining again after removal shows that removal leaves nothing behind that blocks a new
        // team.
        TeamManager.setTeam(frank, Team.BLUE);
        assertEquals(Team.BLUE, TeamManager.getTeam(frank));
        TeamManager.removePlayer(frank);
        assertNull(TeamManager.getTeam(frank));
    }

    @Test
    void makeSpectatorTakesThePlayerOutOfPlayAndToTheSpectatorSpawn()
    {
        // Gina saves the spectator spawn at 5 70 -5 and stays online, so she is there to see Hugo
        // hidden and to receive the death broadcast.
        server.join("Gina");
        type("op Gina");
        type("tp Gina 5 70 -5 0 0");
        type("as Gina /game setspawn spectator");
        Player hugo = server.join("Hugo");
        TeamManager.setTeam(hugo, Team.BLUE);
        // An item is added so that the cleared inventory can be observed.
        hugo.getInventory().add("sword");

        // Clears this thread's output, so said holds only what makeSpectator printed.
        printed.remove(Thread.currentThread());
        TeamManager.makeSpectator(hugo);
        String said = printedBy(Thread.currentThread());

        assertNull(TeamManager.getTeam(hugo));
        assertTrue(said.contains("[Gina] no longer sees Hugo\n"), said);
        assertTrue(said.contains("[Hugo] game mode ADVENTURE\n[Hugo] may fly: true\n[Hugo] invulnerable: true\n"), said);
        assertTrue(hugo.getInventory().isEmpty());
        assertTrue(said.contains("[Hugo] Oh no! You died!\n[Hugo] You are now a spectator!\n"), said);
        assertTrue(said.contains("[Gina] A player has died!\n"), said);
        assertTrue(said.contains("[console] A player has died!\n"), said);
        // The teleport to the saved spectator spawn comes before the thunder sound.
        assertTrue(said.contains("[Hugo] teleported to world 5.0 70.0 -5.0 yaw 0.0 pitch 0.0\n[Hugo] sound ENTITY_LIGHTNING_THUNDER\n"), said);
    }
}
