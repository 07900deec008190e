/*
 * Stand-in for the game's server, which can't be had here (test code, stubs/server). It answers every call of
 * lormetor.host.Service and serves the pictures its answers point at, from data it holds: users, categories,
 * pictures with tags, likes and dates, comments, follows, chat messages and the app list. Answers are computed from
 * that data, and follow, setVip and posted comments change it (tests may also set app-list entries: setApp, and make
 * a picture's answers break off midway: breakOff). It
 * listens on ports 80 and 443 of a loopback address and writes the hosts file (jdk.net.hosts.file) that points the
 * code's hosts there; the https port uses a self-signed certificate made with keytool into the folder of
 * javax.net.ssl.trustStore, which it also writes.
 * GameServer.start() starts one per JVM.
 */
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameServer {
    static final String[] HOSTS = {"api.example", "pixelart-api.example", "api-host.example", "cdn.example",
            "s3.us-east-2.amazonaws.com"};
    static final String API = "/colorpixel/public/api/v1/";
    static final String CDN = "http://cdn.example/";
    static final String APP_PACKAGE = "com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber";
    static final String PASSWORD = "changeit";
    static final long HOUR = 3600_000L;
    /** Category ids the app asks for, with a name each. */
    static final String CATEGORIES = "2 Vip1,3 Vip2,4 Vip3,6 Vip4,7 Vip5,9 Vip6,11 Vip7,12 Vip8,13 Vip9,14 Vip10,15 Vip11,"
            + "16 Vip12,17 Vip13,18 Vip14,19 Vip15,20 Vip16,21 Vip17,37 Vip18,38 Vip19,39 Vip20,40 Vip21,41 Vip22,"
            + "42 Vip23,43 Vip24,44 Vip25,45 Vip26,46 Vip27,47 Vip28,70 Vip29,88 Vip30,175 Vip31,196 Animals,198 Flowers,"
            + "220 Birds,225 Food,226 Cars,235 Fantasy,236 Love,240 Sea,241 Houses,269 Mandala,297 Space,318 Insects,"
            + "319 Fruit,326 Toys,327 People,328 Nature,329 Sweets,332 Holiday,335 Cats,336 Dogs,337 Vipa12,338 Vipa13,"
            + "339 Vipa14,340 Vipa15,341 Vipa16,342 Vipa17,343 Vipa18,344 Vipa19,345 Vipa20,346 Vipa21,347 Vipa22,"
            + "348 Vipa23,349 Vipa24,351 Vipa25,352 Vipa26,353 Vipa27,354 Vipa28,355 Vipa29,356 Vipa30,357 Vipa31,"
            + "359 Vipa1,361 Pixel,368 Anime,378 Daily,391 Goku,392 Titan,393 Demon,394 Naru,396 One,397 Hero,"
            + "398 Kaisen,399 Hunter,400 Punch,401 Ghoul,402 Revenger,403 Bleach,404 Girls,405 Black,409 Stone,410 Komi,"
            + "411 Sailor,412 DeathNote,413 Clover,414 Genshin";
    static final String[] TAGS = {"cat", "flower", "heart", "star", "robot", "fish", "tree", "dragon", "cake", "pokeColor"};
    static final String[] NAMES = {"pixelfox", "mira", "koji", "lena", "bram", "sol", "tito", "ines"};
    /** Ages of a category's pictures, in hours: three within a day, two within a week, one within a month, one older. */
    static final long[] AGES = {2, 2, 2, 72, 72, 360, 1440};
    static final int[] PALETTE = {0xE53935, 0xFDD835, 0x43A047, 0x1E88E5, 0x8E24AA, 0xFB8C00, 0x6D4C41, 0x212121};

    static class User {
        String id, name;
        int vip, quiz, pokepix;
        final Set<String> follows = new LinkedHashSet<>();
    }

    static class Picture {
        int id, category;
        String tag, userId;
        long time;
        final Set<String> likers = new LinkedHashSet<>();
    }

    static class Comment {
        String imageId, userId, username, comment;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final List<Picture> pictures = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Comment> chat = new ArrayList<>();
    final List<Map<String, Object>> apps = new ArrayList<>();
    final Set<String> brokenOff = java.util.Collections.synchronizedSet(new LinkedHashSet<>());
    final Gson gson = new Gson();

    GameServer(long now) {
        Random random = new Random(7);
        for (int i = 0; i < NAMES.length; i++) {
            User u = user("u" + (i + 1), NAMES[i]);
            u.vip = i % 5;
            u.quiz = random.nextInt(500);
            u.pokepix = random.nextInt(100000);
        }
        List<String> ids = new ArrayList<>(users.keySet());
        for (int i = 0; i < ids.size(); i++) {
            users.get(ids.get(i)).follows.add(ids.get((i + 1) % ids.size()));
        }
        int categoryIndex = 0;
        for (String entry : CATEGORIES.split(",")) {
            String[] idName = entry.split(" ");
            int category = Integer.parseInt(idName[0]);
            categories.put(category, idName[1]);
            for (int j = 0; j < AGES.length; j++) {
                Picture p = new Picture();
                p.id = pictures.size() + 1;
                p.category = category;
                p.tag = TAGS[(categoryIndex + j) % TAGS.length];
                p.userId = ids.get((categoryIndex * AGES.length + j) % ids.size());
                p.time = now - AGES[j] * HOUR - categoryIndex % 50 * 60_000L; // a category's pictures of one age share a day
                for (String id : ids) {
                    if (random.nextInt(3) == 0) p.likers.add(id);
                }
                pictures.add(p);
            }
            categoryIndex++;
        }
        for (int i = 0; i < 40; i++) {
            Comment comment = new Comment();
            comment.imageId = String.valueOf(pictures.get(random.nextInt(pictures.size())).id);
            comment.userId = ids.get(random.nextInt(ids.size()));
            comment.username = users.get(comment.userId).name;
            comment.comment = "Nice colours #" + (i + 1);
            (i % 4 == 0 ? chat : comments).add(comment);
        }
        app(APP_PACKAGE, "yes");
        app("com.nobody.coloringbooks", "yes");
        app("com.lormetor.unicorn.pixel.art.pokepix.draw.paintbynumber", "yes");
    }

    void app(String packageName, String active) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("package", packageName);
        app.put("active", active);
        app.put("change", "");
        app.put("link_image", CDN + "apps/" + packageName + ".png");
        apps.add(app);
    }

    synchronized void changeApp(String packageName, String active, String change) {
        apps.removeIf(app -> packageName.equals(app.get("package")));
        app(packageName, active);
        apps.get(apps.size() - 1).put("change", change);
    }

    /** Sets an entry of the app list (added if missing), as the list's owner would; for tests, from any sandbox. */
    @SuppressWarnings("unchecked")
    public static void setApp(String packageName, String active, String change) {
        ((Consumer<String[]>) System.getProperties().get("gameserver.setApp")).accept(new String[]{packageName, active, change});
    }

    /** Makes answers for this path send half their body and drop the connection, or whole ones again (broken false); for
     * tests, from any sandbox. */
    @SuppressWarnings("unchecked")
    public static void breakOff(String path, boolean broken) {
        ((BiConsumer<String, Boolean>) System.getProperties().get("gameserver.breakOff")).accept(path, broken);
    }

    /** The user with this id, made on first sight (a new player of the app); a name given is kept. */
    User user(String id, String name) {
        User u = users.get(id);
        if (u == null) {
            u = new User();
            u.id = id;
            u.name = id;
            users.put(id, u);
        }
        if (name != null && !name.isEmpty()) u.name = name;
        return u;
    }

    /** Starts the stand-in unless this JVM already runs one; returns the loopback address it listens on. */
    public static String start() {
        synchronized (System.getProperties()) {
            String address = System.getProperty("gameserver.address");
            if (address != null) return address;
            try {
                GameServer server = new GameServer(System.currentTimeMillis());
                SSLContext ssl = server.certificate();
                for (int last = 1; ; last++) {
                    address = "127.0.0." + last;
                    HttpServer http = null;
                    try {
                        http = HttpServer.create(new InetSocketAddress(address, 80), 0);
                        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
                        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                        server.serve(http);
                        server.serve(https);
                        break;
                    } catch (java.net.BindException busy) {
                        if (http != null) http.stop(0); // port 80 free but 443 taken at this address
                        if (last == 200) throw busy;
                    }
                }
                String hostsFile = System.getProperty("jdk.net.hosts.file");
                if (hostsFile != null) {
                    StringBuilder hosts = new StringBuilder();
                    for (String host : HOSTS) hosts.append(address).append(' ').append(host).append('\n');
                    new File(hostsFile).getParentFile().mkdirs();
                    Files.write(new File(hostsFile).toPath(), hosts.toString().getBytes(StandardCharsets.UTF_8));
                }
                System.getProperties().put("gameserver.setApp", (Consumer<String[]>) a -> server.changeApp(a[0], a[1], a[2]));
                System.getProperties().put("gameserver.breakOff", (BiConsumer<String, Boolean>) (path, broken) -> {
                    if (broken) server.brokenOff.add(path);
                    else server.brokenOff.remove(path);
                });
                System.setProperty("gameserver.address", address);
                return address;
            } catch (Exception e) {
                throw new IllegalStateException("game server stand-in did not start", e);
            }
        }
    }

    /** Makes the self-signed certificate (once, with keytool) and the trust store that holds it. */
    SSLContext certificate() throws Exception {
        File trust = new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-server/trust.p12"));
        File keys = new File(trust.getParentFile(), "server.p12");
        trust.getParentFile().mkdirs();
        if (!keys.exists() || !trust.exists()) {
            keys.delete();
            StringBuilder san = new StringBuilder();
            for (String host : HOSTS) san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=game server stand-in",
                    "-ext", san.toString(), "-storetype", "PKCS12", "-keystore", keys.getPath(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("stub", load(keys).getCertificate("stub"));
            try (OutputStream out = new FileOutputStream(trust)) {
                trusted.store(out, PASSWORD.toCharArray());
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(keys), PASSWORD.toCharArray());
        // Conscrypt, as Robolectric puts it first among the providers, where the JDK's own TLS server fails
        SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    static KeyStore load(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    void serve(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            byte[] body;
            String type = "application/json";
            if (path.endsWith(".png")) {
                body = png(path);
                type = "image/png";
            } else {
                Object answer;
                synchronized (this) {
                    answer = answer(path.endsWith("/apps.json") ? "apps.json"
                            : path.startsWith(API) ? path.substring(API.length()) : path, exchange.getRequestMethod(), params);
                }
                body = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body, 0, brokenOff.contains(path) ? body.length / 2 : body.length);
                exchange.getResponseBody().flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The JSON answer to one call, or null for an unknown one (404). */
    Object answer(String call, String method, Map<String, String> params) {
        boolean post = "POST".equals(method);
        long now = System.currentTimeMillis();
        switch (call) {
            case "apps.json":
                return data(apps);
            case "categories": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, String> e : categories.entrySet()) {
                    list.add(map("id", e.getKey(), "name", e.getValue(), "link_image", CDN + "categories/" + e.getKey() + ".png"));
                }
                return data(list);
            }
            case "category/images": {
                int category = Integer.parseInt(params.get("category_id"));
                List<Object> list = new ArrayList<>();
                for (Picture pic : newestFirst()) {
                    if (pic.category == category) {
                        list.add(map("id", pic.id, "filename", link(pic), "category", categories.get(pic.category),
                                "type", "free", "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pic.time))));
                    }
                }
                return data(list);
            }
            case "images":
                return images(newestFirst(), 0, now);
            case "images/tag": {
                List<Picture> tagged = new ArrayList<>();
                for (Picture pic : newestFirst()) {
                    if (pic.tag.equalsIgnoreCase(params.get("tag"))) tagged.add(pic);
                }
                return images(tagged, 0, now);
            }
            case "images/top/day":
                return images(mostLiked(), 24 * HOUR, now);
            case "images/top/week":
                return images(mostLiked(), 7 * 24 * HOUR, now);
            case "images/top/month":
                return images(mostLiked(), 30 * 24 * HOUR, now);
            case "images/top":
                return images(mostLiked(), 0, now);
            case "user/images": {
                User u = user(params.get("user_id"), null);
                List<Picture> own = new ArrayList<>();
                int likes = 0, liked = 0, followers = 0;
                for (Picture pic : newestFirst()) {
                    if (pic.userId.equals(u.id)) {
                        own.add(pic);
                        likes += pic.likers.size();
                    }
                    if (pic.likers.contains(u.id)) liked++;
                }
                for (User other : users.values()) {
                    if (other.follows.contains(u.id)) followers++;
                }
                Map<String, Object> answer = images(own, 0, now);
                answer.putAll(map("total_image", "" + own.size(), "total_like", "" + likes, "like_image", "" + liked,
                        "total_followed", "" + followers, "is_vip", "" + u.vip, "link_profile", avatar(u),
                        "quiz_game_score", "" + u.quiz, "pokepix_score", "" + u.pokepix));
                return answer;
            }
            case "users/top": {
                List<User> top = new ArrayList<>(users.values());
                top.sort(Comparator.comparingInt(this::score).reversed());
                return topUsers(top);
            }
            case "user/follow": {
                User u = user(params.get("user_id"), null);
                if (!post) {
                    List<User> followed = new ArrayList<>();
                    for (String id : u.follows) followed.add(users.get(id));
                    return topUsers(followed);
                }
                String other = user(params.get("follow_id"), null).id;
                if (!u.follows.remove(other)) u.follows.add(other);
                return map("user_id", u.id, "follow_id", other, "following", u.follows.contains(other));
            }
            case "user/vip": {
                User u = user(params.get("user_id"), null);
                u.vip = Integer.parseInt(params.get("level"));
                return map("user_id", u.id, "is_vip", "" + u.vip);
            }
            case "comments":
            case "chat": {
                List<Comment> list = call.equals("chat") ? chat : comments;
                if (post) {
                    Comment comment = new Comment();
                    comment.imageId = params.get("image_id");
                    comment.userId = user(params.get("user_id"), params.get("username")).id;
                    comment.username = users.get(comment.userId).name;
                    comment.comment = params.get("comment");
                    list.add(comment);
                    return map("comment", comment.comment);
                }
                List<Object> answer = new ArrayList<>();
                for (Comment comment : list) {
                    if (call.equals("chat") || comment.imageId.equals(params.get("image_id"))) {
                        answer.add(map("comment", comment.comment, "username", comment.username, "user_id", comment.userId));
                    }
                }
                return data(answer);
            }
            default:
                return null;
        }
    }

    List<Picture> newestFirst() {
        List<Picture> list = new ArrayList<>(pictures);
        list.sort(Comparator.comparingLong((Picture pic) -> pic.time).reversed());
        return list;
    }

    List<Picture> mostLiked() {
        List<Picture> list = newestFirst();
        list.sort(Comparator.comparingInt((Picture pic) -> pic.likers.size()).reversed());
        return list;
    }

    /** The pictures as Image rows; window > 0 keeps those no older than window. */
    Map<String, Object> images(List<Picture> list, long window, long now) {
        List<Object> rows = new ArrayList<>();
        for (Picture pic : list) {
            if (window > 0 && now - pic.time > window) continue;
            User u = users.get(pic.userId);
            rows.add(map("id", pic.id, "link_image", link(pic), "tag", pic.tag, "user_id", u.id, "username", u.name,
                    "like", "" + pic.likers.size(), "avatar", avatar(u), "is_vip", "" + u.vip));
        }
        return data(rows);
    }

    Map<String, Object> topUsers(List<User> list) {
        List<Object> rows = new ArrayList<>();
        for (User u : list) {
            int images = 0, likes = 0, followers = 0;
            for (Picture pic : pictures) {
                if (pic.userId.equals(u.id)) {
                    images++;
                    likes += pic.likers.size();
                }
            }
            for (User other : users.values()) {
                if (other.follows.contains(u.id)) followers++;
            }
            rows.add(map("username", u.name, "id", u.id, "score", "" + score(u), "noimages", images, "nolikes", likes,
                    "count_followed", "" + followers, "is_vip", "" + u.vip, "link_profile", avatar(u),
                    "quiz_game_score", "" + u.quiz, "pokepix_score", "" + u.pokepix));
        }
        return data(rows);
    }

    /** A player's score: ten points a shared picture and one a like it got. */
    int score(User u) {
        int score = 0;
        for (Picture pic : pictures) {
            if (pic.userId.equals(u.id)) score += 10 + pic.likers.size();
        }
        return score;
    }

    static String link(Picture pic) {
        return CDN + "pictures/" + pic.id + ".png";
    }

    static String avatar(User u) {
        return CDN + "avatars/" + u.id + ".png";
    }

    static Map<String, Object> data(List<?> list) {
        return map("data", list);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** A 32x32 pixel-art picture in a few colours: a mirrored pattern of 2x2 cells, the same for the same path. */
    static byte[] png(String path) throws Exception {
        Random random = new Random(path.hashCode());
        int[] colours = {0xFFFFFF, PALETTE[random.nextInt(PALETTE.length)], PALETTE[random.nextInt(PALETTE.length)], PALETTE[random.nextInt(PALETTE.length)]};
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 8; x++) {
                int colour = colours[random.nextInt(colours.length)];
                for (int dy = 0; dy < 2; dy++) {
                    for (int dx = 0; dx < 2; dx++) {
                        image.setRGB(x * 2 + dx, y * 2 + dy, colour);
                        image.setRGB(31 - x * 2 - dx, y * 2 + dy, colour);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
