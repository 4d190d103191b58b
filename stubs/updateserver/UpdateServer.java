// Stand-in for the update server (app-server.example) that CheckUpdateTask asks at launch:
// GET /application.php?i=ID answers, for an app id in its table, the new package name between
// 000savefromfb000 markers after NEED_UP_SAVE_FROM_FACE; for any other id, a body without it.
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class UpdateServer {
    private UpdateServer() {
    }

    /** Starts the server on the port (0: a free one) with its table of app ids to new package names. */
    public static HttpServer start(int port, Map<String, String> newPackages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/application.php", exchange -> {
            String id = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("i=")) {
                    id = pair.substring(2);
                }
            }
            String newPackage = newPackages.get(id);
            String answer = newPackage == null ? "UP_TO_DATE"
                    : "NEED_UP_SAVE_FROM_FACE000savefromfb000" + newPackage + "000savefromfb000";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
