/*
 * Stand-in for the server list: a small HTTP server on this machine that the client's server-list
 * loader (game/RemoteTextLoader.java) reads instead of the list the game names, so that no run or
 * test reaches that address. It is not the game's list server. The client is pointed at it by the
 * MIDlet property Server-List-URL (in stubs/server/local.jad for the start; the tests set it).
 *
 * It answers every GET with the entries of the stand-in game servers (StandInServer.java), in the
 * form the loader parses: entries separated by ',', each "host:name:port:flag".
 *
 * Start: mvn -q test-compile exec:java@list (port 14480, listing the stand-ins on 14444 and 14445;
 * or the port, then the game servers' ports, as arguments).
 */
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public final class ServerListStandIn {

    /** The list for stand-ins on these ports of this machine, named "Stand-in <port>". */
    public static String entries(int... ports) {
        StringBuilder list = new StringBuilder();
        for (int port : ports) {
            list.append(list.length() == 0 ? "" : ",").append("127.0.0.1:Stand-in ").append(port).append(':')
                    .append(port).append(":0");
        }
        return list.toString();
    }

    /** Serves the list on 127.0.0.1:port until stopped. */
    public static HttpServer start(int port, String list) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] body = list.getBytes("UTF-8");
        http.createContext("/", exchange -> {
            System.out.println("list asked by " + exchange.getRemoteAddress());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14480;
        int[] games = args.length > 1 ? new int[args.length - 1] : new int[] {14444, 14445};
        for (int i = 1; i < args.length; i++) {
            games[i - 1] = Integer.parseInt(args[i]);
        }
        String list = entries(games);
        start(port, list);
        System.out.println("server list on port " + port + ": " + list);
    }
}
