package com.evlatix.sohoj.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small in-memory stand-in for the Sohoj app's PHP backend, for local runs and tests. It is not the real
 * backend: it keeps accounts, OTP codes, cards and history in memory only and serves /API/<script>.php on
 * 127.0.0.1. OTP codes are "sent" by printing them on the console.
 *
 * Start: java stubs/SohojBackend.java <port> [--version N] [--apk-url U] [--account mobile:name:pin:balance]...
 * Tests: SohojBackend.start(0), then point the app at baseUrl() and call stop() at the end.
 */
public final class SohojBackend {

    private static final String WRONG_PIN = "\u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8!";
    private static final String LOW_BALANCE = "\u0985\u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8!";
    private static final String NO_ACCOUNT = "\u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf!";
    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] OPERATORS = {"GP", "BL", "ROBI", "AIRTEL", "TELETALK"};

    // Catalogues. Offers: type, title, validity, price, cashback, income (one per offer sheet tab).
    private static final String[][] OFFERS = {
        {"Internet", "10 GB Internet", "30 Days", "498", "20", "15"},
        {"Minute", "300 Minutes", "30 Days", "268", "0", "8"},
        {"Bundle", "5 GB + 200 Minutes", "7 Days", "249", "10", "12"},
        {"Call Rate", "Call rate 45 paisa/min", "7 Days", "24", null, "0"},
        {"Daily", "1 GB Internet", "1 Day", "29", null, "2"},
        {"Entertainment", "3 GB Streaming Pack", "3 Days", "59", "5", "4"},
    };
    // Diamond packs: id, name, price.
    private static final String[][] PACKS = {
        {"1", "25 Diamond", "22"}, {"2", "50 Diamond", "40"}, {"3", "115 Diamond", "85"},
        {"4", "240 Diamond", "170"}, {"5", "Weekly Membership", "160"},
    };
    // Billers: service_type, biller_name, category_type.
    private static final String[][] BILLERS = {
        {"Electricity", "DESCO", "Prepaid"}, {"Electricity", "Palli Bidyut", "Postpaid"},
        {"Gas", "Titas Gas", "Postpaid"}, {"Water", "Dhaka WASA", "Postpaid"},
        {"Internet", "Link3", "Monthly Bill"}, {"TV / DTH", "Akash DTH", "Recharge"},
        {"Education", "Dhaka University", "Admission Fee"},
    };
    // Merchants: name, address, discount_range, mobile, map_link.
    private static final String[][] MERCHANTS = {
        {"Sohoj Mart", "Dhanmondi 27, Dhaka", "5% - 10%", "01700000001", "https://maps.example/sohoj-mart"},
        {"Cafe Rongdhonu", "Zindabazar, Sylhet", "10% - 15%", "01800000002", "https://maps.example/cafe-rongdhonu"},
        {"Boi Ghor", "Nilkhet, Dhaka", "3% - 8%", null, null},
    };

    private static final class Account {
        String mobile, name, email, nid, dob, pin, photoType;
        double balance;
        byte[] photo;
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    private static final class Card {
        String number, serial, link;
        Account owner;
    }

    private record Upload(byte[] data, String type) {}

    private static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final List<Card> cards = new ArrayList<>();
    private int versionCode = 2;
    private String apkUrl = "https://www.app-backend.example/sohoj.apk";

    private SohojBackend(HttpServer server) {
        this.server = server;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sohoj-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/API/", this::handle);
    }

    public static SohojBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        SohojBackend backend = new SohojBackend(server);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/API/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized void addAccount(String mobile, String name, String pin, double balance) {
        Account a = new Account();
        a.mobile = mobile;
        a.name = name;
        a.pin = pin;
        a.balance = round(balance);
        accounts.put(mobile, a);
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public synchronized double balance(String mobile) {
        Account a = accounts.get(mobile);
        if (a == null) throw new IllegalArgumentException("No account " + mobile);
        return a.balance;
    }

    public synchronized String cardSerial(String mobile) {
        for (Card c : cards) if (c.owner.mobile.equals(mobile)) return c.serial;
        return null;
    }

    public synchronized void setVersion(int versionCode, String apkUrl) {
        this.versionCode = versionCode;
        this.apkUrl = apkUrl;
    }

    public static void main(String[] args) throws IOException {
        SohojBackend b = start(Integer.parseInt(args[0]));
        int version = 2;
        String url = b.apkUrl;
        for (int i = 1; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--version" -> version = Integer.parseInt(args[i + 1]);
                case "--apk-url" -> url = args[i + 1];
                case "--account" -> {
                    String[] p = args[i + 1].split(":", 4);
                    b.addAccount(p[0], p[1], p[2], Double.parseDouble(p[3]));
                }
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        b.setVersion(version, url);
        System.out.println("Sohoj stand-in backend listening at " + b.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String script = ex.getRequestURI().getPath().substring("/API/".length());
            if (script.startsWith("photo/")) {
                servePhoto(ex, script.substring("photo/".length()));
                return;
            }
            Map<String, String> f = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), f);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Upload upload = null;
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                upload = parseMultipart(body, type, f);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), f);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String photoBase = host == null ? baseUrl() + "photo/" : "http://" + host + "/API/photo/";
            Object reply;
            try {
                reply = dispatch(script, f, upload, photoBase);
            } catch (Fail e) {
                reply = obj("status", "error", "message", e.getMessage());
            }
            if (reply == null) {
                send(ex, 404, JSON, json(obj("status", "error", "message", "Unknown endpoint")));
            } else {
                send(ex, 200, JSON, json(reply));
            }
        } catch (RuntimeException e) {
            send(ex, 500, JSON, json(obj("status", "error", "message", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private void servePhoto(HttpExchange ex, String mobile) throws IOException {
        byte[] data;
        String type;
        synchronized (this) {
            Account a = accounts.get(mobile);
            data = a == null ? null : a.photo;
            type = a == null ? null : a.photoType;
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- Endpoints ----

    private synchronized Object dispatch(String script, Map<String, String> f, Upload upload, String photoBase) {
        switch (script) {
            case "check_version.php":
                return obj("version_code", versionCode, "apk_url", apkUrl);
            case "send_otp.php": {
                String m = mobile(f.get("mobile_number"));
                String code = String.format("%04d", random.nextInt(10000));
                otps.put(m, code);
                System.out.println("[SMS to " + m + "] Sohoj OTP: " + code);
                return ok("OTP sent to " + m);
            }
            case "verify_otp.php": {
                String m = f.getOrDefault("mobile_number", "");
                String code = otps.get(m);
                if (code == null || !code.equals(f.get("otp"))) throw new Fail("Wrong OTP");
                otps.remove(m);
                return ok("OTP verified");
            }
            case "check_user.php": {
                Account a = accounts.get(f.getOrDefault("mobile_number", ""));
                return obj("status", "success", "message", a == null ? "Account not found" : "Account found",
                        "is_exist", a != null, "name", a == null ? null : a.name);
            }
            case "register.php":
                return register(f, upload);
            case "login.php": {
                Account a = account(f.get("mobile_number"));
                if (!a.pin.equals(f.get("pin"))) throw new Fail(WRONG_PIN);
                return obj("status", "success", "message", "Login successful", "user_name", a.name);
            }
            case "home_data.php": {
                Account a = account(f.get("mobile_number"));
                return obj("status", "success", "message", "OK", "name", a.name,
                        "profile_image", a.photo == null ? null : photoBase + a.mobile, "balance", money(a.balance));
            }
            case "get_history.php": {
                Account a = account(f.get("mobile_number"));
                return obj("status", "success", "message", a.history.isEmpty() ? "No history" : "OK",
                        "data", new ArrayList<>(a.history));
            }
            case "submit_recharge.php": {
                String to = mobile(f.get("receiver_mobile"));
                String trx = pay(f.get("sender_mobile"), f.get("pin"), amount(f.get("amount")), 0, null,
                        "RECHARGE", to, f.get("operator"));
                return obj("status", "success", "message", "Recharge successful", "trx_id", trx);
            }
            case "cash_out.php": {
                String to = mobile(f.get("receiver_mobile"));
                double amount = amount(f.get("amount"));
                String trx = pay(f.get("sender_mobile"), f.get("pin"), amount, round(amount * 0.01), null,
                        "CASH_OUT", to, f.get("operator"));
                return obj("status", "success", "message", "Cash out successful", "trx_id", trx);
            }
            case "transfer_money.php": {
                Account to = accounts.get(f.getOrDefault("receiver_mobile", ""));
                if (to == null) throw new Fail("Receiver account not found");
                String trx = pay(f.get("sender_mobile"), f.get("pin"), amount(f.get("amount")), 0, to,
                        "TRANSFER", to.mobile, null);
                return obj("status", "success", "message", "Transfer successful", "trx_id", trx);
            }
            case "submit_ff_topup.php": {
                String[] pack = null;
                for (String[] p : PACKS) if (p[0].equals(f.get("pack_id"))) pack = p;
                if (pack == null) throw new Fail("Pack not found");
                String ffid = f.getOrDefault("ffid", "").trim();
                if (ffid.isEmpty()) throw new Fail("Player ID is required");
                pay(f.get("mobile_number"), f.get("pin"), Double.parseDouble(pack[2]), 0, null, "FF_TOPUP", ffid, null);
                return ok("Top-up request successful: " + pack[1]);
            }
            case "submit_fb_ads.php":
                pay(f.get("mobile_number"), f.get("pin"), amount(f.get("total_amount")), 0, null, null, null, null);
                return ok("Ads request submitted successfully");
            case "buy_card.php":
                return buyCard(f.get("mobile"));
            case "check_card.php": {
                Account a = account(f.get("mobile"));
                List<Object> data = new ArrayList<>();
                for (Card c : cards) {
                    if (c.owner == a) {
                        data.add(obj("card_number", c.number, "nfc_serial", c.serial, "name", a.name, "forward_link", c.link));
                    }
                }
                return obj("status", "success", "data", data);
            }
            case "send_nfc_payment.php": {
                Card card = card(f.get("receiver_nfc_serial"));
                pay(f.get("sender_mobile"), f.get("pin"), amount(f.get("amount")), 0, card.owner,
                        "NFC_PAYMENT", card.owner.mobile, null);
                return ok("Payment successful to " + card.owner.name);
            }
            case "nfc_payment.php": {
                Card card = card(f.get("nfc_serial"));
                Account to = accounts.get(f.getOrDefault("receiver_mobile", ""));
                if (to == null) throw new Fail("Receiver account not found");
                pay(card.owner.mobile, f.get("pin"), amount(f.get("amount")), 0, to, "NFC_PAYMENT", to.mobile, null);
                return ok("Payment received from " + card.owner.name);
            }
            case "get_diamond_packs.php": {
                List<Object> data = new ArrayList<>();
                for (String[] p : PACKS) data.add(obj("id", p[0], "name", p[1], "price", p[2]));
                return obj("status", "success", "data", data);
            }
            case "get_offers.php": {
                List<Object> data = new ArrayList<>();
                for (String op : OPERATORS) {
                    if (!op.equalsIgnoreCase(f.getOrDefault("operator", ""))) continue;
                    for (int i = 0; i < OFFERS.length; i++) {
                        String[] o = OFFERS[i];
                        data.add(obj("id", op + "-" + (i + 1), "type", o[0], "title", op + " " + o[1], "validity", o[2],
                                "price", o[3], "cashback", o[4], "income", o[5]));
                    }
                }
                return data;
            }
            case "get_billers.php": {
                String type = f.getOrDefault("service_type", "ALL");
                List<Object> data = new ArrayList<>();
                for (int i = 0; i < BILLERS.length; i++) {
                    String[] b = BILLERS[i];
                    if (type.equalsIgnoreCase("ALL") || type.equalsIgnoreCase(b[0])) {
                        data.add(obj("id", i + 1, "service_type", b[0], "biller_name", b[1], "category_type", b[2], "image_url", null));
                    }
                }
                return obj("status", "success", "message", data.isEmpty() ? "No billers" : "OK", "data", data);
            }
            case "get_merchants.php": {
                List<Object> data = new ArrayList<>();
                for (int i = 0; i < MERCHANTS.length; i++) {
                    String[] m = MERCHANTS[i];
                    data.add(obj("id", i + 1, "name", m[0], "address", m[1], "discount_range", m[2], "logo_url", null,
                            "mobile", m[3], "map_link", m[4]));
                }
                return obj("status", "success", "data", data);
            }
            default:
                return null;
        }
    }

    private Object register(Map<String, String> f, Upload upload) {
        String m = mobile(f.get("mobile_number"));
        if (accounts.containsKey(m)) throw new Fail("This number is already registered");
        String pin = f.getOrDefault("pin", "");
        if (!pin.matches("\\d{4}")) throw new Fail("PIN must be 4 digits");
        String name = f.getOrDefault("name", "").trim();
        if (name.isEmpty()) throw new Fail("Name is required");
        addAccount(m, name, pin, 0);
        Account a = accounts.get(m);
        a.email = f.get("email");
        a.nid = f.get("nid_number");
        a.dob = f.get("dob");
        if (upload != null && upload.data().length > 0) {
            a.photo = upload.data();
            a.photoType = upload.type();
        }
        return ok("Registration successful");
    }

    private Object buyCard(String mobile) {
        Account a = account(mobile);
        pay(a.mobile, null, 100, 0, null, null, null, null);
        Card c = new Card();
        c.owner = a;
        c.number = String.format("2630-%05d", cards.size() + 1);
        do {
            StringBuilder s = new StringBuilder("04");
            for (int i = 0; i < 6; i++) s.append(String.format(":%02X", random.nextInt(256)));
            c.serial = s.toString();
        } while (findCard(c.serial) != null);
        c.link = "https://cards.sohoj.example/" + c.number;
        cards.add(c);
        return ok("Card purchased successfully");
    }

    /**
     * Checks the payer's PIN (skipped when pin is null) and balance, takes amount + fee from the payer, credits
     * amount to the payee if there is one, and adds history rows: {@code type} on the payer's side (none when
     * null) with {@code counterpart} as receiver_mobile, and the matching received type on the payee's side.
     */
    private String pay(String fromMobile, String pin, double amount, double fee, Account to,
                       String type, String counterpart, String operator) {
        Account from = account(fromMobile);
        if (pin != null && !from.pin.equals(pin)) throw new Fail(WRONG_PIN);
        if (to == from) throw new Fail("Sender and receiver must be different accounts");
        double total = round(amount + fee);
        if (from.balance < total) throw new Fail(LOW_BALANCE);
        from.balance = round(from.balance - total);
        String trx = String.format("SJ%010X", random.nextLong() & 0xFFFFFFFFFFL);
        String now = LocalDateTime.now().format(TIME);
        if (type != null) from.history.add(0, row(trx, counterpart, type, amount, fee, operator, now));
        if (to != null) {
            to.balance = round(to.balance + amount);
            String received = type.equals("TRANSFER") ? "RECEIVED" : "NFC_RECEIVED";
            to.history.add(0, row(trx, from.mobile, received, amount, 0, operator, now));
        }
        return trx;
    }

    private static Map<String, Object> row(String trx, String counterpart, String type, double amount, double fee,
                                           String operator, String time) {
        return obj("trx_id", trx, "receiver_mobile", counterpart, "type", type, "amount", money(amount),
                "fee", money(fee), "operator", operator, "status", "success", "created_at", time);
    }

    private Account account(String mobile) {
        Account a = mobile == null ? null : accounts.get(mobile);
        if (a == null) throw new Fail(NO_ACCOUNT);
        return a;
    }

    private Card findCard(String serial) {
        for (Card c : cards) if (c.serial.equalsIgnoreCase(serial)) return c;
        return null;
    }

    private Card card(String serial) {
        Card c = serial == null ? null : findCard(serial);
        if (c == null) throw new Fail("Card not found");
        return c;
    }

    private static String mobile(String m) {
        if (m == null || !m.matches("\\d{11}")) throw new Fail("Invalid mobile number, 11 digits required");
        return m;
    }

    private static double amount(String s) {
        double v;
        try {
            v = Double.parseDouble(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Invalid amount");
        }
        if (!(v > 0) || Double.isInfinite(v)) throw new Fail("Invalid amount");
        return round(v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static Map<String, Object> ok(String message) {
        return obj("status", "success", "message", message);
    }

    // ---- Parsing and JSON ----

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Puts the text parts into fields and returns the first part that carries a filename, or null. */
    private static Upload parseMultipart(byte[] body, String contentType, Map<String, String> fields) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) throw new Fail("Missing multipart boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Upload upload = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = find(headers, ";\\s*name=\"([^\"]*)\"");
                String filename = find(headers, ";\\s*filename=\"([^\"]*)\"");
                if (filename != null) {
                    if (upload == null) {
                        String type = find(headers, "(?im)^content-type:\\s*(\\S+)");
                        upload = new Upload(data, type == null ? "application/octet-stream" : type);
                    }
                } else if (name != null) {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return upload;
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static byte[] json(Object v) {
        StringBuilder sb = new StringBuilder();
        writeJson(v, sb);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void writeJson(Object v, StringBuilder sb) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map<?, ?> map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                sb.append(sep);
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List<?> list) {
            sb.append('[');
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(',');
                writeJson(list.get(i), sb);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
