// Stand-in for the app's loan server, which cannot be had. Used by the tests and the start command;
// it keeps its state in memory, loaded from seed.json beside it, and serves the pages in page/.
package loanserver;

import com.drarerel.cintauang.common.ConstantValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Answers every URL of ConstantValue on 127.0.0.1, plus "pay", "aut/submit" and "page/*.html". */
public final class LoanServer {

    private static final Gson GSON = new Gson();
    private static final long CODE_LIFE = 6 * 3600_000L;
    private static final long CHECK_GAP = 30 * 60_000L;
    private static final String NO_LOGIN = "Silakan masuk terlebih dahulu";
    private static final String PWD_DIFFER = "Pengaturan dua kali kata sandi tidak konsisten";
    /** Endpoints that need a valid token. */
    private static final Map<String, Function<Map<String, String>, JsonObject>> SIGNED_IN = Map.ofEntries(
            Map.entry("user/logout", LoanServer::logout),
            Map.entry("user/setDealPwd", LoanServer::setDealPwd),
            Map.entry("user/resetDealPwd", LoanServer::resetDealPwd),
            Map.entry("user/feedback", LoanServer::feedback),
            Map.entry("loan/list", p -> loans(p, l -> true)),
            Map.entry("loan/shouldRepay", p -> loans(p, l -> l.status >= 2 && l.status <= 4)),
            Map.entry("loan/product", LoanServer::products),
            Map.entry("loan/apply", LoanServer::apply),
            Map.entry("repay/code", LoanServer::repayCode),
            Map.entry("repay/info", LoanServer::repayInfo),
            Map.entry("aut/status", LoanServer::autStatus));

    private static HttpServer server;
    private static String base = "/";
    private static User user;
    private static List<Loan> loans;
    private static List<Product> products;
    private static final Set<String> tokens = new HashSet<>();
    private static final Map<String, PayCode> codes = new HashMap<>();
    private static final Map<String, Long> lastChecks = new HashMap<>();
    private static final List<String> feedbacks = new ArrayList<>();
    private static final List<String> behaviors = new ArrayList<>();

    private LoanServer() {
    }

    /** Starts the server unless it runs; loads the seed on the first start. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        if (user == null) {
            reset();
        }
        URI host = URI.create(ConstantValue.HOST);
        base = host.getPath() == null || host.getPath().isEmpty() ? "/" : host.getPath();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", host.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + host.getPort(), e);
        }
        server.createContext("/", LoanServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "loanserver");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits the daemon flag of the thread that starts the server.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Stops listening, keeping the state, so that a test can play an unreachable server. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the state from the seed (tokens, codes, feedback and events are dropped). */
    public static synchronized void reset() {
        JsonObject seed;
        try (InputStream in = LoanServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed.json", e);
        }
        user = GSON.fromJson(seed.get("user"), User.class);
        loans = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("loans")) {
            Loan loan = GSON.fromJson(e, Loan.class);
            LocalDate applied = LocalDate.now().minusDays(e.getAsJsonObject().get("applyDaysAgo").getAsInt());
            loan.applyDate = applied.toString();
            loan.dueDate = applied.plusDays(loan.days).toString();
            loans.add(loan);
        }
        products = new ArrayList<>();
        seed.getAsJsonArray("products").forEach(e -> products.add(GSON.fromJson(e, Product.class)));
        tokens.clear();
        codes.clear();
        lastChecks.clear();
        feedbacks.clear();
        behaviors.clear();
    }

    /** The feedback texts received so far. */
    public static List<String> feedbacks() {
        synchronized (LoanServer.class) {
            return new ArrayList<>(feedbacks);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Loan server stand-in listening on http://127.0.0.1:"
                + server.getAddress().getPort() + base);
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(base)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            path = path.substring(base.length());
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (path.startsWith("page/")) {
                page(ex, path.substring(5), p.getOrDefault("token", ""));
            } else if (path.equals("aut/submit")) {
                send(ex, 200, "text/html", html(autSubmit(p)));
            } else {
                JsonObject reply = api(path, p);
                if (reply == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, 200, "application/json", reply.toString());
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> p = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return p;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void page(HttpExchange ex, String name, String token) throws IOException {
        InputStream in = name.matches("[a-z0-9_]+\\.html") ? LoanServer.class.getResourceAsStream("page/" + name) : null;
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        try (in) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            send(ex, 200, "text/html", text.replace("${token}", escape(token)));
        }
    }

    private static String html(String message) {
        return "<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\"><title>" + message
                + "</title></head><body><h3>" + message + "</h3></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- endpoints ----

    private static synchronized JsonObject api(String path, Map<String, String> p) {
        switch (path) {
            case "user/login":
                return login(p);
            case "user/behavior":
                behaviors.add(p.getOrDefault("event", "") + ": " + p.getOrDefault("desc", ""));
                return ok(new JsonObject());
            case "pay":
                return pay(p);
            default:
                Function<Map<String, String>, JsonObject> endpoint = SIGNED_IN.get(path);
                if (endpoint == null) {
                    return null;
                }
                return tokens.contains(p.getOrDefault("token", "")) ? endpoint.apply(p) : fail(-1, NO_LOGIN);
        }
    }

    private static JsonObject login(Map<String, String> p) {
        if (!user.phone.equals(p.get("phone")) || !user.password.equals(p.get("password"))) {
            return fail(0, "Nomor telepon atau kata sandi salah");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject info = new JsonObject();
        info.addProperty("phone", user.phone);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("servicePhone", user.servicePhone);
        r.addProperty("bankCode", user.bankCode);
        r.addProperty("bankName", user.bankName);
        r.add("userInfo", info);
        return ok(r);
    }

    private static JsonObject logout(Map<String, String> p) {
        tokens.remove(p.get("token"));
        return ok(new JsonObject());
    }

    private static JsonObject setDealPwd(Map<String, String> p) {
        String pwd = p.getOrDefault("newpwd", "");
        if (pwd.isEmpty()) {
            return fail(0, "Kata sandi tidak boleh kosong");
        }
        if (!pwd.equals(p.get("confirmpwd"))) {
            return fail(0, PWD_DIFFER);
        }
        user.dealPwd = pwd;
        return ok(new JsonObject());
    }

    private static JsonObject resetDealPwd(Map<String, String> p) {
        if (user.dealPwd == null || !user.dealPwd.equals(p.get("pwd"))) {
            return fail(0, "Kata sandi lama salah");
        }
        return setDealPwd(p);
    }

    private static JsonObject feedback(Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return fail(0, "Isi tidak boleh kosong");
        }
        feedbacks.add(content);
        return ok(new JsonObject());
    }

    /** One page of the user's loans that pass {@code kind} and the "status" field (-1 = all), newest first. */
    private static JsonObject loans(Map<String, String> p, Predicate<Loan> kind) {
        int status = num(p, "status", -1);
        int pageNo = Math.max(1, num(p, "pageNo", 1));
        int size = num(p, "pageSize", 10);
        int pageSize = size < 1 ? 10 : size;
        List<Loan> hits = loans.stream()
                .filter(kind.and(l -> status == -1 || l.status == status))
                .skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                .collect(Collectors.toList());
        return list(GSON.toJsonTree(hits).getAsJsonArray());
    }

    private static JsonObject products(Map<String, String> p) {
        return list(GSON.toJsonTree(products).getAsJsonArray());
    }

    private static JsonObject apply(Map<String, String> p) {
        int id = num(p, "productId", -1);
        Product product = products.stream().filter(x -> x.productId == id).findFirst().orElse(null);
        if (product == null) {
            return fail(0, "Produk tidak ditemukan");
        }
        Loan loan = new Loan();
        loan.orderNo = "CU" + (1001 + loans.size());
        loan.amount = product.amount;
        loan.repayAmount = product.repayAmount;
        loan.days = product.days;
        loan.applyDate = LocalDate.now().toString();
        loan.dueDate = LocalDate.now().plusDays(product.days).toString();
        loan.overdueFee = "0";
        loans.add(0, loan);
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", loan.orderNo);
        return ok(r);
    }

    /** With a type ("otc" or "atm") answers the order's live code of that type or makes one; without, the last code. */
    private static JsonObject repayCode(Map<String, String> p) {
        Loan loan = loan(p.get("orderNo"));
        if (loan == null) {
            return fail(0, "Pesanan tidak ditemukan");
        }
        String type = p.getOrDefault("type", "");
        long now = System.currentTimeMillis();
        PayCode code = codes.get(loan.orderNo);
        if (type.isEmpty()) {
            if (code == null) {
                return fail(0, "Kode pembayaran belum dibuat");
            }
        } else if (type.equals("otc") || type.equals("atm")) {
            if (code == null || !code.type.equals(type) || now > code.created + CODE_LIFE) {
                code = new PayCode(type, digits(type.equals("otc") ? 12 : 16), now);
                codes.put(loan.orderNo, code);
            }
        } else {
            return fail(0, "Jenis pembayaran tidak dikenal");
        }
        Long checked = lastChecks.get(loan.orderNo);
        JsonObject cont = new JsonObject();
        cont.addProperty("code", code.code);
        cont.addProperty("type", code.type);
        cont.addProperty("repayAmount", loan.repayAmount);
        cont.addProperty("leaveTime", seconds(code.created + CODE_LIFE - now));
        cont.addProperty("lastQueryTime", checked == null ? 0 : seconds(checked + CHECK_GAP - now));
        return cont(cont);
    }

    private static JsonObject repayInfo(Map<String, String> p) {
        Loan loan = loan(p.get("orderNo"));
        if (loan == null) {
            return fail(0, "Pesanan tidak ditemukan");
        }
        lastChecks.put(loan.orderNo, System.currentTimeMillis());
        JsonObject cont = new JsonObject();
        cont.addProperty("repayStatus", loan.status == 7 ? 1 : 0);
        return cont(cont);
    }

    private static JsonObject autStatus(Map<String, String> p) {
        return list(GSON.toJsonTree(user.aut).getAsJsonArray());
    }

    /** The store or bank side: the loan of a valid payment code is repaid. */
    private static JsonObject pay(Map<String, String> p) {
        String given = p.getOrDefault("code", "");
        Map.Entry<String, PayCode> hit = codes.entrySet().stream()
                .filter(e -> e.getValue().code.equals(given)).findFirst().orElse(null);
        if (hit == null) {
            return fail(0, "Kode pembayaran tidak dikenal");
        }
        if (System.currentTimeMillis() > hit.getValue().created + CODE_LIFE) {
            return fail(0, "Kode pembayaran sudah kedaluwarsa");
        }
        Loan loan = loan(hit.getKey());
        if (loan.status == 7) {
            return fail(0, "Pesanan sudah lunas");
        }
        loan.status = 7;
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", loan.orderNo);
        return ok(r);
    }

    /** The form of page/autN.html: marks step N done for the user of the token; answers a message. */
    private static synchronized String autSubmit(Map<String, String> p) {
        int step = num(p, "step", 0);
        if (!tokens.contains(p.getOrDefault("token", ""))) {
            return NO_LOGIN;
        }
        if (step < 1 || step > user.aut.length) {
            return "Langkah tidak dikenal";
        }
        if (user.aut[step - 1] == 2) {
            return "Langkah ini dibekukan";
        }
        user.aut[step - 1] = 1;
        return "Terkirim";
    }

    // ---- helpers ----

    private static Loan loan(String orderNo) {
        return loans.stream().filter(l -> l.orderNo.equals(orderNo)).findFirst().orElse(null);
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whole seconds left until {@code millis} from now, rounded up, not below 0. */
    private static long seconds(long millis) {
        return millis <= 0 ? 0 : (millis + 999) / 1000;
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder().append(ThreadLocalRandom.current().nextInt(1, 10));
        while (s.length() < n) {
            s.append(ThreadLocalRandom.current().nextInt(10));
        }
        return s.toString();
    }

    private static JsonObject list(JsonArray items) {
        JsonObject r = new JsonObject();
        r.add("list", items);
        return ok(r);
    }

    private static JsonObject cont(JsonObject cont) {
        JsonObject r = new JsonObject();
        r.add("cont", cont);
        return ok(r);
    }

    private static JsonObject ok(JsonObject response) {
        return reply(1, "Sukses", response);
    }

    private static JsonObject fail(int code, String msg) {
        return reply(code, msg, new JsonObject());
    }

    private static JsonObject reply(int code, String msg, JsonObject response) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("response", response);
        return r;
    }

    // ---- state ----

    private static final class User {
        String phone;
        String password;
        String dealPwd;
        String servicePhone;
        String bankCode;
        String bankName;
        int[] aut;
    }

    /** A loan row, as it goes on the wire. */
    private static final class Loan {
        String orderNo;
        String amount;
        String repayAmount;
        int days;
        String applyDate;
        String dueDate;
        int status;
        int overdueDays;
        String overdueFee;
    }

    private static final class Product {
        int productId;
        String amount;
        int days;
        String receiveAmount;
        String repayAmount;
    }

    private static final class PayCode {
        final String type;
        final String code;
        final long created;

        PayCode(String type, String code, long created) {
            this.type = type;
            this.code = code;
            this.created = created;
        }
    }
}
