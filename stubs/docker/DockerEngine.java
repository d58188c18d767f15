// Stand-in for the Docker Engine, which does not run here: an HTTP server on loopback that
// lists its running containers and stops or kills them. Run: DockerEngine PORT [CONTAINER_ID...]
package docker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DockerEngine {
    public final HttpServer server;
    public final Set<String> running = ConcurrentHashMap.newKeySet();
    private final List<String> containers;

    public DockerEngine(int port, String... containers) throws IOException {
        this.containers = List.of(containers);
        running.addAll(this.containers);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/containers/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        String body = "";
        int status = 404;
        if (path.length == 3 && path[2].equals("json") && method.equals("GET")) {
            // Entries carry only Id, and query parameters such as all are ignored, unlike the
            // Docker Engine's fuller listing.
            body = "[" + String.join(",", running.stream().map(id -> "{\"Id\":\"" + id + "\"}").toList()) + "]";
            status = 200;
        } else if (path.length == 4 && method.equals("POST") && containers.contains(path[2])
                && (path[3].equals("stop") || path[3].equals("kill"))) {
            // Kill on a container that is no longer running gives 304 here, unlike the Docker
            // Engine, which answers 409.
            status = running.remove(path[2]) ? 204 : 304;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        DockerEngine engine = new DockerEngine(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Docker Engine stand-in on http://localhost:" + engine.server.getAddress().getPort()
                + " running " + engine.running);
    }
}
