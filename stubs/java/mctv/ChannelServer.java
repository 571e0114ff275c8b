package mctv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;

/**
 * Stand-in for the channel API server that DActivity.getCat() calls. GET /mctv/{cat} answers a
 * JSON array of the channels in the data file whose "cat" is {cat}; any other path answers 404.
 * It takes any Authorization header. Alone: java -cp ANDROID_ALL_JAR ChannelServer.java PORT DATAFILE
 */
public class ChannelServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            byte[] body = new byte[0];
            int status = 404;
            if (parts.length == 3 && parts[1].equals("mctv") && exchange.getRequestMethod().equals("GET")) {
                try {
                    JSONArray channels = new JSONArray(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
                    JSONArray found = new JSONArray();
                    for (int i = 0; i < channels.length(); i++) {
                        if (parts[2].equals(channels.getJSONObject(i).optString("cat"))) {
                            found.put(channels.get(i));
                        }
                    }
                    body = found.toString().getBytes(StandardCharsets.UTF_8);
                    status = 200;
                } catch (Exception e) {
                    body = e.toString().getBytes(StandardCharsets.UTF_8);
                    status = 500;
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }
}
