package me.diam.grenadier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;

import standin.ConsoleServer;

/**
 * Loads the plug-in once, as the console server does, with its data folder under target/.
 */
abstract class PluginTest
{
    static final File PLUGINS = new File("target/test-plugins");
    static final File CONFIG = new File(PLUGINS, "Grenadier/config.yml");
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static ConsoleServer server;
    static String enableOutput;

    @BeforeAll
    static void enable() throws Exception
    {
        if(server != null) return;
        CONFIG.delete();
        server = ConsoleServer.start(new File("target/classes"), PLUGINS, new PrintStream(out, true));
        enableOutput = out.toString();
    }

    /**
     * Types one line into the console server and returns what it printed.
     */
    static String type(String line)
    {
        out.reset();
        server.handle(line);
        return out.toString();
    }
}
