// Stand-in for the SDK's event server, which can't be had here: it listens on this machine, keeps each batch
// that it receives, and answers 200 to a batch that it can read (a JSON array) and 400 to one that it can't.
package sdkserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class EventServer {
    public final List<JSONArray> batches = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public EventServer() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", exchange -> {
            int code;
            try {
                this.batches.add(new JSONArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                code = 200;
            } catch (JSONException e) {
                code = 400;
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        this.server.start();
    }

    public String url() {
        return "http://" + this.server.getAddress().getHostString() + ":" + this.server.getAddress().getPort() + "/events";
    }

    public void stop() {
        this.server.stop(0);
    }
}
