/*
 * Handles /game for players only. It rejects the console and players without grenadier.command,
 * then tests the first argument against a fixed chain of subcommands, each of which does one
 * action and replies with the configured message prefix. Spawn subcommands either pass the
 * player's current location to LocationManager, which writes it to the config file, or teleport
 * the player to a stored spawn. Start and stop overwrite the shared GameState directly, reload
 * rereads the config through the plugin instance, and leave hands the player to TeamManager. Every
 * path returns true, so Bukkit never prints the command's usage text.
 */
package me.diam.grenadier.commands;

import me.diam.grenadier.Main;
import me.diam.grenadier.game.GameState;
import me.diam.grenadier.game.locations.LocationManager;
import me.diam.grenadier.game.locations.Locations;
import me.diam.grenadier.game.teams.TeamManager;
import me.diam.grenadier.utilities.ConfigUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static me.diam.grenadier.utilities.ChatUtils.colorize;

public class GameCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // /game
        if (cmd.getName().equalsIgnoreCase("game")) {

            // Try to cast CommandSender to Player - fail if console
            if (!(sender instanceof Player)) {
                sender.sendMessage(colorize("&cConsole cannot use this command."));
                return true;
            }
            // The cast cannot fail here because every non-player sender has already returned
            // above.
            Player p = (Player) sender;

            // Check for permission
            if (!p.hasPermission("grenadier.command")) {
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &cYou do not have permission to use this command!"));
                p.sendMessage(colorize("&cRequires &egrenadier.command &cpermission node."));
                return true;
            }

            // If no subcommands are entered
            if (args.length == 0) {
                // Points the player at the args subcommand, which lists every option below.
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &cInvalid Usage! Try '&e/game args&c' instead."));
                return true;
            }

            // Set spawn location for spectators
            if (args[0].equalsIgnoreCase("setspawn") && args.length > 1 && args[1].equalsIgnoreCase("spectator")) {
                // args.length > 1 is checked before args[1] is read, so a bare '/game setspawn'
                // never indexes past the array. A second word other than spectator, red or blue
                // matches no branch and falls through to the final return with no reply.
                LocationManager.setLocation(Locations.SPAWN_SPECTATOR, p.getLocation());
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Spawn location set for &bSpectators&3."));
                return true;
            }

            // Set spawn location for red team
            if (args[0].equalsIgnoreCase("setspawn") && args.length > 1 && args[1].equalsIgnoreCase("red")) {
                LocationManager.setLocation(Locations.SPAWN_TEAM_RED, p.getLocation());
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Spawn location set for &bRed Team&3."));
                return true;
            }

            // Set spawn location for blue team
            if (args[0].equalsIgnoreCase("setspawn") && args.length > 1 && args[1].equalsIgnoreCase("blue")) {
                LocationManager.setLocation(Locations.SPAWN_TEAM_BLUE, p.getLocation());
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Spawn location set for &bBlue Team&3."));
                return true;
            }

            // With no group given, setspawn defaults to the spectator spawn, the same as 'setspawn
            // spectator'. This check cannot clash with the group checks above, because those all
            // need a second argument.
            if (args[0].equalsIgnoreCase("setspawn") && args.length == 1) {
                LocationManager.setLocation(Locations.SPAWN_SPECTATOR, p.getLocation());
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Spawn location set for &bSpectators&3."));
                return true;
            }

            // Teleport to spawn location for spectators
            if (args[0].equalsIgnoreCase("spawn") && args.length > 1 && args[1].equalsIgnoreCase("spectator")) {
                // Teleports to a location rebuilt from the config by Locations.getLocation.
                // 'spawn' with no group has no default and matches nothing.
                LocationManager.teleportToLocation(Locations.SPAWN_SPECTATOR, p);
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Teleported to spawn location for &bSpectators&3."));
                return true;
            }

            // Teleport to spawn location for red team
            if (args[0].equalsIgnoreCase("spawn") && args.length > 1 && args[1].equalsIgnoreCase("red")) {
                LocationManager.teleportToLocation(Locations.SPAWN_TEAM_RED, p);
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Teleported to spawn location for &bRed Team&3."));
                return true;
            }

            // Teleport to spawn location for blue team
            if (args[0].equalsIgnoreCase("spawn") && args.length > 1 && args[1].equalsIgnoreCase("blue")) {
                LocationManager.teleportToLocation(Locations.SPAWN_TEAM_BLUE, p);
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Teleported to spawn location for &bBlue Team&3."));
                return true;
            }

            // Force a game to start
            if (args[0].equalsIgnoreCase("start")) {
                // Sets the state directly without consulting Game.getCanStart or playersToStart.
                // Start, stop, reload, leave and args check only args[0], so any extra words are
                // ignored.
                GameState.setGameState(GameState.IN_GAME);
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3The game has been started."));
                return true;
            }

            // Force a game to end
            if (args[0].equalsIgnoreCase("stop")) {
                GameState.setGameState(GameState.POST_GAME);
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3The game has been stopped."));
                return true;
            }

            // Reload plugin configuration file
            if (args[0].equalsIgnoreCase("reload")) {
                // reloadConfig rereads the file from disk. Spawns written by setspawn were already
                // saved with saveConfig, so they survive the reload.
                Main.getInstance().reloadConfig();
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3Configuration file has been reloaded."));
                return true;
            }

            // Leave the current game
            if (args[0].equalsIgnoreCase("leave")) {
                // The reply is sent unconditionally, whether or not removePlayer found the player
                // on a team.
                TeamManager.removePlayer(p);
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &3You have left your current game."));
                return true;
            }

            // Send the player the command arguments
            if (args[0].equalsIgnoreCase("args")) {
                // Keep this list in step with the branches above when adding or renaming a
                // subcommand.
                p.sendMessage(colorize(ConfigUtils.messagePrefix + " &bGame Command Arguments:"));
                p.sendMessage(colorize(" "));
                p.sendMessage(colorize(" &3/game &bsetspawn <spectator/red/blue>"));
                p.sendMessage(colorize("&7&oSet spawn location for <group>"));
                p.sendMessage(colorize(" &3/game &bspawn <spectator/red/blue>"));
                p.sendMessage(colorize("&7&oTeleport to spawn location for <group>"));
                p.sendMessage(colorize(" &3/game &bstart"));
                p.sendMessage(colorize("&7&oForce a game to start"));
                p.sendMessage(colorize(" &3/game &bstop"));
                p.sendMessage(colorize("&7&oForce a game to end"));
                p.sendMessage(colorize(" &3/game &breload"));
                p.sendMessage(colorize(" &cUse this instead of &e/reload&c!"));
                p.sendMessage(colorize("&7&oReload the config file"));
                p.sendMessage(colorize(" &3/game &bleave"));
                p.sendMessage(colorize("&7&oLeave your current game"));
                return true;
            }

        }

        // Reached when the command name is not game or when args[0] matches no subcommand.
        // Returning true here still suppresses Bukkit's usage message.
        return true;

    }

}
