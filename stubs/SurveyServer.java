/*
 * SurveyServer: a stand-in for the survey server that MenuActivity talks to
 * (login, location sync, database upload), for local runs and tests.
 * It is not the real server. It was written from the app's callers
 * (MenuActivity.GetUserDetail / GetSyncData / PostUploadFile / CheckConnectivity and
 * JSONParser.makeHttpRequest / makePostHttpRequest). Only the JDK is used.
 *
 *   java stubs/SurveyServer.java [port] [upload-dir]
 *
 *   port        default 8089; the server listens on 127.0.0.1 only
 *   upload-dir  default <data-dir>/uploads (stubs/uploads), created if missing
 *
 * Data files are read from the data dir: the folder holding this source file
 * (usually stubs/), or -Dsurvey.data=DIR if that is set. Both are re-read on
 * every request:
 *   users.txt       lines "email password userId"; '#' starts a comment
 *   locations.json  {"Province":[...],"District":[...],"Municipality":[...]},
 *                   sent on as it is inside the SyncData answer
 *
 * Endpoints:
 *   GET  /                                 200 text (connectivity check)
 *   POST /api/fetchData/CheckUser          form: Email, Password
 *   POST /api/fetchData/SyncData[/]        form: Email
 *   POST /service/Service/UrbanSanitationSync
 *                                          multipart: file "Dbfile", text "Username"
 * Each answer is a JSON object with a boolean "result" and usually a "message".
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class SurveyServer {

    static final long MAX_BODY = 256L * 1024 * 1024; // refuse bodies larger than this
    static final byte[] SQLITE_MAGIC = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    static Path dataDir;
    static Path uploadDir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        dataDir = findDataDir();
        uploadDir = (args.length > 1 ? Paths.get(args[1]) : dataDir.resolve("uploads")).toAbsolutePath().normalize();
        Files.createDirectories(uploadDir);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SurveyServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("SurveyServer listening on http://127.0.0.1:" + server.getAddress().getPort()
                + "/  data=" + dataDir + "  uploads=" + uploadDir);
    }

    /** -Dsurvey.data, else the folder of this source file, else ./stubs, else the current folder. */
    static Path findDataDir() {
        String prop = System.getProperty("survey.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop).toAbsolutePath().normalize();
        String[] cmd = ProcessHandle.current().info().arguments().orElse(new String[0]);
        for (String a : cmd) {
            if (a.endsWith("SurveyServer.java")) {
                Path parent = Paths.get(a).toAbsolutePath().normalize().getParent();
                if (parent != null && Files.isRegularFile(parent.resolve("users.txt"))) return parent;
            }
        }
        if (Files.isRegularFile(Paths.get("stubs", "users.txt"))) return Paths.get("stubs").toAbsolutePath().normalize();
        return Paths.get("").toAbsolutePath();
    }

    // ---------------------------------------------------------------- dispatch

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String route = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        Reply r;
        try {
            if (route.equals("/")) {
                r = new Reply(200, "text/plain; charset=utf-8", "Survey server stand-in is running\n");
            } else if (!method.equals("POST")) {
                r = json(405, false, "Use POST for " + path);
                ex.getResponseHeaders().set("Allow", "POST");
            } else if (route.equals("/api/fetchData/CheckUser")) {
                r = checkUser(readForm(ex));
            } else if (route.equals("/api/fetchData/SyncData")) {
                r = syncData(readForm(ex));
            } else if (route.equals("/service/Service/UrbanSanitationSync")) {
                r = upload(ex);
            } else {
                r = json(404, false, "Not found: " + path);
            }
        } catch (BadRequest e) {
            r = json(400, false, e.getMessage()).note(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r = json(500, false, "Server error: " + e).note(e.toString());
        }
        byte[] out = r.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
        ex.close();
        System.out.println(LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + " "
                + method + " " + path + " -> " + r.status + (r.note != null ? " " + r.note : ""));
        System.out.flush();
    }

    // ---------------------------------------------------------------- endpoints

    static Reply checkUser(Map<String, String> form) throws IOException {
        String email = form.getOrDefault("Email", "").trim();
        String password = form.getOrDefault("Password", "");
        String[] user = findUser(email);
        if (user == null || !user[1].equals(password)) {
            return json(200, false, "Invalid email or password").note("login failed for " + email);
        }
        String body = "{\"result\":true,\"UserID\":" + q(user[2]) + ",\"message\":\"Login Successful\"}";
        return new Reply(200, "application/json; charset=utf-8", body).note("login ok for " + email);
    }

    static Reply syncData(Map<String, String> form) throws IOException {
        String email = form.getOrDefault("Email", "").trim();
        if (findUser(email) == null) return json(200, false, "Unknown user").note("sync refused for " + email);
        String loc = new String(Files.readAllBytes(dataDir.resolve("locations.json")), StandardCharsets.UTF_8).trim();
        if (!loc.startsWith("{") || !loc.endsWith("}")) throw new IOException("locations.json is not a JSON object");
        String inner = loc.substring(1, loc.length() - 1).trim();
        String body = "{\"result\":true" + (inner.isEmpty() ? "" : "," + inner) + "}";
        return new Reply(200, "application/json; charset=utf-8", body).note("sync for " + email);
    }

    static Reply upload(HttpExchange ex) throws IOException {
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = headerParam(ctype, "boundary");
        if (ctype == null || !ctype.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || boundary == null) {
            throw new BadRequest("Expected multipart/form-data with a boundary");
        }
        Map<String, Part> parts = parseMultipart(readBody(ex), boundary);
        Part userPart = parts.get("Username");
        String username = userPart == null ? "" : userPart.text().trim();
        if (findUser(username) == null) return json(200, false, "Unknown user").note("upload refused, user " + username);

        Part file = parts.get("Dbfile");
        if (file == null || file.filename == null) return json(200, false, "No Dbfile in request").note("no file");
        String name = safeFileName(file.filename);
        if (name == null) return json(200, false, "Bad file name").note("bad name " + file.filename);
        if (file.data.length < SQLITE_MAGIC.length
                || !Arrays.equals(Arrays.copyOf(file.data, SQLITE_MAGIC.length), SQLITE_MAGIC)) {
            return json(200, false, "File is not an SQLite database").note("not sqlite: " + name);
        }
        Path target = uploadDir.resolve(name);
        Path tmp = Files.createTempFile(uploadDir, ".part-", ".tmp");
        Files.write(tmp, file.data);
        Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return json(200, true, "Uploaded Successfully").note("stored " + target + " (" + file.data.length + " bytes) from " + username);
    }

    // ---------------------------------------------------------------- users

    /** Returns {email, password, userId} or null. Email is compared case-insensitively. */
    static String[] findUser(String email) throws IOException {
        if (email == null || email.isEmpty()) return null;
        for (String line : Files.readAllLines(dataDir.resolve("users.txt"), StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            if (hash >= 0) line = line.substring(0, hash);
            String[] f = line.trim().split("\\s+");
            if (f.length >= 3 && f[0].equalsIgnoreCase(email)) return new String[] {f[0], f[1], f[2]};
        }
        return null;
    }

    // ---------------------------------------------------------------- request bodies

    static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[64 * 1024];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
                if (buf.size() > MAX_BODY) throw new BadRequest("Request body too large");
            }
        }
        return buf.toByteArray();
    }

    /** Form fields from the query string and an application/x-www-form-urlencoded body. */
    static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) decodeForm(query, StandardCharsets.UTF_8, form);
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBody(ex);
        if (ctype == null || ctype.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            Charset cs = StandardCharsets.UTF_8;
            String csName = headerParam(ctype, "charset");
            if (csName != null && Charset.isSupported(csName)) cs = Charset.forName(csName);
            decodeForm(new String(body, StandardCharsets.US_ASCII), cs, form);
        }
        return form;
    }

    static void decodeForm(String s, Charset cs, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
            } catch (IllegalArgumentException e) {
                throw new BadRequest("Malformed form field: " + pair);
            }
        }
    }

    /** Value of a ";name=value" parameter in a header such as Content-Type; quotes removed. */
    static String headerParam(String header, String name) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- multipart

    static final class Part {
        String name, filename, contentType;
        byte[] data;
        String text() {
            String cs = headerParam(contentType, "charset");
            Charset charset = cs != null && Charset.isSupported(cs) ? Charset.forName(cs) : StandardCharsets.UTF_8;
            return new String(data, charset);
        }
    }

    /**
     * Splits a multipart/form-data body into parts by field name (first part of a name wins).
     * Binary safe: part contents are byte ranges between "\r\n--boundary" delimiters.
     */
    static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        Map<String, Part> parts = new LinkedHashMap<>();

        int pos;
        if (startsWith(body, 0, dash)) pos = dash.length;           // no preamble
        else {
            int d = indexOf(body, delim, 0);
            if (d < 0) throw new BadRequest("Multipart boundary not found");
            pos = d + delim.length;
        }
        while (true) {
            if (startsWith(body, pos, new byte[] {'-', '-'})) break;   // closing delimiter
            while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) pos++;
            if (!startsWith(body, pos, new byte[] {'\r', '\n'})) throw new BadRequest("Malformed multipart delimiter");
            pos += 2;
            int headEnd = indexOf(body, crlf2, pos);
            if (headEnd < 0) throw new BadRequest("Malformed multipart part headers");
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = indexOf(body, delim, dataStart);
            if (dataEnd < 0) throw new BadRequest("Multipart body not terminated");

            Part part = new Part();
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hName = line.substring(0, colon).trim();
                String hValue = line.substring(colon + 1).trim();
                if (hName.equalsIgnoreCase("Content-Disposition")) {
                    part.name = headerParam(hValue, "name");
                    part.filename = headerParam(hValue, "filename");
                } else if (hName.equalsIgnoreCase("Content-Type")) {
                    part.contentType = hValue;
                }
            }
            part.data = Arrays.copyOfRange(body, dataStart, dataEnd);
            if (part.name != null) parts.putIfAbsent(part.name, part);
            pos = dataEnd + delim.length;
        }
        return parts;
    }

    static boolean startsWith(byte[] a, int from, byte[] prefix) {
        if (from < 0 || from + prefix.length > a.length) return false;
        for (int i = 0; i < prefix.length; i++) if (a[from + i] != prefix[i]) return false;
        return true;
    }

    static int indexOf(byte[] a, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (a[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Last path segment of a client file name, if it only holds [A-Za-z0-9._-]; else null. */
    static String safeFileName(String raw) {
        String n = raw.substring(Math.max(raw.lastIndexOf('/'), raw.lastIndexOf('\\')) + 1);
        if (n.isEmpty() || n.startsWith(".") || !n.matches("[A-Za-z0-9._-]+")) return null;
        return n;
    }

    // ---------------------------------------------------------------- replies and JSON

    static final class Reply {
        final int status; final String type, body; String note;
        Reply(int status, String type, String body) { this.status = status; this.type = type; this.body = body; }
        Reply note(String n) { this.note = n; return this; }
    }

    static final class BadRequest extends RuntimeException {
        BadRequest(String m) { super(m); }
    }

    static Reply json(int status, boolean result, String message) {
        return new Reply(status, "application/json; charset=utf-8",
                "{\"result\":" + result + ",\"message\":" + q(message) + "}");
    }

    /** A JSON string literal. */
    static String q(String s) {
        StringBuilder b = new StringBuilder(s.length() + 2).append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
