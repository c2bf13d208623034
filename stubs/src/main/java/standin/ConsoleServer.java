// Stand-in for the Minecraft server: loads a plug-in jar as a server does (plugin.yml, its main
// class, its data folder under plugins/, onEnable), then plays the players' and the console's part
// from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {

    static final String LINES = "Lines: join NAME | op NAME | tp NAME X Y Z YAW PITCH | as NAME /COMMAND ARGS | console /COMMAND ARGS | stop";

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;
    private boolean exitOnShutdown;

    private ConsoleServer(PrintStream out) {
        super(out);
    }

    /** Loads the plug-in from a jar (or a classes folder) with its data folder in pluginsFolder, and enables it. */
    public static ConsoleServer start(File pluginJar, File pluginsFolder, PrintStream out) throws Exception {
        ConsoleServer server = new ConsoleServer(out);
        Bukkit.setServer(server);
        ClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()}, ConsoleServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException(pluginJar + " holds no plugin.yml");
            }
            description = new Yaml().load(in);
        }
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            for (Object name : ((Map<?, ?>) declared).keySet()) {
                server.commands.put(name.toString(), new PluginCommand(name.toString()));
            }
        }
        server.plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        server.plugin.init(server, new File(pluginsFolder, description.get("name").toString()), server.commands);
        server.plugin.onEnable();
        return server;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar server-stand-in-1.0.jar PLUGIN.jar");
            System.exit(2);
        }
        ConsoleServer server = start(new File(args[0]), new File("plugins"), System.out);
        server.exitOnShutdown = true;
        server.print("console", LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.shutdown();
    }

    /** Carries out one typed line. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    return;
                case "join":
                    join(words[1]);
                    return;
                case "op":
                    player(words[1]).setOp(true);
                    print("console", "Made " + words[1] + " a server operator");
                    return;
                case "tp":
                    Location location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    location.setYaw(Float.parseFloat(words[5]));
                    location.setPitch(Float.parseFloat(words[6]));
                    player(words[1]).teleport(location);
                    return;
                case "as":
                    dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                    return;
                case "console":
                    dispatch(getConsoleSender(), Arrays.copyOfRange(words, 1, words.length));
                    return;
                case "stop":
                    shutdown();
                    return;
                default:
                    print("console", LINES);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            print("console", LINES);
        } catch (IllegalArgumentException e) {
            print("console", e.getMessage());
        }
    }

    /** A player joins: PlayerJoinEvent goes to the plug-in's listeners. */
    public Player join(String name) {
        // Players always join at 0 0 0, not at a world spawn or a last saved position as on a
        // Bukkit server.
        Player player = new Player(this, name, new Location(world, 0, 0, 0));
        players.add(player);
        try {
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return player;
    }

    private Player player(String name) {
        for (Player player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("No player named " + name + " is online");
    }

    /** Runs "/label args..." as the sender through the command's executor. */
    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].replaceFirst("^/", "");
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. " + LINES);
            return;
        }
        // onCommand's result is ignored, whereas Bukkit sends the command's usage text when it
        // returns false.
        command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public void shutdown() {
        // Unlike a real server, shutdown disconnects no remaining players itself; they stay in the
        // online list.
        plugin.onDisable();
        print("console", "Server stopped");
        if (exitOnShutdown) {
            System.exit(0);
        }
    }
}
