/*
 * Plugin entry point. On enable it stores the running instance in a static field so other classes
 * can reach the config through getInstance, resets the shared game state to its default, registers
 * the game command and the join listener, prints a startup banner to the console, and starts the
 * pre-game countdown on a separate thread. On disable it clears both the instance and the game
 * state, so getInstance returns null afterwards.
 */
package me.diam.grenadier;

import me.diam.grenadier.commands.GameCommand;
import me.diam.grenadier.game.GameState;
import me.diam.grenadier.game.timers.GameStartTimer;
import me.diam.grenadier.listeners.PlayerJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import static me.diam.grenadier.utilities.ChatUtils.colorize;

public class Main extends JavaPlugin {

    /**
     * Read by GameCommand, LocationManager and Locations through getInstance; it is null before
     * onEnable runs and after onDisable.
     */
    static JavaPlugin instance;

    /**
     * Every console line gets the [Grenadier] prefix and passes through colorize; a single space
     * is used for blank spacer lines.
     */
    private static void sendConsoleMessage(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage("[Grenadier] " + colorize(message));
    }

    public static JavaPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {

        // Set instance
        instance = this;

        // Set default game state
        GameState.setGameState(GameState.defaultState);

        // Commands
        getCommand("game").setExecutor(new GameCommand());

        // Listeners
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);

        sendConsoleMessage(" ");
        sendConsoleMessage("&aGrenadier was enabled!");
        sendConsoleMessage(" ");
        sendConsoleMessage("&bIf you encounter any errors, please submit");
        sendConsoleMessage("&bthem to the plugin's official Spigot page!");
        sendConsoleMessage("&dCOMING SOON");
        sendConsoleMessage(" ");
        sendConsoleMessage("&cYou are running a development build!");
        sendConsoleMessage("&cThis build is NOT complete right now.");
        sendConsoleMessage(" ");

        // Pre-game countdown, on its own thread since it blocks in Thread.sleep
        new Thread(new GameStartTimer(), "GameStartTimer").start();

    }

    @Override
    public void onDisable() {

        // Set plugin instance to null
        instance = null;

        // Set the game state to null
        GameState.setGameState(null);

    }

}
