/*
 * Stand-in for the tutorial site, for tests and tries: a small HTTP server on 127.0.0.1 that
 * serves the static pages under stubs/site/pages, and answers 404 for a page it lacks.
 */
package tutorialsite;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class TutorialSite {
    private static final String HOST = "127.0.0.1";
    private static final Path PAGES = Paths.get("stubs", "site", "pages");

    private final HttpServer server;

    public TutorialSite() throws IOException {
        server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.createContext("/", exchange -> {
            Path page = PAGES.resolve(exchange.getRequestURI().getPath().substring(1));
            boolean found = Files.isRegularFile(page);
            byte[] body = found ? Files.readAllBytes(page) : "Not Found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The site's address, e.g. http://127.0.0.1:PORT, as the upscnotes.site property takes it. */
    public String address() {
        return "http://" + HOST + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
