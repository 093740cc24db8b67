// Stand-in for the app's backend server: a JDK HTTP server on loopback that answers the app's JSON
// actions from in-memory state seeded from a data file (stubs/backend/seed.json).
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BackendServer {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public static final class Courier {
        public String username, password, firstName, lastName, clientTitle, fcmToken;
        public boolean reportLocation;
        public int locationReportInterval;
        public Double latitude, longitude;
        public List<Payment> payments = new ArrayList<>();
        public List<Expense> expenses = new ArrayList<>();
    }

    /** A payment taken by a courier: its method (name), amount and date. */
    public static final class Payment {
        public String name, amount, date;
    }

    public static final class Expense {
        public long id;
        public String title, description, price, date;
    }

    /** An order: its push data (the push keys, as strings) and what couriers did with it. */
    public static final class Order {
        public Map<String, String> data = new LinkedHashMap<>();
        public Set<String> seenBy = new HashSet<>(), removedBy = new HashSet<>();
        public String takenBy, takenAt, completedBy, completedAt;

        public long id() {
            return Long.parseLong(data.get("notification_id"));
        }
    }

    public static final class State {
        public List<Courier> couriers = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public final Map<String, String> tokens = new HashMap<>();
        long nextId = 1;

        public Courier courier(String username) {
            return couriers.stream().filter(c -> c.username.equals(username)).findFirst().orElse(null);
        }

        public Order order(long id) {
            return orders.stream().filter(o -> o.id() == id).findFirst().orElse(null);
        }
    }

    private final HttpServer http;
    private final State state;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return start(port, reader);
        }
    }

    public static BackendServer start(int port, Reader seed) throws IOException {
        State state = GSON.fromJson(seed, State.class);
        for (Order o : state.orders) {
            state.nextId = Math.max(state.nextId, o.id() + 1);
        }
        for (Courier c : state.couriers) {
            for (Expense e : c.expenses) {
                state.nextId = Math.max(state.nextId, e.id + 1);
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, state);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /**
     * Adds a new order from the given push data (notification_id and date are made when absent)
     * and returns its full push data, ready to be delivered as a push.
     */
    public synchronized Map<String, String> addOrder(Map<String, String> data) {
        Order order = new Order();
        order.data.put("notification_id", String.valueOf(state.nextId++));
        order.data.put("date", LocalDateTime.now().format(DATE));
        order.data.putAll(data);
        state.orders.add(order);
        return new LinkedHashMap<>(order.data);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                reply = result(false, "Doar POST");
            } else {
                JsonObject request = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (this) {
                    reply = answer(request);
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = result(false, "Cerere invalida: " + e.getMessage());
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(JsonObject r) {
        String action = str(r, "action");
        if ("login".equals(action)) {
            Courier c = state.courier(String.valueOf(str(r, "username")));
            if (c == null || !c.password.equals(str(r, "password"))) {
                return result(false, "Utilizator sau parola incorecta");
            }
            String token = UUID.randomUUID().toString();
            state.tokens.put(token, c.username);
            Map<String, Object> m = result(true, "Autentificare reusita");
            m.put("auth_token", token);
            m.put("location_report_interval", c.locationReportInterval);
            m.put("client_title", c.clientTitle);
            m.put("user_firstname", c.firstName);
            m.put("user_lastname", c.lastName);
            return m;
        }
        String username = state.tokens.get(String.valueOf(str(r, "auth_token")));
        if (username == null) {
            return result(false, "Sesiune invalida, autentificati-va din nou");
        }
        Courier c = state.courier(username);
        if (action == null) {
            return result(false, "Actiune lipsa");
        }
        switch (action) {
            case "logout":
                state.tokens.remove(str(r, "auth_token"));
                return result(true, "Delogare reusita");
            case "set_fcm_token":
                c.fcmToken = str(r, "fcm_token");
                return result(true, "Token salvat");
            case "get_order_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order o : state.orders) {
                    if (o.completedBy == null && !o.removedBy.contains(username)
                            && (o.takenBy == null || o.takenBy.equals(username))) {
                        list.add(json(o, username));
                    }
                }
                Map<String, Object> m = result(true, "");
                m.put("orders", list);
                m.put("client_title", c.clientTitle);
                m.put("user_firstname", c.firstName);
                m.put("user_lastname", c.lastName);
                m.put("report_location", c.reportLocation);
                return m;
            }
            case "get_order_list_completed":
            case "get_takeover_list": {
                boolean completed = action.equals("get_order_list_completed");
                LocalDateTime from = time(r.get("from"), false), to = time(r.get("to"), true);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order o : state.orders) {
                    boolean mine = completed ? username.equals(o.completedBy)
                            : username.equals(o.takenBy) && o.completedBy == null && !o.removedBy.contains(username);
                    if (mine && within(completed ? o.completedAt : o.takenAt, from, to)) {
                        list.add(json(o, username));
                    }
                }
                Map<String, Object> m = result(true, "");
                m.put("orders", list);
                return m;
            }
            case "read_notification":
            case "remove_notification":
            case "takeover_order":
            case "complete_order":
            case "set_notification_location":
                return orderAction(action, r, c);
            case "read_notification_all":
            case "remove_notification_all":
                for (Order o : state.orders) {
                    if (o.takenBy == null || o.takenBy.equals(username)) {
                        (action.startsWith("read") ? o.seenBy : o.removedBy).add(username);
                    }
                }
                return result(true, action.startsWith("read") ? "Comenzi marcate ca citite" : "Comenzi sterse");
            case "deliveryman_total_sales": {
                LocalDateTime from = time(r.get("date_from"), false), to = time(r.get("date_to"), true);
                Map<String, BigDecimal> byName = new LinkedHashMap<>();
                BigDecimal total = BigDecimal.ZERO;
                for (Payment p : c.payments) {
                    if (within(p.date, from, to)) {
                        byName.merge(p.name, new BigDecimal(p.amount), BigDecimal::add);
                        total = total.add(new BigDecimal(p.amount));
                    }
                }
                List<Map<String, String>> list = new ArrayList<>();
                byName.forEach((name, sum) -> list.add(Map.of("name", name, "total", plain(sum))));
                Map<String, Object> m = result(true, "");
                m.put("payments", list);
                m.put("total", plain(total));
                return m;
            }
            case "expense_filter": {
                LocalDateTime from = time(r.get("from"), false), to = time(r.get("to"), true);
                List<Expense> list = new ArrayList<>();
                for (Expense e : c.expenses) {
                    if (within(e.date, from, to)) {
                        list.add(e);
                    }
                }
                Map<String, Object> m = result(true, "");
                m.put("expenses", list);
                return m;
            }
            case "expense_add":
            case "expense_edit": {
                Expense e = new Expense();
                if (action.equals("expense_edit")) {
                    e = expense(c, r);
                    if (e == null) {
                        return result(false, "Cheltuiala nu exista");
                    }
                } else {
                    e.id = state.nextId++;
                    c.expenses.add(e);
                }
                e.title = str(r, "title");
                e.description = str(r, "description");
                e.price = str(r, "price");
                e.date = time(r.get("date"), false).format(DATE);
                return result(true, action.equals("expense_add") ? "Cheltuiala adaugata" : "Cheltuiala modificata");
            }
            case "expense_delete":
                return c.expenses.remove(expense(c, r))
                        ? result(true, "Cheltuiala stearsa") : result(false, "Cheltuiala nu exista");
            case "change_password":
                if (!c.password.equals(str(r, "old_password"))) {
                    return result(false, "Parola veche este incorecta");
                }
                c.password = str(r, "new_password");
                return result(true, "Parola a fost schimbata");
            case "send_location": {
                c.latitude = r.get("latitude").getAsDouble();
                c.longitude = r.get("longitude").getAsDouble();
                Map<String, Object> m = result(true, "Locatie primita");
                if (c.reportLocation) {
                    m.put("location_report_interval", c.locationReportInterval);
                }
                return m;
            }
            default:
                return result(false, "Actiune necunoscuta: " + action);
        }
    }

    private Map<String, Object> orderAction(String action, JsonObject r, Courier c) {
        Order o = r.has("notification_id") ? state.order(r.get("notification_id").getAsLong()) : null;
        if (o == null || o.removedBy.contains(c.username)) {
            return result(false, "Comanda nu exista");
        }
        if (o.takenBy != null && !o.takenBy.equals(c.username)) {
            return result(false, "Comanda a fost preluata de alt curier");
        }
        if (o.completedBy != null) {
            return result(false, "Comanda a fost deja finalizata");
        }
        String now = LocalDateTime.now().format(DATE);
        switch (action) {
            case "read_notification":
                o.seenBy.add(c.username);
                return result(true, "Comanda citita");
            case "remove_notification":
                o.removedBy.add(c.username);
                return result(true, "Comanda stearsa");
            case "takeover_order":
                if (o.takenBy != null) {
                    return result(false, "Comanda este deja preluata");
                }
                o.takenBy = c.username;
                o.takenAt = now;
                return result(true, "Comanda a fost preluata");
            case "complete_order": {
                o.completedBy = c.username;
                o.completedAt = now;
                Payment p = new Payment();
                p.name = Boolean.parseBoolean(o.data.get("order_is_online")) ? "Online" : "Numerar";
                p.amount = o.data.getOrDefault("order_total", "0");
                p.date = now;
                c.payments.add(p);
                return result(true, "Comanda a fost finalizata");
            }
            default:
                o.data.put("latitude", r.get("latitude").getAsString());
                o.data.put("longitude", r.get("longitude").getAsString());
                if (r.has("address") && !r.get("address").isJsonNull()) {
                    o.data.put("address", r.get("address").getAsString());
                }
                return result(true, "Locatia comenzii a fost salvata");
        }
    }

    private static Map<String, Object> json(Order o, String username) {
        Map<String, Object> m = new LinkedHashMap<>(o.data);
        m.put("notification_id", o.id());
        m.put("order_total", Double.valueOf(o.data.getOrDefault("order_total", "0")));
        m.put("order_is_ready", Boolean.parseBoolean(o.data.get("order_is_ready")));
        m.put("order_is_online", Boolean.parseBoolean(o.data.get("order_is_online")));
        m.put("seen", o.seenBy.contains(username));
        m.put("my_order", username.equals(o.takenBy));
        return m;
    }

    private static Expense expense(Courier c, JsonObject r) {
        long id = r.get("id").getAsLong();
        return c.expenses.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("message", message);
        return m;
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    private static String str(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Reads a date sent as "yyyy-MM-dd HH:mm[:ss]" or as epoch milliseconds; an end bound without seconds takes the whole minute. */
    static LocalDateTime time(JsonElement e, boolean end) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(e.getAsLong()), ZoneId.systemDefault());
        }
        String s = e.getAsString().trim();
        if (s.length() > 16) {
            return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"));
        }
        LocalDateTime t = LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm"));
        return end ? t.plusSeconds(59) : t;
    }

    private static boolean within(String date, LocalDateTime from, LocalDateTime to) {
        if (date == null) {
            return false;
        }
        LocalDateTime t = LocalDateTime.parse(date, DATE);
        return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
    }

    /** Runs the server on its own: {@code BackendServer [port] [seed file]}. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json"));
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }
}
