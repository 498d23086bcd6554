/*
 * Stand-in for the video feed host that VideoFullScreenClient names, which can't be reached from
 * here. It serves the two feed files of VideoFullScreenService, kept beside this file, and answers
 * 404 for any other path. Point AppConfig.videoFeedUrl at
 * http://127.0.0.1:<port>/ to use it.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class FeedServer {
    static final List<String> FEEDS = Arrays.asList(
            "/Hindi Video/Hindi FullScreen Video.json", "/English Video/English FullScreen Video.json");

    /**
     * Starts serving on 127.0.0.1 at port (0 picks a free one); getAddress().getPort() tells which.
     */
    public static HttpServer start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, dataDir));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, File dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 404;
        byte[] body = "Not found".getBytes("UTF-8");
        if (FEEDS.contains(path)) {
            status = 200;
            body = Files.readAllBytes(new File(dataDir, path).toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * java -cp target/classes feedserver.FeedServer [port] [data folder]
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/feedserver");
        start(port, dataDir);
        System.out.println("Feed server on http://127.0.0.1:" + port + "/ serving " + dataDir);
    }
}
