package me.diam.grenadier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.diam.grenadier.game.GameState;

import org.junit.jupiter.api.BeforeAll;

import standin.ConsoleServer;

/**
 * Loads the plug-in once, as the console server does, with its data folder under target/. What the
 * server prints is kept apart for each thread, so the countdown's lines don't mix with a command's.
 */
abstract class PluginTest
{
    static final File PLUGINS = new File("target/test-plugins");
    static final File CONFIG = new File(PLUGINS, "Grenadier/config.yml");
    static final Map<Thread, StringBuffer> printed = new ConcurrentHashMap<>();
    static ConsoleServer server;
    static String enableOutput;
    static GameState enableState;

    @BeforeAll
    static void enable() throws Exception
    {
        if(server != null) return;
        CONFIG.delete();
        PrintStream out = new PrintStream(new ByteArrayOutputStream())
        {
            @Override
            public void println(String line)
            {
                printed.computeIfAbsent(Thread.currentThread(), t -> new StringBuffer()).append(line).append('\n');
            }
        };
        server = ConsoleServer.start(new File("target/classes"), PLUGINS, out);
        enableOutput = printedBy(Thread.currentThread());
        enableState = GameState.getState();
    }

    /**
     * Types one line into the console server and returns what it printed.
     */
    static String type(String line)
    {
        printed.remove(Thread.currentThread());
        server.handle(line);
        return printedBy(Thread.currentThread());
    }

    static String printedBy(Thread thread)
    {
        StringBuffer lines = printed.get(thread);
        return lines == null ? "" : lines.toString();
    }
}
