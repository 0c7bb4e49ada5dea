// Stands in for the app's backend (its real server can't be had here); the converter inside is a plain stand-in renderer, not a CAD/PDF engine.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** In-memory HTTP backend on 127.0.0.1. Every JSON answer is {"code":int,"msg":string,"data":...}; code 1 = ok. */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Set<String> TYPES = new HashSet<>(Arrays.asList(
            "cad2img", "pdftocad", "cadversion", "cadtopdf", "cadtodwf", "unzip", "pdfsplit"));

    private final List<String> bannerImages;
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int userSeq, recordSeq;
    private HttpServer http;
    private ExecutorService pool;

    private static final class User {
        final String id, mobile, nickname;
        String isvip = "0", vipType = "0", vipTimes = "0", token;
        Map<String, Object> vip;                                            // null for non-members
        final List<Map<String, String>> records = new ArrayList<>();       // newest first
        User(String id, String mobile) {
            this.id = id; this.mobile = mobile; this.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        }
    }

    public BackendServer(List<String> bannerImages) {
        this.bannerImages = bannerImages == null ? new ArrayList<>() : new ArrayList<>(bannerImages);
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port; see {@link #port()}). */
    public synchronized void start(int port) {
        try { http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); pool.shutdownNow(); http = null; }
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    // ---- test-only calls ----

    /** Billing stand-in: makes the user (created if unknown) a member with the given package. */
    public synchronized void setPackage(String mobile, String name, String vipType, String exptime, String vipTimes,
                                        Map<String, String> packageAuth) {
        User u = user(mobile);
        u.isvip = "1"; u.vipType = vipType; u.vipTimes = vipTimes;
        u.vip = map("name", name, "exptime", exptime,
                "package_auth", packageAuth == null ? new LinkedHashMap<>() : new LinkedHashMap<>(packageAuth));
    }

    /** Copies of the user's records, newest first (id, filekey, name, remark, type, status, time). */
    public synchronized List<Map<String, String>> records(String mobile) {
        List<Map<String, String>> out = new ArrayList<>();
        User u = usersByMobile.get(mobile);
        if (u != null) for (Map<String, String> r : u.records) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** The token the latest sign-in of that user gave, or null. */
    public synchronized String tokenOf(String mobile) {
        User u = usersByMobile.get(mobile);
        return u == null ? null : u.token;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            switch (ex.getRequestURI().getPath().replaceAll("/+$", "")) {
                case "/api/banner": banner(ex); break;
                case "/api/login": login(ex, r); break;
                case "/api/my": my(ex, r); break;
                case "/api/files": files(ex, r); break;
                case "/api/delFile": delFile(ex, r); break;
                case "/api/createRecord": createRecord(ex, r); break;
                case "/api/upRecord": upRecord(ex, r); break;
                case "/api/convert": convert(ex, r); break;
                default: json(ex, 404, 0, "接口不存在", null);
            }
        } catch (RuntimeException | IOException e) {
            json(ex, 500, 0, "服务器错误", null);   // if the headers are already out, this throws and the exchange is dropped
        } finally {
            ex.close();
        }
    }

    private void banner(HttpExchange ex) throws IOException {
        if (bannerImages.isEmpty()) { json(ex, 200, 0, "暂无轮播图", null); return; }
        List<Map<String, String>> list = new ArrayList<>();
        for (String url : bannerImages) list.add(Collections.singletonMap("image", url));
        json(ex, 200, 1, "ok", list);
    }

    private void login(HttpExchange ex, Req r) throws IOException {
        String mobile = r.param("mobile").trim();
        if (mobile.isEmpty()) { json(ex, 200, 0, "手机号不能为空", null); return; }
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            User u = user(mobile);
            u.token = token;
            usersByToken.put(token, u);
        }
        json(ex, 200, 1, "登录成功", Collections.singletonMap("token", token));
    }

    private void my(HttpExchange ex, Req r) throws IOException {
        Map<String, Object> d;
        synchronized (this) {
            User u = usersByToken.get(r.token);
            if (u == null) { json(ex, 200, 401, "请重新登录", null); return; }
            d = map("user_id", u.id, "nickname", u.nickname, "avatar", "", "mobile", u.mobile, "isvip", u.isvip,
                    "vip_type", u.vipType, "vip_times", u.vipTimes, "free_times", "0", "have_singleday_package", "0",
                    "vip", u.vip);   // setPackage replaces u.vip wholesale, never mutates it
        }
        json(ex, 200, 1, "ok", d);
    }

    private void files(HttpExchange ex, Req r) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        synchronized (this) {
            User u = usersByToken.get(r.token);
            if (u == null) { json(ex, 200, 401, "请重新登录", null); return; }
            for (Map<String, String> rec : u.records) list.add(new LinkedHashMap<>(rec));
        }
        json(ex, 200, 1, "ok", Collections.singletonMap("list", list));
    }

    private void delFile(HttpExchange ex, Req r) throws IOException {
        Set<String> ids = new HashSet<>();
        for (String id : r.param("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        synchronized (this) {
            User u = usersByToken.get(r.token);
            if (u == null) { json(ex, 200, 401, "请重新登录", null); return; }
            u.records.removeIf(rec -> ids.contains(rec.get("id")));
        }
        json(ex, 200, 1, "删除成功", null);
    }

    private void createRecord(HttpExchange ex, Req r) throws IOException {
        Map<String, String> rec;
        synchronized (this) {
            User u = usersByToken.get(r.token);
            if (u == null) { json(ex, 200, 401, "请重新登录", null); return; }
            rec = map("id", String.valueOf(++recordSeq), "filekey", r.param("filekey"), "name", r.param("name"),
                    "remark", r.param("name"), "type", r.param("type"), "status", "1", "time", LocalDateTime.now().format(TIME));
            u.records.add(0, rec);
        }
        json(ex, 200, 1, "ok", Collections.singletonMap("id", rec.get("id")));
    }

    private void upRecord(HttpExchange ex, Req r) throws IOException {
        String key = r.param("filekey");
        boolean found = false;
        synchronized (this) {
            User own = usersByToken.get(r.token);
            List<User> search = new ArrayList<>();
            if (own != null) search.add(own);
            search.addAll(usersByMobile.values());
            for (User u : search)
                for (Map<String, String> rec : u.records)
                    if (!found && !key.isEmpty() && key.equals(rec.get("filekey"))) { rec.put("status", r.param("status")); found = true; }
        }
        if (found) json(ex, 200, 1, "ok", null); else json(ex, 200, 0, "记录不存在", null);
    }

    private User user(String mobile) {   // callers hold the lock
        return usersByMobile.computeIfAbsent(mobile, m -> new User(String.valueOf(++userSeq), m));
    }

    // ---- the stand-in converter ----

    private void convert(HttpExchange ex, Req r) throws IOException {
        String type = r.param("type");
        if (r.file == null || r.file.length == 0 || !TYPES.contains(type)) { json(ex, 400, 0, "转换失败", null); return; }
        String src = r.fileName.replaceAll(".*[/\\\\]", "");
        String base = src.contains(".") ? src.substring(0, src.lastIndexOf('.')) : src;
        String format = r.param("format").toLowerCase(Locale.ROOT).replace(".", "");
        if (format.isEmpty()) format = type.equals("cad2img") ? "jpg" : type.equals("cadtopdf") ? "pdf" : type.equals("cadtodwf") ? "dwf" : "dwg";
        byte[] out;
        String ext = "zip";
        switch (type) {
            case "cad2img": out = renderLayouts(r, format); break;
            case "unzip": out = repack(r.file); break;
            case "pdfsplit": {
                Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(new String(r.file, ISO_8859_1));
                int pages = 0;
                while (m.find()) pages++;
                Map<String, byte[]> entries = new LinkedHashMap<>();
                for (int i = 1; i <= Math.max(1, pages); i++)
                    entries.put(base + "_" + i + ".pdf", pdf("Page " + i + " of " + Math.max(1, pages), "source: " + src));
                out = zip(entries);
                break;
            }
            default:
                ext = format;
                out = format.equals("pdf") ? pdf("Converted by the stand-in (" + type + ")", "source: " + src, "size: " + r.file.length + " bytes")
                        : (format.toUpperCase(Locale.ROOT) + " version " + (r.param("version").isEmpty() ? "default" : r.param("version"))
                        + "\nsource: " + src + "\nsize: " + r.file.length + " bytes\ntype: " + type + "\n").getBytes(UTF_8);
        }
        if (out == null) { json(ex, 400, 0, "转换失败", null); return; }
        ex.getResponseHeaders().set("Content-Disposition",
                "attachment; filename*=UTF-8''" + URLEncoder.encode(base + "." + ext, "UTF-8").replace("+", "%20"));
        send(ex, 200, "application/octet-stream", out);
    }

    /** One plain image per layout (Layout1..N per "LAYOUT" in the upload, else "Model"), zipped; null if format unwritable. */
    private static byte[] renderLayouts(Req r, String format) throws IOException {
        String text = new String(r.file, ISO_8859_1);
        int n = 0;
        for (int i = text.indexOf("LAYOUT"); i >= 0; i = text.indexOf("LAYOUT", i + 6)) n++;
        int w = clamp(r.param("width"), 800), h = clamp(r.param("height"), 600);
        Color bg;
        try { String c = r.param("bg").trim(); bg = Color.decode(c.startsWith("#") ? c : "#" + c); }
        catch (RuntimeException e) { bg = Color.WHITE; }
        boolean darkBg = bg.getRed() * 299 + bg.getGreen() * 587 + bg.getBlue() * 114 < 128_000;
        Color ink = "1".equals(r.param("color")) ? new Color(220, 40, 40) : darkBg ? Color.WHITE : Color.BLACK;
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (int i = 1; i <= Math.max(1, n); i++) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(bg); g.fillRect(0, 0, w, h);
            int m = Math.min(w, h) / 20;
            g.setColor(ink);
            g.setStroke(new BasicStroke(Math.max(1, Math.min(w, h) / 200f)));
            if (w > 2 * m + 1 && h > 2 * m + 1) g.drawRect(m, m, w - 2 * m - 1, h - 2 * m - 1);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (!ImageIO.write(img, format, bytes)) return null;
            entries.put((n == 0 ? "Model" : "Layout" + i) + "." + format, bytes.toByteArray());
        }
        return zip(entries);
    }

    private static int clamp(String s, int dflt) {
        try { return Math.max(1, Math.min(4096, Integer.parseInt(s.trim()))); }
        catch (NumberFormatException e) { return dflt; }
    }

    /** The uploaded zip's entries re-packed into a new zip; null if the upload is not a zip. */
    private static byte[] repack(byte[] in) throws IOException {
        if (in.length < 4 || in[0] != 'P' || in[1] != 'K') return null;
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; )
                if (!e.isDirectory()) entries.putIfAbsent(e.getName(), z.readAllBytes());
        } catch (IllegalArgumentException | IOException e) { return null; }
        return zip(entries);
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) { z.putNextEntry(new ZipEntry(e.getKey())); z.write(e.getValue()); z.closeEntry(); }
        }
        return bytes.toByteArray();
    }

    /** A minimal valid one-page PDF showing the given lines (non-ASCII shown as '?'). */
    static byte[] pdf(String... lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines)
            content.append('(').append(l.replaceAll("[^\\x20-\\x7E]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        content.append("ET\n");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(ISO_8859_1);
    }

    // ---- request parsing and replies ----

    /** Query + form (urlencoded or multipart text parts) parameters, the uploaded file, and the token (header, else parameter). */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        String fileName = "", token;
        byte[] file;

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct);
            if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/") && b.find()) multipart(body, b.group(1).trim());
            else if (ct.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) form(new String(body, UTF_8));
            String t = ex.getRequestHeaders().getFirst("token");
            token = t != null && !t.isEmpty() ? t : param("token");
        }

        String param(String name) { return params.getOrDefault(name, ""); }

        private void form(String s) throws IOException {
            if (s == null) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(ISO_8859_1), blank = {'\r', '\n', '\r', '\n'};
            for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
                int start = pos + delim.length, next = indexOf(body, delim, start);
                if (next < 0 || (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')) break;
                int headEnd = indexOf(body, blank, start);
                if (headEnd >= 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, UTF_8);
                    int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
                    byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                    String name = attr(head, "(?<![A-Za-z])name"), filename = attr(head, "filename");
                    if (filename != null) {
                        if (file == null || "file".equals(name)) { file = content; fileName = filename; }
                    } else if (name != null) {
                        params.put(name, new String(content, UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("(?i)" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    private static void json(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(map("code", code, "msg", msg, "data", data)).getBytes(UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... keysAndValues) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
