package mcqserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the MCQ server, which cannot be had here. GET /mcq?grand_cat_id=G&cat_id=C answers
 * the questions of category C in stubs/mcqs.tsv (category, question, four options, index of the
 * right one) as a JSON array of rows keyed by the app's DbHelper columns; none gives [].
 * Run from the project's root: java stubs/mcqserver/McqServer.java PORT
 */
public class McqServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/mcq", exchange -> {
            String catId = exchange.getRequestURI().getQuery().replaceAll(".*\\bcat_id=(\\d+).*", "$1");
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(Paths.get("stubs", "mcqs.tsv"))) {
                String[] f = line.split("\t");
                if (!f[0].equals(catId)) continue;
                if (json.length() > 1) json.append(',');
                json.append(String.format("{\"question\":\"%s\",\"option_a\":\"%s\",\"option_b\":\"%s\","
                        + "\"option_c\":\"%s\",\"option_d\":\"%s\",\"answer\":%s}", (Object[]) escape(f)));
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String[] escape(String[] fields) {
        String[] escaped = new String[fields.length - 1];
        for (int i = 1; i < fields.length; i++)
            escaped[i - 1] = fields[i].replace("\\", "\\\\").replace("\"", "\\\"");
        return escaped;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("MCQ server stand-in on http://localhost:" + args[0] + "/");
    }
}
