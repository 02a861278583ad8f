/*
 * Gives tests a fresh install folder and a running HTTPS server process. The static block runs
 * once per JVM, when the class is first used: it empties target/test-install, copies
 * src/main/install into it and points CL_Application.DEFAULT_JAR there. That is why a call such as
 * the empty init must come before any code that reads the install. startVendorServers launches
 * stubs/VendorServers.java as a child process and waits for port 443. find and disposeWindows
 * serve AWT tests.
 */
package Util;

import Application.CL_Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The tests' install folder (a fresh copy of src/main/install in target/test-install, made once a
 * JVM) and the stand-in for the vendor's servers.
 */
public class CL_TestInstall
{
    private static Process m_vendorServers = null;

    static
    {
        Path install = Path.of("target/test-install").toAbsolutePath();
        try (Stream<Path> old = Files.exists(install) ? Files.walk(install) : Stream.empty();
             Stream<Path> shipped = Files.walk(Path.of("src/main/install")))
        {
            // Reverse order puts each path after its children, so files and subfolders are deleted
            // before the folders that hold them.
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            for (Path p : (Iterable<Path>)shipped::iterator)
            {
                // The walk lists a folder before its contents, so each target folder exists before
                // its files; the shipped root maps to the install folder itself.
                Files.copy(p, install.resolve(Path.of("src/main/install").relativize(p).toString()));
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        CL_Application.DEFAULT_JAR = install.toString();
    }

    /** Points the program at the tests' install folder. */
    public static void init()
    {
    }

    public static File file(String _sPath)
    {
        return new File(CL_Path.getDefault() + _sPath);
    }

    /** Starts stubs/VendorServers.java, where it isn't running yet, and waits for its port. */
    public static void startVendorServers() throws Exception
    {
        if (m_vendorServers == null || !m_vendorServers.isAlive())
        {
            m_vendorServers = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/VendorServers.java")
                .redirectErrorStream(true).redirectOutput(new File("target/vendor-servers.log")).start();
            Process p = m_vendorServers;
            // The hook captures this process rather than the field, so it stops the right one even
            // if the field is replaced later.
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        }
        // Polls up to 300 times at 100 ms, about 30 s, and returns without error even if nothing
        // is listening.
        for (int i = 0; i < 300 && !listening(); i++) Thread.sleep(100);
    }

    public static void stopVendorServers() throws Exception
    {
        if (m_vendorServers != null)
        {
            m_vendorServers.destroy();
            m_vendorServers.waitFor();
        }
    }

    private static boolean listening()
    {
        try (Socket s = new Socket("127.0.0.1", 443))
        {
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /** The components of that type in the container, in the order they were added. */
    public static <T> ArrayList<T> find(Container _container, Class<T> _type)
    {
        ArrayList<T> al = new ArrayList<T>();
        for (Component c : _container.getComponents())
        {
            if (_type.isInstance(c)) al.add(_type.cast(c));
            if (c instanceof Container) al.addAll(find((Container)c, _type));
        }
        return al;
    }

    public static void disposeWindows()
    {
        for (Window w : Window.getWindows()) w.dispose();
    }
}
