// Stand-in for the two servers that the app names and that can't be had here: the live wallpaper list
// (http://wallpaper-api.example/themes.cc, with the files it lists) and the ad switch
// (http://ads-switch.example/flash_screen_ad_v10.cc). It plays both on this machine:
//   java stubs/server/StandInServer.java <folder> <switch reply> [port, 8080]
// /themes.cc lists each .mp4 video of the folder, with the picture of the same name as its preview;
// other paths serve the folder's files, and the switch path answers the given reply ("0" turns ads off).
// The app reaches it through the JVM's proxy settings, not by a code change:
//   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StandInServer {
    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        String switchReply = args[1];
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.substring(1));
            byte[] body = null;
            if (path.equals("/themes.cc")) {
                body = list(folder, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/flash_screen_ad_v10.cc")) {
                body = switchReply.getBytes(StandardCharsets.UTF_8);
            } else if (file.isFile() && folder.equals(file.getParentFile())) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.out.println("Stand-in servers on 127.0.0.1:" + port + " for " + folder);
    }

    /** {"list":[{"id":1,"title":"name","preview":"<base>name.jpg","video":"<base>name.mp4"},...]} */
    static String list(File folder, String base) {
        String[] names = folder.list();
        Arrays.sort(names);
        StringBuilder json = new StringBuilder("{\"list\":[");
        int id = 0;
        for (String video : names) {
            if (!video.endsWith(".mp4")) {
                continue;
            }
            String title = video.substring(0, video.length() - 4);
            String preview = "";
            for (String name : names) {
                if (!name.equals(video) && name.startsWith(title + ".")) {
                    preview = base + name;
                }
            }
            json.append(id == 0 ? "" : ",").append("{\"id\":").append(++id)
                    .append(",\"title\":\"").append(title.replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"preview\":\"").append(preview)
                    .append("\",\"video\":\"").append(base).append(video).append("\"}");
        }
        return json.append("]}").toString();
    }
}
