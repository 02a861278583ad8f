/*
 * Stand-in for the vendor's servers, which can't be reached here: the upgrade server and its
 * download hosts, the activation server and the online clock. HTTPS on 127.0.0.1:443 with the
 * self-signed certificate of vendor.p12 for the vendor's host names; the JVM of the program is
 * pointed at it with -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore=stubs/vendor.p12.
 *
 *   java stubs/VendorServers.java [folder]     (folder: the files it serves, stubs/www by default)
 *
 * - any other path: the file under the folder (UPGRADE/pupro.txt, DOWNLOADS/...), 404 where it lacks it;
 * - /install.aspx: always refuses the installation ("COUNT=9999;MAX=9999");
 * - /verify.aspx: always refuses the licence ("NOTOK");
 * - /time.aspx: today's date as DDDdd/MM/yyyyDDD.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VendorServers
{
    public static void main(String[] args) throws Exception
    {
        Path root = Path.of(args.length > 0 ? args[0] : "stubs/www").toAbsolutePath();
        char[] password = "changeit".toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(root.resolveSibling("vendor.p12").toFile(), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            Path file = root.resolve(ex.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) reply(ex, 200, Files.readAllBytes(file));
            else reply(ex, 404, "Not found".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/install.aspx", ex -> reply(ex, 200, "COUNT=9999;MAX=9999".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/verify.aspx", ex -> reply(ex, 200, "NOTOK".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/time.aspx", ex -> reply(ex, 200,
            ("DDD" + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "DDD").getBytes(StandardCharsets.UTF_8)));
        server.start();
        System.out.println("Vendor servers stand-in on https://127.0.0.1:443/, serving " + root);
    }

    private static void reply(HttpExchange _ex, int _iStatus, byte[] _body) throws IOException
    {
        _ex.sendResponseHeaders(_iStatus, _body.length);
        try (OutputStream out = _ex.getResponseBody())
        {
            out.write(_body);
        }
    }
}
