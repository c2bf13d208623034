/*
 * Follows the countdown thread named GameStartTimer by polling what it alone has printed, so its
 * output never mixes with a command's. Order 1 waits for one full pass without enough players,
 * checks which seconds are announced, then lowers Game.playersToStart to 1 and waits for the game
 * to start. Order 2 must run last, because it interrupts that thread, which kicks everyone and
 * shuts the server down.
 */
package me.diam.grenadier;

import me.diam.grenadier.game.Game;
import me.diam.grenadier.game.GameState;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The countdown that enabling starts; it runs in its own JVM, so the whole countdown is this
 * class's alone.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameStartTimerTest extends PluginTest
{
    @Test
    @Order(1)
    void countdownAnnouncesTheStartAndStartsTheGameAtZeroWithEnoughPlayers() throws Exception
    {
        type("join Ivy");
        // The brackets are escaped because String.split takes a regular expression.
        String restart = "\\[console\\] The game will start in 60 seconds!";
        // Polls for at most 700 × 100 ms = 70 s; split with limit -1 gives one piece more than
        // there are matches, so a length of 3 means the 60-second line has appeared twice, that
        // is, zero has been passed once.
        for(int wait = 0; wait < 700 && printedBy(timer()).split(restart, -1).length < 3; wait++) Thread.sleep(100);
        // Zero has passed with 1 of 10 players online, so the game has not started.
        assertEquals(GameState.PRE_GAME, GameState.getState());

        String said = printedBy(timer());
        // With 1 of 10 players online, 10 − 1 = 9 more are needed.
        assertTrue(said.contains("[Ivy] There are 1/10 players!\n[console] There are 1/10 players!\n[Ivy] Game will start with 9 more players.\n"), said);
        assertTrue(said.contains("[Ivy] The game will start in 50 seconds!\n[console] The game will start in 50 seconds!\n[Ivy] sound UI_BUTTON_CLICK\n"), said);
        for(int time = 1; time <= 60; time++)
        {
            // A second is announced only at multiples of ten or below ten: for example 30 and 7
            // appear, 35 does not.
            assertEquals(time % 10 == 0 || time < 10, said.contains("[console] The game will start in " + time + " seconds!\n"), "at " + time);
        }
        // After zero the countdown starts again from 60.
        assertEquals(2, said.split(restart, -1).length - 1);

        // With the threshold at 1, Ivy alone is enough at the next zero, which can be up to
        // another 60 seconds away, hence the same 70-second wait.
        Game.playersToStart = 1;
        for(int wait = 0; wait < 700 && GameState.getState() != GameState.IN_GAME; wait++) Thread.sleep(100);
        assertEquals(GameState.IN_GAME, GameState.getState());
    }

    @Test
    @Order(2)
    void interruptedCountdownKicksEveryoneAndShutsTheServerDown() throws Exception
    {
        Player jay = server.join("Jay");
        Thread timer = timer();
        // Interrupting the countdown sends it down its fatal path, and the kicks and shutdown run
        // on that thread, so its output is read and not the test thread's.
        timer.interrupt();
        for(int wait = 0; wait < 50 && !printedBy(timer).contains("Server stopped"); wait++) Thread.sleep(100);

        String said = printedBy(timer);
        assertTrue(said.contains("[console] A FATAL ERROR HAS OCCURRED\n"), said);
        assertTrue(said.contains("[Jay] kicked: A fatal game error has occurred!\\n(Server was shutdown to prevent memory leaks)"), said);
        assertTrue(said.contains("[console] Server stopped\n"), said);
        // The stub's kickPlayer removes the player from the online list.
        assertFalse(server.getOnlinePlayers().contains(jay));
        assertNull(GameState.getState());
    }

    /**
     * Searches every live thread by name and fails the test if the countdown thread is not
     * running.
     */
    private static Thread timer()
    {
        for(Thread thread : Thread.getAllStackTraces().keySet())
        {
            if(thread.getName().equals("GameStartTimer")) return thread;
        }
        throw new AssertionError("no countdown thread");
    }
}
