// Stand-in for the app's own server, which is not available: a small in-memory replacement that
// serves the routes of com.norrinor.api.ApiService, seeded from stubs/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class StubServer {
    static class User { int id; String name, email, mobile, password, role_id, device_token, otp; boolean verified; }
    static class Entry { int id; String title, detail, status, latitude, longitude; List<String> images = new ArrayList<>(); }
    static class Complaint {
        int id, user_id; String title, detail, address, status, complaint_number, latitude, longitude, priority, comment;
        List<String> images = new ArrayList<>(); List<Entry> history = new ArrayList<>();
    }
    /** A town, zone, DMA, activity or sub activity; parent is the id of the level above ("0" for main activities). */
    static class Item { String id, name, parent; List<String> users; }
    static class Progress {
        int id, user_id; String town_id, zone_id, dma_id, mainactivity_id, activity_id, subactivity_id,
                location_id, address, landmark, remark, latitude, longitude;
        List<String> images = new ArrayList<>();
    }
    static class Seed {
        Map<String, String> assigns = new HashMap<>(); // role -> the role it assigns complaints to
        List<User> users = new ArrayList<>(); List<Complaint> complaints = new ArrayList<>();
        List<Item> towns = new ArrayList<>(), zones = new ArrayList<>(), dmas = new ArrayList<>(),
                activities = new ArrayList<>(), subactivities = new ArrayList<>();
        List<Progress> progress = new ArrayList<>();
    }
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String reply) { super(reply); this.code = code; }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private final Seed db;
    private final Path uploads;
    private final HttpServer server;
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    private StubServer(int port, String seedPath) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            db = new Gson().fromJson(r, Seed.class);
        }
        uploads = Files.createTempDirectory("stub-uploads");
        for (User u : db.users) seq = Math.max(seq, u.id);
        for (Progress p : db.progress) {
            seq = Math.max(seq, p.id);
            for (String i : p.images) placeholder(uploads.resolve("progress_images/" + p.user_id), i);
        }
        for (Complaint c : db.complaints) seq = Math.max(seq, c.id);
        for (Complaint c : db.complaints) {
            for (String i : c.images) placeholder(uploads.resolve("complaint_images"), i);
            for (Entry e : c.history) {
                e.id = ++seq;
                for (String i : e.images) placeholder(uploads.resolve("complaint_images"), i);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange); // no executor: requests are handled one at a time
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the store loaded from seedPath. */
    public static StubServer start(int port, String seedPath) throws IOException {
        return new StubServer(port, seedPath);
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        try (Stream<Path> s = Files.walk(uploads)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String seed = args.length > 1 ? args[1] : "stubs/seed.json";
        StubServer s = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub server listening on " + s.url());
    }

    private void placeholder(Path dir, String name) throws IOException {
        Files.createDirectories(dir);
        Files.write(dir.resolve(name), PNG);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/uploads/")) {
                serveFile(ex, path);
                return;
            }
            String[] seg = path.split("/");
            String route = seg.length < 3 ? path : seg[seg.length - 2] + "/" + seg[seg.length - 1];
            if (!"POST".equals(ex.getRequestMethod())) throw no(405, "Use POST for " + path);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            List<Multipart> parts = new ArrayList<>();
            JsonObject b;
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                String boundary = Multipart.boundary(type);
                if (boundary == null) throw no(400, "Multipart boundary missing");
                parts = Multipart.parse(body, boundary);
                b = null;
                for (Multipart p : parts)
                    if ("DRA".equals(p.name)) b = parseBody(p.data);
                if (b == null) throw no(400, "DRA part is required");
            } else {
                b = parseBody(body);
            }
            synchronized (this) {
                out = route(route, path, b, parts);
            }
        } catch (Refusal r) {
            code = r.code;
            out = reply(r.getMessage(), null);
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            code = 400;
            out = reply("Malformed request: " + e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = reply("Server error: " + e, null);
        }
        send(ex, code, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path f = uploads.resolve(path.substring("/uploads/".length())).normalize();
        if (!f.startsWith(uploads) || !Files.isRegularFile(f)) {
            send(ex, 404, "application/json", reply("No such file", null).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.getFileName().toString().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** JSON whatever the Content-Type says; real form fields (key=value&amp;...) otherwise. */
    private static JsonObject parseBody(byte[] body) throws IOException {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) return new JsonParser().parse(s).getAsJsonObject();
        JsonObject o = new JsonObject();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            o.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return o;
    }

    private static JsonObject reply(String reply, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("reply", reply);
        if (data != null) o.add("data", data);
        return o;
    }

    private static Refusal no(int code, String reply) { return new Refusal(code, reply); }

    private static String opt(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String need(JsonObject b, String k) {
        String v = opt(b, k);
        if (v == null || v.isEmpty()) throw no(400, k + " is required");
        return v;
    }

    // ---- store look-ups and JSON shapes ----

    private User user(String id) {
        for (User u : db.users) if (String.valueOf(u.id).equals(id)) return u;
        throw no(404, "Unknown user");
    }

    private User byEmail(String email) {
        for (User u : db.users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private Complaint complaint(String id) {
        for (Complaint c : db.complaints) if (String.valueOf(c.id).equals(id)) return c;
        throw no(404, "Unknown complaint");
    }

    private static Item item(List<Item> list, String id, String what) {
        for (Item i : list) if (i.id.equals(id)) return i;
        throw no(400, "Unknown " + what + ": " + id);
    }

    /** Map id -> name of the items under the given parent (for towns: those open to the user). */
    private static JsonObject names(List<Item> list, String parent, boolean byUser) {
        JsonObject o = new JsonObject();
        for (Item i : list)
            if (byUser ? i.users == null || i.users.contains(parent) : parent.equals(i.parent)) o.addProperty(i.id, i.name);
        return o;
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("role_id", u.role_id);
        return o;
    }

    private static JsonArray images(List<String> names, String idKey, int id, Integer complaintId) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("image", n);
            if (complaintId != null) o.addProperty("complaint_id", complaintId);
            o.addProperty(idKey, id);
            a.add(o);
        }
        return a;
    }

    private static JsonObject complaintJson(Complaint c, String roleId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("detail", c.detail);
        o.addProperty("address", c.address);
        o.addProperty("status", c.status);
        o.addProperty("complaint_number", c.complaint_number);
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        if (roleId != null) o.addProperty("role_id", roleId);
        o.add("complaint_images", images(c.images, "complaint_id", c.id, null));
        JsonArray h = new JsonArray();
        for (Entry e : c.history) {
            JsonObject r = new JsonObject();
            r.addProperty("title", e.title);
            r.addProperty("detail", e.detail);
            r.addProperty("status", e.status);
            r.addProperty("complaint_id", c.id);
            r.add("complaint_response_images", images(e.images, "complaint_response_id", e.id, c.id));
            h.add(r);
        }
        o.add("complaint_response", h);
        return o;
    }

    private JsonObject progressJson(Progress p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("town_id", Integer.valueOf(p.town_id));
        o.addProperty("town_name", item(db.towns, p.town_id, "town").name);
        o.addProperty("zone_id", Integer.valueOf(p.zone_id));
        o.addProperty("zone_name", item(db.zones, p.zone_id, "zone").name);
        o.addProperty("dma_id", Integer.valueOf(p.dma_id));
        o.addProperty("dma_name", item(db.dmas, p.dma_id, "DMA").name);
        o.addProperty("mainactivityid", Integer.valueOf(p.mainactivity_id));
        o.addProperty("activity_id", Integer.valueOf(p.activity_id));
        o.addProperty("activity_name", item(db.activities, p.activity_id, "activity").name);
        o.addProperty("subactivity_name", item(db.subactivities, p.subactivity_id, "sub activity").name);
        o.addProperty("location_id", p.location_id);
        o.addProperty("address", p.address);
        o.addProperty("landmark", p.landmark);
        o.addProperty("remark", p.remark);
        o.addProperty("latitude", p.latitude);
        o.addProperty("longitude", p.longitude);
        o.add("progress_images", images(p.images, "progress_id", p.id, null));
        return o;
    }

    /** Writes the uploaded file parts into dir under fresh names; returns those names. */
    private List<String> save(List<Multipart> parts, Path dir) throws IOException {
        List<String> names = new ArrayList<>();
        for (Multipart p : parts) {
            if (p.filename == null || p.filename.isEmpty()) continue;
            String n = (++seq) + "_" + p.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            Files.createDirectories(dir);
            Files.write(dir.resolve(n), p.data);
            names.add(n);
        }
        return names;
    }

    // ---- routes ----

    private JsonObject route(String route, String path, JsonObject b, List<Multipart> parts) throws IOException {
        switch (route) {
            case "norrinor/register": {
                if (b.has("login_token")) { // updateFCMToken: real form fields on the register path
                    String login = opt(b, "login_token"), token = need(b, "device_token");
                    fcmTokens.put(login, token);
                    for (User u : db.users) if (String.valueOf(u.id).equals(login)) u.device_token = token;
                    return reply("Device token updated", null);
                }
                User u = new User();
                u.name = need(b, "name");
                u.email = need(b, "email");
                u.mobile = need(b, "mobile");
                u.password = need(b, "password");
                u.device_token = opt(b, "device_token");
                if (byEmail(u.email) != null) throw no(409, "This email is already registered");
                u.id = ++seq;
                u.role_id = "7";
                u.otp = String.format("%04d", random.nextInt(10000));
                db.users.add(u);
                System.out.println("OTP for " + u.email + ": " + u.otp);
                return reply("Registered; an OTP has been sent to " + u.mobile, userJson(u));
            }
            case "norrinor/verifyotp": {
                User u = user(need(b, "id"));
                if (u.otp == null || !u.otp.equals(need(b, "otp"))) throw no(400, "Invalid OTP");
                u.otp = null;
                u.verified = true;
                return reply("Your account is verified", userJson(u));
            }
            case "norrinor/signin": {
                User u = byEmail(need(b, "username"));
                String password = need(b, "password");
                if (u == null) throw no(404, "No account with this email");
                if (!u.password.equals(password)) throw no(401, "Wrong password");
                if (!u.verified) throw no(403, "Your account is not verified yet");
                if (opt(b, "device_token") != null) u.device_token = opt(b, "device_token");
                return reply("Signed in", userJson(u));
            }
            case "norrinor/forgot_password": {
                String email = need(b, "username");
                if (byEmail(email) == null) throw no(404, "No account with this email");
                return reply("A password reset mail has been sent to " + email, null);
            }
            case "norrinor/userprofile": {
                User u = user(need(b, "user_id"));
                u.name = need(b, "name");
                return reply("Profile updated", userJson(u));
            }
            case "norrinor/change_password": {
                User u = user(need(b, "user_id"));
                String old = need(b, "old_password"), pw = need(b, "new_password");
                if (!u.password.equals(old)) throw no(400, "Old password is incorrect");
                u.password = pw;
                return reply("Password changed", userJson(u));
            }
            case "norrinor/feedback": {
                user(need(b, "user_id"));
                if (Float.parseFloat(need(b, "rating")) <= 0) throw no(400, "rating is required");
                need(b, "comment");
                feedback.add(b);
                return reply("Thank you for your feedback", null);
            }
            case "norrinor/complaintlist": {
                User u = user(need(b, "user_id"));
                JsonArray a = new JsonArray();
                for (Complaint c : db.complaints) if (c.user_id == u.id) a.add(complaintJson(c, null));
                return reply(a.size() + " complaints", a);
            }
            case "norrinor/complaintdetails": {
                User u = user(need(b, "user_id"));
                JsonArray a = new JsonArray();
                a.add(complaintJson(complaint(need(b, "id")), u.role_id));
                return reply("Complaint detail", a);
            }
            case "norrinor/addcomplaint": {
                user(need(b, "user_id"));
                Complaint c = complaint(need(b, "complaint_id"));
                Entry e = new Entry();
                e.title = need(b, "title");
                e.status = need(b, "status");
                e.detail = opt(b, "detail");
                e.latitude = opt(b, "latitude");
                e.longitude = opt(b, "longitude");
                e.images = save(parts, uploads.resolve("complaint_images"));
                e.id = ++seq;
                c.history.add(e);
                c.status = e.status;
                return reply("Complaint updated", complaintJson(c, null));
            }
            case "norrinor/assignuserlist": {
                String below = db.assigns.get(need(b, "role_id"));
                JsonObject o = new JsonObject();
                for (User u : db.users) if (u.verified && u.role_id.equals(below)) o.addProperty(String.valueOf(u.id), u.name);
                return reply(o.entrySet().size() + " users", o);
            }
            case "norrinor/assignComplaint": {
                User by = user(need(b, "user_id"));
                Complaint c = complaint(need(b, "complaint_id"));
                User to = user(need(b, "assigned_user_id"));
                c.user_id = to.id;
                c.priority = opt(b, "priority");
                c.comment = opt(b, "comment");
                Entry e = new Entry();
                e.id = ++seq;
                e.title = "Assigned to " + to.name + " by " + by.name + (c.priority == null ? "" : " (priority " + c.priority + ")");
                e.detail = c.comment;
                e.status = c.status;
                c.history.add(e);
                JsonObject o = new JsonObject();
                o.addProperty(String.valueOf(to.id), to.name);
                return reply("Complaint assigned to " + to.name, o);
            }
            case "progress/progresslist": {
                User u = user(need(b, "user_id"));
                JsonArray a = new JsonArray();
                for (Progress p : db.progress) if (p.user_id == u.id) a.add(progressJson(p));
                return reply(a.size() + " progress entries", a);
            }
            case "progress/progressdetails": {
                user(need(b, "user_id"));
                String id = need(b, "id");
                for (Progress p : db.progress)
                    if (String.valueOf(p.id).equals(id)) {
                        JsonArray a = new JsonArray();
                        a.add(progressJson(p));
                        return reply("Progress detail", a);
                    }
                throw no(404, "Unknown progress entry");
            }
            case "progress/activitylist": {
                String parent = opt(b, "parent_id");
                return reply("Activities", names(db.activities, parent == null || parent.isEmpty() ? "0" : parent, false));
            }
            case "progress/subactivitylist":
                return reply("Sub activities", names(db.subactivities, need(b, "activity_id"), false));
            case "progress/getUsertownlist":
                return reply("Towns", names(db.towns, String.valueOf(user(need(b, "user_id")).id), true));
            case "progress/zonelist":
                return reply("Zones", names(db.zones, need(b, "town_id"), false));
            case "progress/getdmabyzone":
                return reply("DMAs", names(db.dmas, need(b, "zone_id"), false));
            case "progress/addprogress": {
                Progress p = new Progress();
                p.user_id = user(need(b, "user_id")).id;
                Item town = item(db.towns, p.town_id = need(b, "town_id"), "town");
                if (town.users != null && !town.users.contains(String.valueOf(p.user_id))) throw no(400, "Town not open to this user");
                Item zone = item(db.zones, p.zone_id = need(b, "zone_id"), "zone");
                Item dma = item(db.dmas, p.dma_id = need(b, "dma_id"), "DMA");
                Item main = item(db.activities, p.mainactivity_id = need(b, "mainactivity_id"), "main activity");
                Item act = item(db.activities, p.activity_id = need(b, "activity_id"), "activity");
                Item sub = item(db.subactivities, p.subactivity_id = need(b, "subactivity_id"), "sub activity");
                if (!zone.parent.equals(town.id) || !dma.parent.equals(zone.id) || !"0".equals(main.parent)
                        || !act.parent.equals(main.id) || !sub.parent.equals(act.id))
                    throw no(400, "The chosen town/zone/DMA or activities do not belong together");
                p.location_id = need(b, "location_id");
                p.landmark = need(b, "landmark");
                p.address = opt(b, "address");
                p.remark = opt(b, "remark");
                p.latitude = opt(b, "latitude") == null ? "0.0" : opt(b, "latitude");
                p.longitude = opt(b, "longitude") == null ? "0.0" : opt(b, "longitude");
                p.id = ++seq;
                p.images = save(parts, uploads.resolve("progress_images/" + p.user_id));
                db.progress.add(p);
                return reply("Progress added", progressJson(p));
            }
            default:
                throw no(404, "Unknown route: " + path);
        }
    }
}
