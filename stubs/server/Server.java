/*
 * Stand-in for the app's remote backend (the content server behind ApiClient: promoted-app list,
 * 26 January GIF / photo-frame / song / ringtone lists, the password-protected video-status list,
 * and the quote images and other media those lists point at). It is a small working replacement,
 * JDK only (com.sun.net.httpserver), bound to the loopback address only.
 *
 * Run:   java stubs/server/Server.java [port]        (port defaults to 8080; 0 picks a free one)
 * Tests: HttpServer s = stubs.server.Server.start(0);   ... s.getAddress().getPort() ...
 *        Server.stop(s);
 *
 * Every answer is built from the files in the media/ folder beside this file, read on each request:
 *   GET  /collection/get_recored.php                       rows of media/apps/apps.tsv
 *        -> {"AllDetails":[{"url","App Name","image","category"}]}
 *   GET  /festivals/26-January/gif/gif.php                 files in media/gif/
 *   GET  /festivals/26-January/photoframe/photoframe.php   files in media/photoframe/
 *        -> {"data":[{"image_url","image_name"}]}
 *   GET  /video-status/26-January/song/Song.php            files in media/song/
 *   GET  /video-status/26-January/ringtone/ringtone.php    files in media/ringtone/
 *        -> {"data":[{"song_url","song_name"}]}
 *   POST /video-status/video-status-category/videostatus.php   form: deviceId, userId, category
 *        Authorization: Basic base64("videostatus"+ddMMyyyy+"b" : "secret"+ddMMyyyy+"b"), today in
 *        this server's default time zone (as ActivityListVideo builds it); otherwise 401.
 *        -> {"Record":[{"videoname","videourl","imageurl"}]} from media/video/<category>/*.mp4,
 *           each with the thumbnail of the same base name (.png); unknown category -> "Record":[]
 *   GET  /<path>   any media file under media/ (png, gif, jpg, wav, mp3, mp4), e.g.
 *        /quotes/english/quote1.png, /quotes/hindi/quote1.png, /gif/gif1.gif
 *   anything else -> 404. The "key" header the app sends is ignored, as is the request method.
 * Listings are sorted by file name. Names shown to the user (image_name, song_name, videoname) are
 * the file name without its extension, with '_' shown as a space. URLs handed out point back at
 * this server: http://localhost:<bound port>/...
 *
 * The media are generated placeholders: PNGs and 3-frame animated GIFs of one solid shape on a
 * plain background, 1 s sine-tone WAVs (8 kHz, 8-bit), and 1 s, 128x96 H.264 MP4 clips (real,
 * playable) of a coloured box.
 *
 * The media folder is, in order: start(port, dir); the system property stubserver.media; media/
 * beside this source file when launched as `java .../Server.java`; ./stubs/server/media; ./media.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Server {

    public static final int DEFAULT_PORT = 8080;

    private static final Set<String> IMAGE_EXT = Set.of("png", "gif", "jpg", "jpeg");
    private static final Set<String> AUDIO_EXT = Set.of("wav", "mp3");
    private static final Set<String> VIDEO_EXT = Set.of("mp4");
    private static final Map<String, String> CONTENT_TYPES = Map.of(
            "png", "image/png", "gif", "image/gif", "jpg", "image/jpeg", "jpeg", "image/jpeg",
            "wav", "audio/wav", "mp3", "audio/mpeg", "mp4", "video/mp4");
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_\\-]+");

    private final Path media;
    private final boolean log;

    private Server(Path media, boolean log) {
        this.media = media;
        this.log = log;
    }

    /** Starts on localhost:port (0 = any free port) with the default media folder. */
    public static HttpServer start(int port) throws IOException {
        return start(port, defaultMediaDir());
    }

    /** Starts on localhost:port (0 = any free port) serving the given media folder. */
    public static HttpServer start(int port, Path mediaDir) throws IOException {
        return start(port, mediaDir, false);
    }

    /** Stops a server returned by start, at once. */
    public static void stop(HttpServer server) {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = DEFAULT_PORT;
        if (args.length > 1) {
            usage();
        }
        if (args.length == 1) {
            try {
                port = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                usage();
            }
            if (port < 0 || port > 65535) {
                usage();
            }
        }
        Path dir = defaultMediaDir();
        HttpServer server;
        try {
            server = start(port, dir, true);
        } catch (IOException e) {
            System.err.println("cannot start on localhost:" + port + ": " + e);
            System.exit(1);
            return;
        }
        System.out.println("Stand-in server listening on http://localhost:" + server.getAddress().getPort()
                + "/ serving " + dir);
    }

    private static void usage() {
        System.err.println("usage: java stubs/server/Server.java [port]   (default " + DEFAULT_PORT + ")");
        System.exit(2);
    }

    private static HttpServer start(int port, Path mediaDir, boolean log) throws IOException {
        if (!Files.isDirectory(mediaDir)) {
            throw new IOException("media folder not found: " + mediaDir);
        }
        Server s = new Server(mediaDir.toAbsolutePath().normalize(), log);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", s::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    static Path defaultMediaDir() {
        List<Path> candidates = new ArrayList<>();
        String prop = System.getProperty("stubserver.media");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        String source = System.getProperty("jdk.launcher.sourcefile");
        if (source != null) {
            Path parent = Paths.get(source).toAbsolutePath().getParent();
            if (parent != null) {
                candidates.add(parent.resolve("media"));
            }
        }
        candidates.add(Paths.get("stubs", "server", "media"));
        candidates.add(Paths.get("media"));
        for (Path p : candidates) {
            if (Files.isDirectory(p)) {
                return p;
            }
        }
        return candidates.get(0);
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        int status = 500;
        try {
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/collection/get_recored.php":
                    status = json(ex, 200, appList(ex));
                    break;
                case "/festivals/26-January/gif/gif.php":
                    status = json(ex, 200, mediaList(ex, "gif", IMAGE_EXT, "image_url", "image_name"));
                    break;
                case "/festivals/26-January/photoframe/photoframe.php":
                    status = json(ex, 200, mediaList(ex, "photoframe", IMAGE_EXT, "image_url", "image_name"));
                    break;
                case "/video-status/26-January/song/Song.php":
                    status = json(ex, 200, mediaList(ex, "song", AUDIO_EXT, "song_url", "song_name"));
                    break;
                case "/video-status/26-January/ringtone/ringtone.php":
                    status = json(ex, 200, mediaList(ex, "ringtone", AUDIO_EXT, "song_url", "song_name"));
                    break;
                case "/video-status/video-status-category/videostatus.php":
                    status = videoStatus(ex);
                    break;
                default:
                    status = staticFile(ex, path);
            }
        } catch (Exception e) {
            if (log) {
                e.printStackTrace();
            }
            try {
                status = json(ex, 500, "{\"error\":\"internal error\"}");
            } catch (IOException ignored) {
                // headers may already be sent
            }
        } finally {
            ex.close();
            if (log) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            }
        }
    }

    // ---------------------------------------------------------------- endpoints

    private String appList(HttpExchange ex) throws IOException {
        String base = baseUrl(ex);
        StringBuilder sb = new StringBuilder("{\"AllDetails\":[");
        Path tsv = media.resolve("apps").resolve("apps.tsv");
        List<String> lines = Files.isRegularFile(tsv) ? Files.readAllLines(tsv, StandardCharsets.UTF_8) : List.of();
        boolean first = true;
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            if (f.length < 4) {
                continue;
            }
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append("{\"url\":").append(q(f[1].trim()))
                    .append(",\"App Name\":").append(q(f[0].trim()))
                    .append(",\"image\":").append(q(base + urlPath("apps", f[2].trim())))
                    .append(",\"category\":").append(q(f[3].trim()))
                    .append('}');
        }
        return sb.append("]}").toString();
    }

    /** {"data":[{urlKey, nameKey}]} over the files of one media folder. */
    private String mediaList(HttpExchange ex, String folder, Set<String> ext, String urlKey, String nameKey) throws IOException {
        String base = baseUrl(ex);
        StringBuilder sb = new StringBuilder("{\"data\":[");
        boolean first = true;
        for (String name : list(media.resolve(folder), ext)) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append("{\"").append(urlKey).append("\":").append(q(base + urlPath(folder, name)))
                    .append(",\"").append(nameKey).append("\":").append(q(displayName(name)))
                    .append('}');
        }
        return sb.append("]}").toString();
    }

    private int videoStatus(HttpExchange ex) throws IOException {
        if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"videostatus\"");
            return json(ex, 401, "{\"error\":\"unauthorized\"}");
        }
        Map<String, String> form = parseForm(ex);
        String category = form.getOrDefault("category", "");
        String base = baseUrl(ex);
        StringBuilder sb = new StringBuilder("{\"Record\":[");
        Path dir = media.resolve("video").resolve(category);
        if (SAFE_NAME.matcher(category).matches() && Files.isDirectory(dir)) {
            boolean first = true;
            for (String name : list(dir, VIDEO_EXT)) {
                String stem = stem(name);
                String thumb = "";
                for (String ext : new String[] {"png", "jpg", "jpeg", "gif"}) {
                    if (Files.isRegularFile(dir.resolve(stem + "." + ext))) {
                        thumb = base + urlPath("video", category, stem + "." + ext);
                        break;
                    }
                }
                if (!first) {
                    sb.append(',');
                }
                first = false;
                sb.append("{\"videoname\":").append(q(displayName(name)))
                        .append(",\"videourl\":").append(q(base + urlPath("video", category, name)))
                        .append(",\"imageurl\":").append(q(thumb))
                        .append('}');
            }
        }
        return json(ex, 200, sb.append("]}").toString());
    }

    /** The app's scheme: "videostatus"+ddMMyyyy+"b" / "secret"+ddMMyyyy+"b", today, local zone. */
    static boolean authorized(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        String today = new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(new Date());
        return decoded.equals("videostatus" + today + "b:secret" + today + "b");
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readNBytes(64 * 1024);
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // malformed escape: skip the field
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- static files

    private int staticFile(HttpExchange ex, String path) throws IOException {
        String ext = extension(path);
        String type = CONTENT_TYPES.get(ext);
        Path file = null;
        if (type != null && path.startsWith("/") && !path.contains("\\") && !path.contains("\0")) {
            Path p = media.resolve(path.substring(1)).normalize();
            if (p.startsWith(media) && Files.isRegularFile(p)) {
                file = p;
            }
        }
        if (file == null) {
            return json(ex, 404, "{\"error\":\"not found\"}");
        }
        send(ex, 200, type, Files.readAllBytes(file));
        return 200;
    }

    // ---------------------------------------------------------------- helpers

    /** Regular files in dir with one of the extensions, sorted by name; empty if dir is missing. */
    private static List<String> list(Path dir, Set<String> exts) throws IOException {
        List<String> names = new ArrayList<>();
        if (!Files.isDirectory(dir)) {
            return names;
        }
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(Files::isRegularFile)
                    .map(p -> p.getFileName().toString())
                    .filter(n -> !n.startsWith(".") && exts.contains(extension(n)))
                    .sorted()
                    .forEach(names::add);
        }
        return names;
    }

    private static String extension(String name) {
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    private static String stem(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** File name without extension, '_' shown as a space: "Vande_Mataram.wav" -> "Vande Mataram". */
    static String displayName(String fileName) {
        return stem(fileName).replace('_', ' ');
    }

    /** "http://localhost:port" for URLs handed out, on the bound port. */
    private static String baseUrl(HttpExchange ex) {
        return "http://localhost:" + ex.getLocalAddress().getPort();
    }

    /** "/seg1/seg2/..." with each segment percent-encoded (UTF-8; unreserved characters kept). */
    static String urlPath(String... segments) {
        StringBuilder sb = new StringBuilder();
        for (String seg : segments) {
            sb.append('/');
            for (byte b : seg.getBytes(StandardCharsets.UTF_8)) {
                int c = b & 0xff;
                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                        || c == '-' || c == '.' || c == '_' || c == '~') {
                    sb.append((char) c);
                } else {
                    sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                            .append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
                }
            }
        }
        return sb.toString();
    }

    /** A JSON string literal; only quote and backslash are escaped (names come from file names). */
    static String q(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static int json(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        return status;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
