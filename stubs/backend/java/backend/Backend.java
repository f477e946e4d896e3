/*
 * Stand-in for the bank's backend, which can't be had here: a small HTTP server on this machine
 * that answers every path the app's service clients call under rootPath, plus the geocoding,
 * static-map and venue-search APIs, the bank's documents and its card-payment page, holding its
 * state in memory. The bank's own data comes from stubs/backend/data.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class Backend {

    static final String CONFIG = "src/main/assets/configuration.xml";
    static final String DATA = "stubs/backend/data.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** RFC 2409 second Oakley group, 1024 bits, generator 2. */
    static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
            + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE65381FFFFFFFFFFFFFFFF", 16);
    static final BigInteger G = BigInteger.valueOf(2);
    static final int MAX_ATTEMPTS = 3;

    final SecureRandom random = new SecureRandom();
    final HttpServer server;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final String root;
    final String geocodingPath, staticMapPath, venuesPath;
    final JsonObject bank;

    /**
     * Users, devices, sessions, messages and groups live only in these maps, and balances changed
     * in the bank object stay in memory too. All of it is lost when the process stops, and
     * data.json is read again unchanged at the next start, whereas a bank's backend keeps its
     * customers and accounts between restarts.
     */
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> devices = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Long, Msg> messages = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    /** Card top-ups started by vposChargeInit, by operation code: amount, fee and the user's number. */
    final Map<String, Object[]> vpos = new HashMap<>();
    long seq = 1000;

    static final class User {
        String phone, name, surname, taxCode, email, imei, device, osVersion, appVersion, image, status;
        String activationCode, deviceId, deviceKey, chatKey, passcode, tempPasscode, pendingPhone, pendingPhoneCode, push;
        boolean verified, enrolled, privacy;
        int attempts;
        long enrollDate, lastAccess;
        BigDecimal balance = BigDecimal.ZERO, dailyLimit;
        JsonObject bankUser;
        String principal, positionId;
        /** When the main position was last chosen or dropped: the card chats' operations follow it. */
        long principalChanged;
        /** The position whose card chat offered the lock (AC) in the chats last sent: lock and unlock act on its card (null: the prepaid card). */
        String lockCard;
        final Set<String> notifications = new HashSet<>();
        /** The notification switch of each card (position, wallet) as the app last set it. */
        final Map<String, Boolean> cardNotifications = new HashMap<>();
        final List<Map<String, Object>> movements = new ArrayList<>();
        final Set<String> blacklist = new LinkedHashSet<>(), muted = new HashSet<>();
        final Map<String, Boolean> security = new LinkedHashMap<>();
        final Map<String, Map<String, String>> ibans = new LinkedHashMap<>();
        final Map<String, Object> card = new LinkedHashMap<>();
        /** The lock, internet and abroad settings of each bank position's card, by its idRapportoPlus. */
        final Map<String, Map<String, Object>> positionCards = new HashMap<>();
        Map<String, Object> wallet;
        Map<String, Object> pendingCharge;
    }

    static final class Msg {
        long id, groupId, timestamp, paymentTimestamp;
        String from, to, appId, groupAppId;
        int state, paymentRequestState, groupCount;
        JsonObject in;
        BigDecimal paid, requested, residual;
        final Set<String> pendingFor = new HashSet<>();
    }

    static final class Group {
        long id, modified;
        String name, image, owner;
        final List<String> members = new ArrayList<>();
        final Set<String> mutedBy = new HashSet<>();
        boolean deleted;
    }

    static final class Session {
        String id, phone, challenge, dhKey, tempOkFor;
        BigInteger dhX;
        JsonObject youWeb;
        boolean loggedIn, fresh;
        long lastUse;
        final Map<String, String[]> otps = new HashMap<>();
        final Set<String> otpOk = new HashSet<>();
        final Map<String, Object[]> charges = new HashMap<>();
    }

    /** A failure answered as a 4xx with an ErrorBean body. */
    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> bean = new LinkedHashMap<>();

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            bean.put("errorCode", code);
            bean.put("errorCodeShort", code);
            bean.put("errorMessage", message);
            bean.put("warningDescription", message);
        }

        Fail with(String key, Object value) {
            bean.put(key, value);
            return this;
        }
    }

    static final class Req {
        String method, path;
        Map<String, List<String>> query = new HashMap<>();
        Map<String, List<String>> headers;
        JsonObject body;
        JsonObject data;
        JsonElement rawData;
        Session session;
        User user;

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String key) {
            return str(data, key);
        }

        JsonObject security() {
            return body != null && body.has("securityObject") && body.get("securityObject").isJsonObject()
                    ? body.getAsJsonObject("securityObject") : new JsonObject();
        }

        String passcode() {
            String p = str(security(), "passcode");
            return p != null ? p : str(body, "passCode");
        }
    }

    /** Reply bytes with their content type; data replies are wrapped in {"data": ...}. */
    static final class Out {
        final byte[] body;
        final String type;

        Out(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    // ------------------------------------------------------------------ start, stop, test access

    Backend(Properties cfg, JsonObject bank) throws IOException {
        this.bank = bank;
        URI rootUri = URI.create(cfg.getProperty("rootPath"));
        root = rootUri.getPath();
        geocodingPath = URI.create(cfg.getProperty("geocodingUrl")).getPath();
        staticMapPath = URI.create(cfg.getProperty("staticMapUrl")).getPath();
        venuesPath = URI.create(cfg.getProperty("listPlacesUrl")).getPath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", rootUri.getPort()), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    /** Reads configuration.xml and data.json from the project root (the working directory) and starts. */
    public static Backend start() throws IOException {
        Properties cfg = new Properties();
        try (InputStream in = new FileInputStream(CONFIG)) {
            cfg.loadFromXML(in);
        }
        JsonObject bank;
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            bank = JsonParser.parseReader(r).getAsJsonObject();
        }
        Backend b = new Backend(cfg, bank);
        b.server.start();
        log("listening on 127.0.0.1:" + b.server.getAddress().getPort() + b.root);
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    /** The last code sent by SMS (activation, OTP, temporary passcode, IBAN check) to a number. */
    public synchronized String lastSms(String phone) {
        return sms.get(norm(phone));
    }

    public synchronized void sessionIdleSeconds(long seconds) { bank.addProperty("sessionIdleSeconds", seconds); }

    public synchronized BigDecimal balance(String phone) {
        User u = users.get(norm(phone));
        return u == null ? null : u.balance;
    }

    /** The balance of a bank position (its id or idRapportoPlus) of a home-banking client. */
    public synchronized BigDecimal positionBalance(String id) {
        for (JsonElement e : bank.getAsJsonArray("bankUsers")) {
            for (JsonElement p : arr(e.getAsJsonObject(), "positions")) {
                if (id.equals(str(p.getAsJsonObject(), "id")) || id.equals(str(p.getAsJsonObject(), "idRapportoPlus"))) {
                    return num(p.getAsJsonObject(), "balance");
                }
            }
        }
        return null;
    }

    /** Enrols another user of the app, as a second phone would, with the chat key its app registers. */
    public synchronized void addUser(String phone, String name, String surname) {
        User u = users.computeIfAbsent(norm(phone), k -> new User());
        u.phone = norm(phone);
        u.name = name;
        u.surname = surname;
        u.verified = u.enrolled = true;
        u.enrollDate = System.currentTimeMillis();
        if (u.dailyLimit == null) {
            setupUser(u);
        }
        if (u.chatKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                u.chatKey = chatKey((RSAPublicKey) generator.generateKeyPair().getPublic());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A text message from another user, handed out by the recipient's next pull; encrypted with the recipient's
     * chat key, as the sender's app does.
     */
    public synchronized long deliverMessage(String from, String to, String text) {
        if (!users.containsKey(norm(from))) {
            addUser(from, "Utente", norm(from));
        }
        JsonObject in = new JsonObject();
        User recipient = users.get(norm(to));
        if (recipient != null && recipient.chatKey != null) {
            in.addProperty("encryptionPublicKey", recipient.chatKey);
            text = encryptForChat(recipient.chatKey, text);
        }
        in.addProperty("text", text);
        return store(norm(from), norm(to), in, 0, 0).id;
    }

    /** A chat public key in the app's text form: Base64 of SEQUENCE(INTEGER modulus, INTEGER exponent), long lengths. */
    static String chatKey(RSAPublicKey key) {
        byte[] modulus = key.getModulus().toByteArray(), exponent = key.getPublicExponent().toByteArray();
        int modulusLengthBytes = modulus.length / 255 + (modulus.length % 255 != 0 ? 1 : 0);
        int sequence = modulusLengthBytes + 2 + modulus.length + 1 + 1 + exponent.length;
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        der.write(0x30);
        der.write(0x80 + sequence / 255 + (sequence % 255 != 0 ? 1 : 0));
        der.write(sequence);
        der.write(0x02);
        der.write(0x80 + modulusLengthBytes);
        der.write(modulus.length);
        der.write(modulus, 0, modulus.length);
        der.write(0x02);
        der.write(exponent.length);
        der.write(exponent, 0, exponent.length);
        return Base64.getEncoder().encodeToString(der.toByteArray());
    }

    /** Encrypts as the app does for a chat key: RSA/PKCS#1 in chunks 12 bytes under the padding's limit, Base64. */
    static String encryptForChat(String chatKey, String text) {
        try {
            byte[] der = Base64.getMimeDecoder().decode(chatKey);
            int lengthBytes = (der[1] & 0xFF) - 128, modulusLengthBytes = (der[lengthBytes + 3] & 0xFF) - 128;
            int modulusLength = 0;
            for (int i = 0; i < modulusLengthBytes; i++) {
                modulusLength = modulusLength * 256 + (der[lengthBytes + 4 + i] & 0xFF);
            }
            int modulusStart = lengthBytes + 4 + modulusLengthBytes, modulusStop = modulusStart + modulusLength;
            BigInteger modulus = new BigInteger(1, Arrays.copyOfRange(der, modulusStart, modulusStop));
            BigInteger exponent = new BigInteger(1, Arrays.copyOfRange(der, modulusStop + 2, modulusStop + 2 + (der[modulusStop + 1] & 0xFF)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent)));
            int chunk = (modulus.bitLength() + 7) / 8 - 11 - 12;
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int start = 0; start < data.length; start += chunk) {
                out.write(cipher.doFinal(data, start, Math.min(chunk, data.length - start)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encrypt for the chat key", e);
        }
    }

    /** A user's settings: which services ask for the passcode, the privacy consent and the blocked numbers. */
    public synchronized Map<String, Boolean> security(String phone) {
        return new HashMap<>(users.get(norm(phone)).security);
    }

    public synchronized boolean privacy(String phone) {
        return users.get(norm(phone)).privacy;
    }

    public synchronized Set<String> blacklist(String phone) {
        return new HashSet<>(users.get(norm(phone)).blacklist);
    }

    /** A message as its recipient's app gets it in its pull (sender, text, media type...); null if none. */
    public synchronized Map<String, Object> message(long id) {
        Msg m = messages.get(id);
        return m == null ? null : json(m);
    }

    /** A payment request from another user, its note delivered as deliverMessage does. */
    public synchronized long requestPayment(String from, String to, BigDecimal amount, String note) {
        Msg m = messages.get(deliverMessage(from, to, note));
        m.requested = m.residual = amount;
        return m.id;
    }

    // What another user's app, or the bank for a service chat, sends: media go AES-encrypted under a fresh media
    // key (the Base64 text of their bytes; a contact card's vCard text as it is), and the text, the media key and
    // the position RSA-encrypted with the recipient's chat key, as ConversationActivity and MessagesServiceImpl do.

    /** A picture (JPEG) with its caption: the full picture and a preview of at most 200 pixels. */
    public synchronized long deliverPicture(String from, String to, byte[] jpeg, String caption) {
        String key = mediaKey();
        JsonObject in = media(caption, key);
        in.addProperty("imageFull", encryptMedia(base64(jpeg), key));
        in.addProperty("imagePreview", encryptMedia(base64(scaled(jpeg, 200)), key));
        in.addProperty("fromGallery", false);
        return deliver(from, to, in, 0, 0);
    }

    /** A voice message (MP4 audio) of the given seconds. */
    public synchronized long deliverVoice(String from, String to, byte[] audio, int seconds) {
        String key = mediaKey();
        JsonObject in = media("", key);
        in.addProperty("audioFull", encryptMedia(base64(audio), key));
        in.addProperty("mediaDuration", seconds);
        return deliver(from, to, in, 0, 0);
    }

    /** A video (MP4) with its thumbnail (PNG), length in seconds and caption. */
    public synchronized long deliverVideo(String from, String to, byte[] video, byte[] thumbnail, int seconds, String caption) {
        String key = mediaKey();
        JsonObject in = media(caption, key);
        in.addProperty("videoFull", encryptMedia(base64(video), key));
        in.addProperty("imagePreview", encryptMedia(base64(thumbnail), key));
        in.addProperty("mediaDuration", seconds);
        return deliver(from, to, in, 0, 0);
    }

    /** A contact card (vCard 3.0 text). */
    public synchronized long deliverContact(String from, String to, String vCard) {
        String key = mediaKey();
        JsonObject in = media("", key);
        in.addProperty("contact", encryptMedia(vCard, key));
        return deliver(from, to, in, 0, 0);
    }

    /** A position ("lat;lng;;;;;") with its text. */
    public synchronized long deliverPosition(String from, String to, String gpsPosition, String text) {
        JsonObject in = new JsonObject();
        in.addProperty("text", text);
        in.addProperty("gpsPosition", gpsPosition);
        return deliver(from, to, in, 0, 0);
    }

    /** A text from a service chat ("YP", "CF", a card's "C|..." or a shop's "N|...") to a user. */
    public synchronized long deliverServiceMessage(String chat, String to, String text) {
        JsonObject in = new JsonObject();
        in.addProperty("text", text);
        return deliver(chat, to, in, 0, 0);
    }

    /** A group that another user creates with the given members (enrolled as other users if new); its id. */
    public synchronized long createGroup(String owner, String name, String... members) {
        Group g = new Group();
        g.id = ++seq;
        g.owner = sender(owner);
        g.name = name;
        g.members.add(g.owner);
        for (String member : members) {
            g.members.add(sender(member));
        }
        g.modified = System.currentTimeMillis();
        groups.put(g.id, g);
        groupChange(g, g.owner, "ha creato il gruppo \"" + name + "\" e ha aggiunto " + names(g.members.subList(1, g.members.size())));
        return g.id;
    }

    /** A text that a member sends to a group: one copy for each other member, encrypted for them. */
    public synchronized void deliverGroupMessage(String from, long groupId, String text) {
        Group g = groups.get(groupId);
        String appId = hex(8);
        for (String member : g.members) {
            if (!member.equals(norm(from))) {
                JsonObject in = new JsonObject();
                in.addProperty("text", text);
                messages.get(deliver(from, member, in, g.id, g.members.size() - 1)).groupAppId = appId;
            }
        }
    }

    JsonObject media(String text, String key) {
        JsonObject in = new JsonObject();
        in.addProperty("text", text);
        in.addProperty("mediaKey", key);
        return in;
    }

    long deliver(String from, String to, JsonObject in, long groupId, int groupCount) {
        String sender = sender(from);
        User recipient = users.get(norm(to));
        if (recipient != null && recipient.chatKey != null) {
            in.addProperty("encryptionPublicKey", recipient.chatKey);
            for (String field : new String[]{"text", "mediaKey", "gpsPosition"}) {
                if (str(in, field) != null && !str(in, field).isEmpty()) {
                    in.addProperty(field, encryptForChat(recipient.chatKey, str(in, field)));
                }
            }
        }
        return store(sender, norm(to), in, groupId, groupCount).id;
    }

    /**
     * A service chat (the bank's, or a bank position's card chat "C|" and its idRapportoPlus) sends under the number the app
     * keeps it by (the bank's "YP" as "Chat&Cash"); another user is enrolled if new.
     */
    String sender(String from) {
        if (chat(from) != null || positionChat(from)) {
            return "YP".equals(from) ? "Chat&Cash" : "CF".equals(from) ? "Carta Chat&Cash" : from;
        }
        if (!users.containsKey(norm(from))) {
            addUser(from, "Utente", norm(from));
        }
        return norm(from);
    }

    /** A bank position's card chat: "C|" and the position's idRapportoPlus. */
    boolean positionChat(String number) {
        for (JsonElement e : bank.getAsJsonArray("bankUsers")) {
            for (JsonElement p : arr(e.getAsJsonObject(), "positions")) {
                if (number.equals("C|" + str(p.getAsJsonObject(), "idRapportoPlus"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A media key as EncryptionUtils.getRandomAESKey makes it: 32 letters and digits. */
    String mediaKey() {
        String letters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            key.append(letters.charAt(random.nextInt(letters.length())));
        }
        return key.toString();
    }

    /** AES/CBC/PKCS5 of the text's UTF-8 bytes under the key text's own bytes, the IV in front, as Base64 (AesHelper's form). */
    static String encryptMedia(String text, String key) {
        return encrypt(text, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** The picture as JPEG with its longer side at most maxSide pixels. */
    static byte[] scaled(byte[] jpeg, int maxSide) {
        try {
            BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(jpeg));
            double f = Math.min(1.0, maxSide / (double) Math.max(img.getWidth(), img.getHeight()));
            BufferedImage out = new BufferedImage(Math.max(1, (int) (img.getWidth() * f)), Math.max(1, (int) (img.getHeight() * f)), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One of the settings of a user's card (a bank position's idRapportoPlus, else the card over the P2P account): status, enablePurchase, ... */
    public synchronized Object card(String phone, String id, String key) {
        return cardSettings(users.get(norm(phone)), id).get(key);
    }

    /** An incoming bank transfer to a user's wallet. */
    public synchronized void credit(String phone, BigDecimal amount) {
        User u = users.get(norm(phone));
        u.balance = u.balance.add(amount);
        move(u, amount, "A", "Bonifico in entrata", null, null);
    }

    // ------------------------------------------------------------------ HTTP

    void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Out out;
        int status = 200;
        String cookie = null;
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.headers = ex.getRequestHeaders();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                // Some clients join parameters with "?" as well as "&".
                for (String part : raw.split("[?&]")) {
                    int eq = part.indexOf('=');
                    if (part.isEmpty()) {
                        continue;
                    }
                    String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
                    r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            byte[] in = readAll(ex.getRequestBody());
            if (in.length > 0) {
                JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.body = e.getAsJsonObject();
                    r.rawData = r.body.has("data") ? r.body.get("data") : r.body;
                    r.data = r.rawData.isJsonObject() ? r.rawData.getAsJsonObject() : new JsonObject();
                }
            }
            if (r.data == null) {
                r.data = new JsonObject();
            }
            synchronized (this) {
                r.session = session(ex.getRequestHeaders().getFirst("Cookie"));
                if (r.session.fresh) {
                    r.session.fresh = false;
                    cookie = r.session.id;
                }
                out = dispatch(r);
            }
        } catch (Fail f) {
            status = f.status;
            out = new Out(GSON.toJson(f.bean).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = new Out(GSON.toJson(new Fail(500, "9005", "Errore interno: " + e).bean).getBytes(StandardCharsets.UTF_8), "application/json");
        }
        log(r.method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", out.type);
        // The server closes each connection after its reply, as the app's requests ask; unless the reply says so, the
        // client keeps the connection for its next request, which then fails ("Connessione assente.").
        ex.getResponseHeaders().set("Connection", "close");
        if (cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", "SID=" + cookie + "; Path=/");
        }
        ex.sendResponseHeaders(status, out.body.length == 0 ? -1 : out.body.length);
        if (out.body.length > 0) {
            ex.getResponseBody().write(out.body);
        }
        ex.close();
    }

    Session session(String cookieHeader) {
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SID") && sessions.containsKey(kv[1])) {
                    Session s = sessions.get(kv[1]);
                    // A session idle longer than the bank's limit is over: the request goes on as a new one.
                    if (System.currentTimeMillis() - s.lastUse > bank.get("sessionIdleSeconds").getAsLong() * 1000) {
                        sessions.remove(kv[1]);
                        break;
                    }
                    s.lastUse = System.currentTimeMillis();
                    return s;
                }
            }
        }
        Session s = new Session();
        s.id = hex(16);
        sessions.put(s.id, s);
        s.fresh = true;
        s.lastUse = System.currentTimeMillis();
        return s;
    }

    static Out data(Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", value);
        return new Out(GSON.toJson(m).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    static Out plain(Object value) {
        return new Out(GSON.toJson(value).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    Out dispatch(Req r) {
        String p = r.path;
        if (p.equals(geocodingPath)) {
            return plain(geocode(r.q("address")));
        }
        if (p.equals(staticMapPath)) {
            return staticMap(r);
        }
        if (p.equals(venuesPath)) {
            return plain(venues(r.q("ll"), r.q("radius")));
        }
        if (p.startsWith(root + "/vpos/")) {
            return vposPage(r);
        }
        if (p.startsWith("/WEBYOUP2P/")) {
            return document(p.substring(11));
        }
        if (!p.startsWith(root + "/")) {
            throw new Fail(404, "404", "Percorso sconosciuto " + p);
        }
        p = p.substring(root.length());
        Session s = r.session;
        if (s.phone != null) {
            r.user = users.get(s.phone);
        }
        // Open paths: start-up, key exchange, enrolment and passcode reset.
        boolean open = p.startsWith("/public/") || p.startsWith("/dh/") || p.equals("/user/enroll") && !bool(r.data, "flagUserUpdate") || p.equals("/user/checkTaxCode") || p.equals("/user/registerDevice")
                || p.equals("/user/loginYouWeb") || p.equals("/user/resetPasscode") || p.equals("/user/checkTemporaryPasscode")
                || p.equals("/user/modifyPasscodeWithReset");
        if (!open && r.user == null) {
            throw new Fail(401, "401", "Sessione scaduta");
        }
        User u = r.user;
        String key = r.method + " " + p;
        if (p.startsWith("/messages/media/")) {
            return data(media(u, Long.parseLong(p.substring(16)), r.q("type")));
        }
        if (p.startsWith("/messages/chatGroup/") && r.method.equals("DELETE")) {
            leaveGroup(u, Long.parseLong(p.substring(20)));
            return data(null);
        }
        switch (key) {
            // --- start-up and login
            case "POST /public/ping":
                s.challenge = hex(16);
                return data(s.challenge);
            case "POST /public/login":
                return data(login(r));
            case "GET /public/storeurl":
                return data(own(str(bank, "storeUrl")));
            case "POST /dh/start": {
                s.dhX = new BigInteger(P.bitLength() - 2, random).add(BigInteger.ONE);
                return data(m("p", P.toString(), "g", G.toString(), "pub", G.modPow(s.dhX, P).toString(), "msg", s.dhX.toString()));
            }
            case "POST /dh/complete": {
                BigInteger pub = new BigInteger(r.s("pub")), msg = new BigInteger(r.s("msg"));
                if (s.dhX == null || !G.modPow(msg, P).equals(pub)) {
                    throw new Fail(400, "DH01", "Scambio di chiavi non valido");
                }
                s.dhKey = G.modPow(s.dhX, P).modPow(msg, P).toString();
                return data(null);
            }
            case "POST /dh/delete":
                s.dhKey = null;
                s.dhX = null;
                return data(null);
            // --- enrolment
            case "POST /user/checkTaxCode":
                checkTaxCode(r.s("name"), r.s("surname"), r.s("taxCode"));
                return data(null);
            case "POST /user/enroll":
                return data(enroll(r));
            case "POST /user/registerDevice":
                return data(registerDevice(r));
            case "POST /user/loginYouWeb":
                return data(loginYouWeb(r));
            case "POST /user/finalizeEnrollPlus":
            case "POST /user/finalizeEnroll":
                return data(finalizeEnroll(r, u));
            case "POST /user/updatePreviousEnroll":
                u.device = r.s("device");
                u.osVersion = r.s("osVersion");
                u.appVersion = r.s("appVersion");
                return data(enrollOutput(u));
            // --- passcodes and OTPs
            case "POST /user/cPC": {
                String section = str(r.body, "sectionId");
                if (r.passcode() != null) {
                    checkPass(u, r.passcode());
                } else if (sectionNeedsPasscode(section)) {
                    throw required();
                }
                return data(m("timestamp", encrypt(str(r.body, "timestamp"), u.deviceKey)));
            }
            case "POST /user/modifyPasscode":
                checkPass(u, r.s("passcodeOld"));
                u.passcode = decryptDevice(u, r.s("passcodeNew"));
                return data(null);
            case "POST /user/resetPasscode":
                return data(resetPasscode(r));
            case "POST /user/checkTemporaryPasscode": {
                User t = need(r.s("phoneNumber"));
                if (t.tempPasscode == null) {
                    throw new Fail(403, "4002", "Nessun passcode temporaneo attivo");
                }
                if (!t.tempPasscode.equals(decryptDevice(t, r.passcode()))) {
                    throw wrongPass(t);
                }
                s.tempOkFor = t.phone;
                return data(null);
            }
            case "POST /user/modifyPasscodeWithReset": {
                User t = need(r.s("phoneNumber"));
                boolean ok = "Z".equals(r.s("resetFlag")) ? s.youWeb != null && t.bankUser == s.youWeb : t.phone.equals(s.tempOkFor);
                if (!ok) {
                    throw new Fail(403, "4002", "Reimpostazione del passcode non autorizzata");
                }
                t.passcode = decryptDevice(t, r.s("passcodeNew"));
                t.tempPasscode = null;
                t.attempts = 0;
                s.tempOkFor = null;
                return data(t.phone);
            }
            case "GET /user/generateOtp": {
                String id = hex(6), code = digits(6);
                s.otps.put(id, new String[]{r.q("type"), code});
                sendSms(u.phone, code);
                return data(id);
            }
            case "POST /user/checkOtp": {
                String[] otp = s.otps.remove(r.s("idOTP"));
                if (otp == null || !otp[1].equals(r.s("codeOTP"))) {
                    throw new Fail(403, "4003", "Codice OTP errato");
                }
                s.otpOk.add(otp[0]);
                return data(null);
            }
            case "POST /user/generateOTPPull": {
                String id = hex(6), code = digits(6);
                s.otps.put(id, new String[]{"PULL", code});
                return data(m("idOTP", id, "otpPull", encrypt(code, u.deviceKey)));
            }
            case "POST /user/verifyOTPPull": {
                String[] otp = s.otps.remove(r.s("idOTP"));
                if (otp == null || !otp[1].equals(r.s("otpPull"))) {
                    throw new Fail(403, "4003", "Codice OTP errato");
                }
                s.otpOk.add("PULL");
                return data(null);
            }
            case "POST /user/verifyOTPPhysical": {
                String code = str(r.security(), "otpFisico");
                // Any six digits pass as the physical token's code, because no token is consulted;
                // a bank's server would compare the code with the one the customer's token
                // generated.
                if (code == null || !code.matches("\\d{6}")) {
                    throw new Fail(403, "4003", "Codice OTP errato");
                }
                s.otpOk.add("FISICO");
                return data(null);
            }
            // --- profile
            case "GET /p2p/profilePlus":
                return data(profile(u));
            case "GET /p2p/profile":
                return data(profile(u));
            case "POST /p2p/profile":
                u.privacy = bool(r.data, "privacyAccepted");
                return data(null);
            case "GET /user/info": {
                User t = r.q("phoneNumber") == null ? u : need(r.q("phoneNumber"));
                String hash = t.image == null ? null : sha(t.image);
                return data(m("image", hash != null && hash.equals(r.q("imageHash")) ? null : t.image, "imageHash", hash, "status", t.status));
            }
            case "POST /user/info":
                if (r.passcode() == null) {
                    throw required();
                }
                checkPass(u, r.passcode());
                if (r.data.has("image")) {
                    u.image = r.s("image");
                }
                if (r.data.has("status")) {
                    u.status = r.s("status");
                }
                return data(null);
            case "POST /user/getinfolist": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : arr(r.data, "userInputList")) {
                    User t = users.get(norm(str(e.getAsJsonObject(), "phoneNumber")));
                    if (t != null && t.enrolled) {
                        list.add(m("phoneNumber", str(e.getAsJsonObject(), "phoneNumber"), "image", t.image, "status", t.status));
                    }
                }
                return data(m("userOutputList", list));
            }
            case "POST /user/modifyEmail": {
                String email = r.s("email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail(400, "EM01", "Indirizzo e-mail non valido");
                }
                u.email = email;
                return data(email);
            }
            case "POST /user/changephone":
                return data(changePhone(r, u));
            case "POST /user/deleteAccount":
                if (u.wallet != null || u.principal != null) {
                    throw new Fail(409, "DA01", "Chiudere prima il borsellino anonimo e il rapporto collegato");
                }
                users.remove(u.phone);
                devices.remove(u.deviceId);
                s.phone = null;
                return data(null);
            case "POST /user/muteUser":
                if (isCard(u, r.s("phoneNumberMuted"))) {
                    // For a card the app sends its notification switch in "muted" (WalletActivity.abilitaNotificheSonore).
                    u.cardNotifications.put(r.s("phoneNumberMuted"), bool(r.data, "muted"));
                } else if (bool(r.data, "muted")) {
                    u.muted.add(r.s("phoneNumberMuted"));
                } else {
                    u.muted.remove(r.s("phoneNumberMuted"));
                }
                return data(null);
            case "POST /user/registerPushNotification":
                u.push = r.data.toString();
                return data(null);
            // --- bank positions
            case "POST /user/getPositionsPlus":
                return data(positionsPlus(r, u));
            case "POST /user/getPositions": {
                JsonObject hb = youWeb(r, u);
                List<Object> list = new ArrayList<>();
                for (JsonElement e : arr(hb, "positions")) {
                    JsonObject p0 = e.getAsJsonObject();
                    list.add(m("id", str(p0, "id"), "tipologia", str(p0, "tipologia"), "descrizione", str(p0, "descrizione"), "idChatRapp", "YP"));
                }
                return data(m("positions", list));
            }
            case "POST /user/selectPosition": {
                JsonObject pos = position(u, r.s("positionId"));
                u.positionId = str(pos, "id");
                if (str(pos, "iban") != null) {
                    u.ibans.put(str(pos, "iban"), mapOf("iban", str(pos, "iban"), "stato", "1"));
                }
                return data(null);
            }
            case "POST /user/selectPositionPlus":
                u.principal = str(plus(u, r.s("positionId")), "id");
                u.principalChanged = System.currentTimeMillis();
                return data(null);
            case "POST /user/deselectPositionPlus":
                u.principal = null;
                u.principalChanged = System.currentTimeMillis();
                return data(null);
            case "POST /user/manageNotificationPlus":
                notifications(u, arr(r.data, "rapportoNotificationPlusList"));
                return data(null);
            // --- contacts, blacklist, security settings, service chats
            case "POST /p2p/checkContacts": {
                List<String> found = new ArrayList<>();
                for (JsonElement e : arr(r.data, "contactsPhoneNumbers")) {
                    User t = users.get(norm(e.getAsString()));
                    if (t != null && t.enrolled) {
                        found.add(e.getAsString());
                    }
                }
                return data(m("verifiedContactsPhoneNumbers", found));
            }
            case "GET /p2p/blacklist":
                return data(m("blacklist", new ArrayList<>(u.blacklist)));
            case "POST /p2p/blacklist":
                u.blacklist.clear();
                for (JsonElement e : arr(r.data, "blacklistedPhoneNumbers")) {
                    u.blacklist.add(listed(e.getAsString()));
                }
                return data(null);
            case "POST /p2p/blacklistUser":
                if (bool(r.data, "blacklist")) {
                    u.blacklist.add(listed(r.s("userPhoneNumber")));
                } else {
                    u.blacklist.remove(listed(r.s("userPhoneNumber")));
                }
                return data(m("blacklist", new ArrayList<>(u.blacklist)));
            case "GET /p2p/security":
                return data(securityList(u));
            case "POST /p2p/security":
                if (r.passcode() == null) {
                    throw required();
                }
                checkPass(u, r.passcode());
                for (JsonElement e : arr(r.data, "services")) {
                    u.security.put(str(e.getAsJsonObject(), "serviceId"), bool(e.getAsJsonObject(), "passCodeNeeded"));
                }
                return data(null);
            case "GET /p2p/menuFunctionSecurity":
                return data(m("menuSecurityList", bank.get("menuSecurity")));
            case "POST /p2p/dynamicChat":
                return data(dynamicChats(r));
            // --- money
            case "GET /p2p/balanceAndLimitsPlus":
                return data(m("balance", payable(u), "limits", limits(u), "maxP2PLimit", num(lim(), "maxP2PLimit")));
            case "GET /p2p/balanceAndLimits": {
                Map<String, Object> flat = new LinkedHashMap<>(mobileLimits(u));
                flat.put("balance", payable(u));
                flat.put("p2pLimit", u.dailyLimit);
                flat.put("annualRefundResidual", sub(num(lim(), "annualRefundLimit"), spent(u, "RIMBORSO", Calendar.YEAR)));
                return data(flat);
            }
            case "GET /p2p/conditions":
                return data(bank.get("conditions"));
            case "GET /p2p/conditionsCreditCard":
                return data(bank.get("cardConditions"));
            case "POST /p2p/editLimitsPlus": {
                BigDecimal limit = dec(r.data, "limit");
                if (limit == null || limit.signum() <= 0 || limit.compareTo(num(lim(), "maxP2PLimit")) > 0) {
                    throw new Fail(400, "LIM1", "Limite non ammesso");
                }
                u.dailyLimit = limit;
                return data(null);
            }
            case "POST /p2p/payIn":
                return data(payIn(u, dec(r.data, "amount")));
            case "POST /p2p/sendMoney":
                return data(sendMoney(r, u));
            case "GET /p2p/vposChargeInit": {
                BigDecimal amount = new BigDecimal(r.q("amount"));
                if (amount.signum() <= 0 || amount.compareTo(num(lim(), "chargeVPOSLimit")) > 0) {
                    throw new Fail(400, "VP02", "Importo non ammesso");
                }
                JsonObject c = bank.getAsJsonObject("cardConditions");
                BigDecimal fee = amount.multiply(num(c, "vposPerc")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).max(num(c, "vposMin"));
                String op = hex(8);
                vpos.put(op, new Object[]{amount, fee, u.phone});
                String base = own(root + "/vpos/");
                return data(m("grossAmount", amount.add(fee), "fees", fee, "operationCode", op, "url", base + "pagamento?operazione=" + op,
                        "successCallbackUrl", base + "ok", "failureCallbackUrl", base + "ko"));
            }
            case "POST /p2p/vposChargeFinalize": {
                Object[] v = vpos.get(r.s("codiceOperazione"));
                if (v == null || !u.phone.equals(v[2]) || ((BigDecimal) v[0]).compareTo(dec(r.data, "importo")) != 0) {
                    throw new Fail(400, "VP01", "Operazione di ricarica sconosciuta");
                }
                vpos.remove(r.s("codiceOperazione"));
                u.balance = u.balance.add((BigDecimal) v[0]);
                move(u, (BigDecimal) v[0], "A", "Ricarica con carta " + mask(r.s("numeroCarta")), null, "VPOS");
                return data(null);
            }
            case "GET /p2p/carrierList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : bank.getAsJsonArray("carriers")) {
                    list.add(m("carrierCode", str(e.getAsJsonObject(), "carrierCode"), "carrierName", str(e.getAsJsonObject(), "carrierName")));
                }
                return data(m("carrierList", list));
            }
            case "GET /p2p/chargePhoneParameters":
                return data(chargeParameters(r, s));
            case "POST /p2p/chargePhone":
                return data(chargePhone(r, u, s));
            case "POST /p2p/chargePhoneFinalize": {
                Map<String, Object> c = u.pendingCharge;
                if (c == null || ((BigDecimal) c.get("importo")).compareTo(dec(r.data, "amount")) != 0) {
                    throw new Fail(400, "RT02", "Nessuna ricarica da confermare per questo importo");
                }
                u.pendingCharge = null;
                BigDecimal total = (BigDecimal) c.get("totale");
                // No carrier is contacted here: only the P2P balance and one movement change. A
                // real phone top-up reaches the carrier, which credits the phone.
                u.balance = u.balance.subtract(total);
                move(u, total, "D", "Ricarica telefonica " + c.get("carrier") + " " + c.get("phone"), null, "RICARICA_TEL");
                return data(null);
            }
            case "GET /p2p/transactions": {
                // A shop or charity is asked for by its code, the part of its chat number after "|".
                String who = r.q("phoneNumber");
                who = who == null ? null : shop(who) != null ? str(shop(who), "phoneNumber").substring(2) : norm(who);
                return data(m("transactions", movements(u, who, "S".equals(r.q("onlyCreditCardFlag")), null)));
            }
            case "POST /p2p/transactionsPlus":
                return data(m("transactions", movements(u, null, false, r.s("idCarta"))));
            case "POST /p2p/transactionsPlusExport":
                return data(m("pdfRaw", export(u, r.s("idCarta"), r.s("period"))));
            // --- IBANs and anonymous wallet
            case "POST /p2p/registeriban": {
                String iban = r.s("iban") == null ? "" : r.s("iban").replace(" ", "").toUpperCase();
                if (!ibanValid(iban)) {
                    throw new Fail(400, "IB01", "IBAN non valido");
                }
                String code = digits(5);
                // The IBAN registered last comes first in the list, where the app takes the one to certify and refund to.
                Map<String, Map<String, String>> before = new LinkedHashMap<>(u.ibans);
                before.remove(iban);
                u.ibans.clear();
                u.ibans.put(iban, mapOf("iban", iban, "stato", "0", "code", code, "beneficiary", r.s("beneficiary")));
                u.ibans.putAll(before);
                // The code reaches the customer in the reason of a one-cent transfer to that IBAN.
                sendSms(u.phone, code);
                return data(null);
            }
            case "POST /p2p/certifiesIban": {
                Map<String, String> iban = u.ibans.get(r.s("iban"));
                if (iban == null || !iban.get("code").equals(r.s("verificationCode"))) {
                    throw new Fail(400, "IB02", "Codice di verifica errato");
                }
                iban.put("stato", "1");
                return data(null);
            }
            case "GET /p2p/certifiedIbanList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, String> i : u.ibans.values()) {
                    list.add(m("iban", i.get("iban"), "stato", i.get("stato")));
                }
                return data(m("certifiedIbanList", list));
            }
            case "POST /p2p/fundTransfer":
                return data(fundTransfer(r, u));
            case "POST /p2p/openAnonymWallet":
                if (u.wallet != null) {
                    throw new Fail(409, "BA01", "Borsellino anonimo gia' aperto");
                }
                openWallet(u);
                return data(m("panBorsellinoAnonimo", u.wallet.get("pan"), "ibanBorsellinoAnonimo", u.wallet.get("iban")));
            case "POST /p2p/closeAnonymWallet": {
                if (u.wallet == null) {
                    throw new Fail(409, "BA02", "Nessun borsellino anonimo");
                }
                if (u.balance.signum() > 0) {
                    // The rest goes, less the fee, where the app chose: the default bank position, else the first IBAN of the list.
                    refund(r, u, u.positionId != null ? u.positionId : u.ibans.isEmpty() ? null : u.ibans.keySet().iterator().next(), null, "Estinzione borsellino anonimo");
                } else {
                    requireOtp(r, "RIMBORSO");
                }
                if (u.wallet.get("pan").equals(u.principal)) {
                    u.principal = null;
                }
                u.wallet = null;
                return data(null);
            }
            // --- cards
            case "GET /p2p/profileCreditCardPlus":
                return data(cardPlus(u, r.q("tipoRapporto"), r.q("numeroRapporto")));
            case "GET /p2p/profileCreditCard":
                return data(cardFlat(u));
            case "POST /p2p/lockCreditCardPlus":
            case "POST /p2p/unlockCreditCardPlus":
                // The app names no card here: the card whose page shows the lock, that is the one whose chat the user last got with AC.
                cardSettings(u, u.lockCard).put("status", p.startsWith("/p2p/lock") ? "B" : "A");
                return data(null);
            case "POST /p2p/enableWebSafePlus":
            case "POST /p2p/disableWebSafePlus":
                cardSettings(u, r.s("idRapporto")).put("enablePurchase", p.startsWith("/p2p/enable") ? "S" : "N");
                return data(null);
            case "POST /p2p/enableGeoSafePlus":
                cardSettings(u, r.s("idRapporto")).put("enableForeignCountries", "S");
                cardSettings(u, r.s("idRapporto")).put("enabledForeignCountriesType", r.s("region"));
                return data(null);
            case "POST /p2p/disableGeoSafePlus":
                cardSettings(u, r.s("idRapporto")).put("enableForeignCountries", "N");
                cardSettings(u, r.s("idRapporto")).put("enabledForeignCountriesType", null);
                return data(null);
            case "POST /p2p/configureCreditCardNotification":
                u.card.put("enableNotifications", bool(r.data, "notificationEnabled"));
                return data(null);
            case "GET /p2p/substitutionCreditCardReasonList":
                return data(m("reasonList", bank.get("reasons")));
            case "POST /p2p/requestCreditCard":
                requestCard(r, u);
                return data(null);
            case "POST /p2p/activateCreditCard":
                activateCard(r, u);
                return data(null);
            // --- messages and groups
            case "GET /messages/publickeys": {
                Map<String, String> keys = new LinkedHashMap<>();
                for (String n : r.query.getOrDefault("p", new ArrayList<>())) {
                    User t = users.get(norm(n));
                    if (t != null && t.chatKey != null) {
                        keys.put(n, t.chatKey);
                    }
                }
                return data(m("publicKeys", keys));
            }
            case "POST /messages/send":
                return data(send(r, u, r.data, 0, null, 0));
            case "POST /messages/sendGroup":
                return data(sendGroup(r, u));
            case "POST /messages/ackwithgroup":
                return data(ack(r, u, r.data));
            case "POST /messages/acklistwithgroup": {
                int n = 0;
                for (JsonElement e : r.rawData.isJsonArray() ? r.rawData.getAsJsonArray() : arr(r.data, "acks")) {
                    ack(r, u, e.getAsJsonObject());
                    n++;
                }
                return data(String.valueOf(n));
            }
            case "GET /messages/getwithdynamic":
            case "GET /messages/getwithdynamicandcontact":
                return data(pull(u, r.q("userNumber"), r.q("groupId"), "true".equals(r.q("hideOutgoingMessages"))));
            case "POST /messages/chatGroup":
                return data(saveGroup(r, u));
            case "GET /messages/chatGroups":
                return data(groupsOf(u, r.q("groupId"), r.q("groupTimestamp")));
            case "POST /invite/send": {
                String to = r.s("phoneNumber") != null ? r.s("phoneNumber") : r.s("to");
                if (to == null) {
                    throw new Fail(400, "IN01", "Numero da invitare mancante");
                }
                // No invitation is texted: the store address is only recorded as the latest SMS to
                // that number, readable through lastSms, where a real service would send it to the
                // invited phone.
                sms.put(norm(to), str(bank, "storeUrl"));
                return data(m("phoneNumber", to, "messageDate", System.currentTimeMillis()));
            }
            default:
                throw new Fail(404, "404", "Servizio sconosciuto " + key);
        }
    }

    // ------------------------------------------------------------------ enrolment and login

    Map<String, Object> enroll(Req r) {
        Session s = r.session;
        if (bool(r.data, "flagUserUpdate")) {
            User u = r.user;
            u.imei = or(r.s("imei"), u.imei);
            u.device = or(r.s("device"), u.device);
            u.osVersion = or(r.s("osVersion"), u.osVersion);
            u.appVersion = or(r.s("appVersion"), u.appVersion);
            return enrollOutput(u);
        }
        String phone = norm(r.s("phoneNumber"));
        if (phone.length() < 8) {
            throw new Fail(400, "G050", "Numero di telefono non valido");
        }
        User u = users.computeIfAbsent(phone, k -> new User());
        u.phone = phone;
        String code = r.s("activationCode");
        if (code == null || code.isEmpty()) {
            u.activationCode = digits(6);
            sendSms(phone, u.activationCode);
            u.name = or(r.s("name"), u.name);
            u.surname = or(r.s("surname"), u.surname);
            u.taxCode = or(r.s("taxCode"), u.taxCode);
            if (u.bankUser == null && s.youWeb != null) {
                u.bankUser = s.youWeb;
            }
            return enrollOutput(u);
        }
        if (!code.equals(u.activationCode)) {
            throw new Fail(400, "USER_ENROLL_ACTIVATION_FAILED_CODE_MISMATCH", "Codice di attivazione errato");
        }
        u.activationCode = null;
        u.verified = true;
        u.privacy = bool(r.data, "flagPrivacy");
        u.imei = r.s("imei");
        u.device = r.s("device");
        u.osVersion = r.s("osVersion");
        u.appVersion = r.s("appVersion");
        if (u.bankUser == null && u.taxCode != null) {
            for (JsonElement e : bank.getAsJsonArray("bankUsers")) {
                if (u.taxCode.equalsIgnoreCase(str(e.getAsJsonObject(), "taxCode"))) {
                    u.bankUser = e.getAsJsonObject();
                }
            }
        }
        if (u.dailyLimit == null) {
            setupUser(u);
        }
        s.phone = phone;
        return enrollOutput(u);
    }

    Map<String, Object> enrollOutput(User u) {
        boolean client = u.bankUser != null;
        return m("bankClient", client, "haveEligiblePositions", client, "eligibleForPlus", client ? "1" : "0", "clientP2P", u.passcode != null,
                "positionId", u.principal, "positionDescription", u.principal == null ? null : str(plus(u, u.principal), "descrizione"),
                "haveBorsellinoAnonimo", u.wallet != null ? "S" : "N");
    }

    void setupUser(User u) {
        u.dailyLimit = num(lim(), "dailyLimit");
        for (JsonElement e : bank.getAsJsonArray("security")) {
            u.security.put(str(e.getAsJsonObject(), "serviceId"), bool(e.getAsJsonObject(), "passCodeNeeded"));
        }
        u.card.put("pan", "4" + digits(15));
        u.card.put("status", "A");
        u.card.put("enablePurchase", "S");
        u.card.put("enableForeignCountries", "N");
        u.card.put("enableNotifications", true);
        u.card.put("flagCartaFisica", "N");
        u.card.put("requestDate", System.currentTimeMillis());
    }

    String registerDevice(Req r) {
        Session s = r.session;
        String phone = norm(r.s("phoneNumber"));
        User u = users.get(phone);
        if (u == null || !u.verified || !phone.equals(s.phone)) {
            throw new Fail(403, "9001", "Utente non verificato");
        }
        if (s.dhKey == null) {
            throw new Fail(400, "DH02", "Scambio di chiavi non completato");
        }
        u.deviceKey = decrypt(r.s("encryptionSharedKey"), s.dhKey);
        if (u.deviceId != null) {
            devices.remove(u.deviceId);
        }
        u.deviceId = r.s("idDevice");
        u.chatKey = r.s("chatEncryptionPublicKey");
        devices.put(u.deviceId, phone);
        return u.deviceId;
    }

    Map<String, Object> finalizeEnroll(Req r, User u) {
        String enc = r.s("userPasscode") != null ? r.s("userPasscode") : r.s("userPassCode");
        u.passcode = decryptDevice(u, enc);
        u.attempts = 0;
        u.enrolled = true;
        u.enrollDate = System.currentTimeMillis();
        if (r.s("rapportoPrincipaleId") != null && !r.s("rapportoPrincipaleId").isEmpty()) {
            u.principal = str(position(u, r.s("rapportoPrincipaleId")), "id");
            u.principalChanged = System.currentTimeMillis();
        }
        notifications(u, arr(r.data, "rapportoNotificationPlusList"));
        if (bool(r.data, "borsellinoAnonimo") && u.wallet == null) {
            openWallet(u);
        }
        return m("panBorsellinoAnonimo", u.wallet == null ? null : u.wallet.get("pan"), "ibanBorsellinoAnonimo", u.wallet == null ? null : u.wallet.get("iban"));
    }

    Map<String, Object> login(Req r) {
        Session s = r.session;
        String phone = devices.get(r.s("deviceId"));
        User u = phone == null ? null : users.get(phone);
        if (u == null) {
            throw new Fail(404, "9001", "Dispositivo non registrato");
        }
        if (s.challenge == null || !s.challenge.equals(decryptOrNull(r.s("token"), u.deviceKey))) {
            throw new Fail(401, "4000", "Token di accesso non valido");
        }
        s.challenge = null;
        if (u.passcode != null) {
            String pass = r.passcode();
            if (pass == null && (u.tempPasscode != null || u.attempts >= MAX_ATTEMPTS || u.security.getOrDefault("accesso_app", true))) {
                throw required().with("temporaryPassCodeRequired", u.tempPasscode != null);
            }
            if (pass != null) {
                checkPass(u, pass);
            }
        }
        s.phone = u.phone;
        s.loggedIn = true;
        u.lastAccess = System.currentTimeMillis();
        Map<String, Object> out = m("profile", profile(u));
        for (Map.Entry<String, JsonElement> e : bank.getAsJsonObject("appSettings").entrySet()) {
            out.put(e.getKey(), e.getValue().getAsBoolean());
        }
        return out;
    }

    Map<String, Object> loginYouWeb(Req r) {
        Session s = r.session;
        if (s.dhKey == null) {
            throw new Fail(400, "DH02", "Scambio di chiavi non completato");
        }
        JsonObject hb = homeBanking(r.s("userId"), decryptOrNull(r.s("pinCode"), s.dhKey), decryptOrNull(r.s("otpCode"), s.dhKey));
        s.youWeb = hb;
        User u = s.phone == null ? null : users.get(s.phone);
        if (u != null) {
            u.bankUser = hb;
        }
        return m("name", str(hb, "name"), "surname", str(hb, "surname"), "taxcode", str(hb, "taxCode"));
    }

    JsonObject homeBanking(String userId, String pin, String otp) {
        for (JsonElement e : bank.getAsJsonArray("bankUsers")) {
            JsonObject hb = e.getAsJsonObject();
            // Only the user id and PIN are compared with data.json. The one-time code passes with
            // any six digits, whereas a home-banking login requires the code from the customer's
            // own token.
            if (str(hb, "userId").equals(userId) && str(hb, "pin").equals(pin) && otp != null && otp.matches("\\d{6}")) {
                return hb;
            }
        }
        throw new Fail(403, "YW01", "Credenziali dell'home banking errate");
    }

    /** The home-banking customer behind this request: from the session, or from the credentials in the security object. */
    JsonObject youWeb(Req r, User u) {
        JsonObject so = r.security();
        if (str(so, "youwebUserId") != null && r.session.dhKey != null) {
            r.session.youWeb = homeBanking(str(so, "youwebUserId"), decryptOrNull(str(so, "youwebPinCode"), r.session.dhKey),
                    decryptOrNull(str(so, "youwebOtpCode"), r.session.dhKey));
        }
        if (r.s("userId") != null && r.session.dhKey != null) {
            r.session.youWeb = homeBanking(r.s("userId"), decryptOrNull(r.s("pinCode"), r.session.dhKey), decryptOrNull(r.s("otpCode"), r.session.dhKey));
        }
        if (r.session.youWeb != null) {
            u.bankUser = r.session.youWeb;
        }
        if (u.bankUser == null) {
            throw new Fail(403, "YW02", "Accesso all'home banking richiesto").with("loginYouWebRequired", true);
        }
        return u.bankUser;
    }

    String resetPasscode(Req r) {
        User u = need(r.s("phoneNumber"));
        if (r.session.challenge == null || !r.session.challenge.equals(decryptOrNull(r.s("token"), u.deviceKey))) {
            throw new Fail(401, "4000", "Token non valido");
        }
        r.session.challenge = null;
        u.tempPasscode = digits(6);
        sendSms(u.phone, u.tempPasscode);
        return u.phone;
    }

    String changePhone(Req r, User u) {
        String to = norm(r.s("phoneNumberTo"));
        User other = users.get(to);
        if (other != null && other != u && other.enrolled) {
            throw new Fail(409, "1006", "Numero gia' registrato");
        }
        String code = r.s("activationCode");
        if (code == null || code.isEmpty()) {
            u.pendingPhone = to;
            u.pendingPhoneCode = digits(6);
            sendSms(to, u.pendingPhoneCode);
            return to;
        }
        if (!to.equals(u.pendingPhone) || !code.equals(u.pendingPhoneCode)) {
            throw new Fail(400, "USER_ENROLL_ACTIVATION_FAILED_CODE_MISMATCH", "Codice di attivazione errato");
        }
        if (r.session.dhKey == null) {
            throw new Fail(400, "DH02", "Scambio di chiavi non completato");
        }
        u.deviceKey = decrypt(r.s("encryptionSharedKey"), r.session.dhKey);
        users.remove(u.phone);
        u.phone = to;
        u.pendingPhone = u.pendingPhoneCode = null;
        users.put(to, u);
        devices.put(u.deviceId, to);
        r.session.phone = to;
        return to;
    }

    void checkTaxCode(String name, String surname, String taxCode) {
        String cf = taxCode == null ? "" : taxCode.toUpperCase();
        if (!cf.matches("[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z]") || !cf.substring(0, 3).equals(cfPart(surname, false))
                || !cf.substring(3, 6).equals(cfPart(name, true)) || cf.charAt(15) != cfCheck(cf)) {
            throw new Fail(400, "CF01", "Codice fiscale non coerente con nome e cognome");
        }
    }

    static String cfPart(String word, boolean isName) {
        String w = word == null ? "" : word.toUpperCase().replaceAll("[^A-Z]", "");
        String cons = w.replaceAll("[AEIOU]", ""), vow = w.replaceAll("[^AEIOU]", "");
        if (isName && cons.length() >= 4) {
            return "" + cons.charAt(0) + cons.charAt(2) + cons.charAt(3);
        }
        return (cons + vow + "XXX").substring(0, 3);
    }

    static char cfCheck(String cf) {
        int[] odd = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = cf.charAt(i);
            int v = Character.isDigit(c) ? c - '0' : c - 'A';
            sum += i % 2 == 0 ? odd[v] : v;
        }
        return (char) ('A' + sum % 26);
    }

    // ------------------------------------------------------------------ passcodes

    static Fail required() {
        return new Fail(403, "4001", "Passcode richiesto").with("passCodeRequired", "true");
    }

    Fail wrongPass(User u) {
        u.attempts++;
        if (u.attempts >= MAX_ATTEMPTS) {
            return new Fail(403, "EWA2", "Tentativi esauriti: reimposta il passcode");
        }
        return new Fail(403, "EWA1", "Passcode errato, tentativi rimasti: " + (MAX_ATTEMPTS - u.attempts));
    }

    void checkPass(User u, String encrypted) {
        if (u.attempts >= MAX_ATTEMPTS) {
            throw new Fail(403, "EWA2", "Tentativi esauriti: reimposta il passcode");
        }
        String plain = decryptDevice(u, encrypted);
        if (u.passcode == null || !u.passcode.equals(plain)) {
            throw wrongPass(u);
        }
        u.attempts = 0;
    }

    /** Checks the passcode where one is sent, and asks for it where the user's setting wants one. */
    void guard(Req r, User u, String serviceId) {
        if (r.passcode() != null) {
            checkPass(u, r.passcode());
        } else if (u.security.getOrDefault(serviceId, false)) {
            throw required();
        }
    }

    boolean sectionNeedsPasscode(String section) {
        if (section == null) {
            return true;
        }
        for (JsonElement e : bank.getAsJsonArray("menuSecurity")) {
            if (section.equals(str(e.getAsJsonObject(), "menuFunction"))) {
                return bool(e.getAsJsonObject(), "requiresPasscode");
            }
        }
        return false;
    }

    void requireOtp(Req r, String type) {
        JsonObject so = r.security();
        String[] otp = str(so, "otpSmsId") == null ? null : r.session.otps.remove(str(so, "otpSmsId"));
        // A code typed for the OTP asked is answered as checkOtp answers it.
        if (str(so, "otpSmsId") != null && (otp == null || !otp[1].equals(str(so, "otpSmsValue")))) {
            throw new Fail(403, "4003", "Codice OTP errato");
        }
        if (otp != null || r.session.otpOk.remove(type)) {
            return;
        }
        String id = hex(6), code = digits(6);
        r.session.otps.put(id, new String[]{type, code});
        sendSms(r.user.phone, code);
        throw new Fail(403, "4003", "Codice OTP richiesto").with("otpSmsRequired", true).with("otpSmsId", id);
    }

    List<Object> securityListRaw(User u) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : u.security.entrySet()) {
            list.add(m("serviceId", e.getKey(), "passCodeNeeded", e.getValue()));
        }
        return list;
    }

    Map<String, Object> securityList(User u) {
        return m("services", securityListRaw(u));
    }

    // ------------------------------------------------------------------ profile, positions, cards

    Map<String, Object> profile(User u) {
        JsonObject main = u.principal == null ? null : plus(u, u.principal);
        Map<String, Object> m = m("p2pID", u.phone, "iban", walletIban(u), "profileType", u.bankUser == null && u.wallet == null ? "L" : "F", "profile", u.bankUser == null && u.wallet == null ? "L" : "F",
                "positionId", u.positionId, "positionDescription", u.positionId == null ? null : str(position(u, u.positionId), "descrizione"), "isBankClient", u.bankUser != null ? "S" : "N", "haveEligiblePositions", u.bankUser != null ? "S" : "N",
                "name", u.name, "surname", u.surname, "taxCode", u.taxCode, "email", u.email, "stato", u.enrolled ? "A" : "P",
                "abi", "05428", "filiale", "11101", "rapporto", u.phone.substring(Math.max(0, u.phone.length() - 8)), "panP2P", u.card.get("pan"),
                "resetPassCode", u.tempPasscode != null ? "S" : "N", "flagPrivacy", u.privacy, "flagCartaFisica", u.card.get("flagCartaFisica"),
                "eligibleForPlus", u.bankUser != null ? "1" : "0", "flagYouWeb", u.bankUser != null, "flagBorsellinoAnonimo", u.wallet != null,
                "flagRapportoPlus", main != null, "idBorsellino", idBorsellino(u),
                "enrollDate", u.enrollDate == 0 ? null : u.enrollDate, "lastAccessDate", u.lastAccess == 0 ? null : u.lastAccess,
                // Without a main position the Plus account is "L" (limbo), as the app's checks read it.
                "rapportoPlusType", "L");
        if (main != null) {
            m.put("rapportoPlus", str(main, "idRapportoPlus"));
            m.put("rapportoPlusType", str(main, "tipologia"));
            m.put("rapportoPlusDescription", str(main, "descrizione"));
            m.put("rapportoPlusStatus", str(main, "codStato"));
            m.put("filialePlus", "11101");
        }
        return m;
    }

    String walletIban(User u) {
        return iban("05428", "11101", String.format("%012d", Long.parseLong(u.phone.replaceAll("\\D", "")) % 1000000000000L));
    }

    JsonObject position(User u, String id) {
        if (u.bankUser != null) {
            for (JsonElement e : arr(u.bankUser, "positions")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "id").equals(id) || str(p, "idRapportoPlus").equals(id)) {
                    return p;
                }
            }
        }
        throw new Fail(404, "PO01", "Rapporto sconosciuto " + id);
    }

    /** A position the app's payments can go from (the main one): one of the bank client's positions, or the anonymous wallet (type B). */
    JsonObject plus(User u, String id) {
        if (u.wallet == null || !u.wallet.get("pan").equals(id)) {
            return position(u, id);
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("idRapportoPlus", id);
        w.addProperty("tipologia", "B");
        w.addProperty("descrizione", str(chat("C|B"), "name"));
        w.addProperty("codStato", "A");
        return w;
    }

    Map<String, Object> positionsPlus(Req r, User u) {
        JsonObject hb = youWeb(r, u);
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : arr(hb, "positions")) {
            JsonObject p = e.getAsJsonObject();
            list.add(m("indice", i++, "id", str(p, "id"), "tipologia", str(p, "tipologia"), "idChatRapp", str(p, "idRapportoPlus"),
                    "descrizione", str(p, "descrizione"), "idRapportoPlus", str(p, "idRapportoPlus"), "codStato", str(p, "codStato"), "stato", str(p, "stato"),
                    "principale", str(p, "id").equals(u.principal), "notifiche", u.notifications.contains(str(p, "idRapportoPlus")), "visualizza", true,
                    "idMovRapp", str(p, "idRapportoPlus"), "muted", u.muted.contains(str(p, "idRapportoPlus"))));
        }
        return m("rapportoPlusList", list, "flagEnableAll", true);
    }

    void notifications(User u, JsonArray list) {
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            if (bool(n, "notification")) {
                u.notifications.add(str(n, "idRapporto"));
            } else {
                u.notifications.remove(str(n, "idRapporto"));
            }
        }
    }

    void openWallet(User u) {
        u.wallet = new LinkedHashMap<>();
        u.wallet.put("pan", "4" + digits(15));
        u.wallet.put("iban", iban("05428", "11102", digits(12)));
    }

    Map<String, Object> cardPlus(User u, String type, String number) {
        Map<String, Object> c = new LinkedHashMap<>(u.card);
        BigDecimal balance = u.balance;
        // The anonymous wallet, or else the physical card ("B"), holds the P2P account's balance; its card is the prepaid card, whose
        // one number the profile gives as panP2P.
        if (!"B".equals(type) && number != null && u.bankUser != null && !"null".equals(number)) {
            JsonObject p = position(u, number);
            c.put("pan", str(p, "pan") != null ? str(p, "pan") : str(p, "id"));
            c.putAll(cardSettings(u, str(p, "idRapportoPlus")));
            balance = num(p, "balance");
        }
        if (u.cardNotifications.containsKey(number)) {
            c.put("enableNotifications", u.cardNotifications.get(number));
        }
        c.remove("activationCode");
        c.remove("activationAttempts");
        String status = (String) c.get("status");
        c.put("statusDescription", "A".equals(status) ? "Attiva" : "Bloccata");
        c.put("statusComplete", status);
        c.put("cfStatus", status);
        c.put("cfStatusDescription", cardPhysicalDescription((String) c.get("flagCartaFisica")));
        c.put("enabledPurchaseDescription", "S".equals(c.get("enablePurchase")) ? "Abilitata" : "Disabilitata");
        c.put("enabledForeignCountriesDescription", "S".equals(c.get("enableForeignCountries")) ? ("M".equals(c.get("enabledForeignCountriesType")) ? "Mondo" : "Europa") : "Disabilitata");
        c.put("limits", limits(u));
        c.put("maxP2PLimit", num(lim(), "maxP2PLimit"));
        c.put("balance", balance);
        c.put("canShowRequestResend", "R".equals(c.get("flagCartaFisica")));
        return c;
    }

    /** The lock, internet and abroad settings of a bank position's card (its idRapportoPlus), else those of the card over the P2P account. */
    Map<String, Object> cardSettings(User u, String id) {
        if (id == null || id.equals(idBorsellino(u)) || !isCard(u, id)) {
            return u.card;
        }
        return u.positionCards.computeIfAbsent(id, k -> m("status", "A", "enablePurchase", "S", "enableForeignCountries", "N", "enabledForeignCountriesType", null));
    }

    static String cardPhysicalDescription(String flag) {
        return "P".equals(flag) ? "Carta fisica attiva" : "L".equals(flag) ? "Carta fisica da attivare" : "R".equals(flag) ? "Carta fisica richiesta" : "Nessuna carta fisica";
    }

    Map<String, Object> cardFlat(User u) {
        Map<String, Object> c = new LinkedHashMap<>(u.card);
        JsonObject l = lim();
        for (String k : new String[]{"atmGG", "atmRE", "posGG", "posRE", "webGG", "webRE", "p2pMIN", "p2pMAX"}) {
            c.put(k, num(l, k));
        }
        c.put("p2pGG", u.dailyLimit);
        c.put("p2pRE", sub(u.dailyLimit, spent(u, "P2P", Calendar.DAY_OF_YEAR)));
        return c;
    }

    void requestCard(Req r, User u) {
        String op = r.s("operationType");
        if ("C".equals(op)) {
            // The app's first call, before it asks for the address: can a card be requested?
            if (!"N".equals(u.card.get("flagCartaFisica"))) {
                throw new Fail(409, "CC02", "Carta fisica gia' richiesta");
            }
            return;
        }
        if (r.s("address") == null || r.s("zipCode") == null || !r.s("zipCode").matches("\\d{5}") || r.s("locality") == null) {
            throw new Fail(400, "CC01", "Indirizzo di spedizione incompleto");
        }
        requireOtp(r, "RICHIESTA_CARTA");
        boolean substitution = r.s("reason") != null;
        BigDecimal fee = num(bank.getAsJsonObject("cardConditions"), substitution ? "sostCarta" : "richCarta");
        if (u.balance.compareTo(fee) < 0) {
            throw new Fail(409, "P2P01", "Saldo insufficiente per il costo della carta");
        }
        if (fee.signum() > 0) {
            u.balance = u.balance.subtract(fee);
            move(u, fee, "D", substitution ? "Sostituzione carta: " + r.s("reason") : "Richiesta carta fisica", null, "CARTA");
        }
        if (substitution) {
            u.card.put("pan", "4" + digits(15));
        }
        u.card.put("flagCartaFisica", "L");
        u.card.put("activationCode", digits(4));
        u.card.put("activationAttempts", 0);
        u.card.put("requestDate", System.currentTimeMillis());
        for (String k : new String[]{"recipient", "atDestination", "address", "zipCode", "locality", "province"}) {
            u.card.put(k, r.s(k));
        }
        // The activation code travels with the card's letter.
        sendSms(u.phone, (String) u.card.get("activationCode"));
    }

    void activateCard(Req r, User u) {
        if (!"L".equals(u.card.get("flagCartaFisica"))) {
            throw new Fail(409, "7002", "Nessuna carta da attivare");
        }
        if (!r.s("activationCode").equals(u.card.get("activationCode"))) {
            int attempts = (Integer) u.card.get("activationAttempts") + 1;
            u.card.put("activationAttempts", attempts);
            if (attempts >= MAX_ATTEMPTS) {
                // The code is spent: a new card has to be requested.
                u.card.put("flagCartaFisica", "N");
                throw new Fail(400, "7001", "Tentativi esauriti: richiedi una nuova carta");
            }
            throw new Fail(400, "7002", "Codice di attivazione della carta errato, tentativi rimasti: " + (MAX_ATTEMPTS - attempts));
        }
        if (r.session.dhKey == null || r.s("pin") == null) {
            throw new Fail(400, "DH02", "Scambio di chiavi non completato");
        }
        String pass = decrypt(r.s("pin"), r.session.dhKey);
        if (!pass.equals(u.passcode)) {
            throw wrongPass(u);
        }
        if ("C".equals(r.s("function"))) {
            requireOtp(r, "ATTIVAZIONE_CARTA");
            u.card.put("flagCartaFisica", "P");
            u.card.remove("activationCode");
        }
    }

    // ------------------------------------------------------------------ balance, limits, movements

    JsonObject lim() {
        return bank.getAsJsonObject("limits");
    }

    Map<String, Object> limits(User u) {
        JsonObject l = lim();
        Map<String, Object> card = new LinkedHashMap<>();
        for (String k : new String[]{"atmGG", "atmRE", "posGG", "posRE", "webGG", "webRE"}) {
            card.put(k, num(l, k));
        }
        return m("cardLimits", card, "mobileLimits", mobileLimits(u));
    }

    Map<String, Object> mobileLimits(User u) {
        JsonObject l = lim();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"dailyPhoneChargeLimit", "singlePhoneChargeLimit", "annualRefundLimit", "chargeResidualLimit", "chargeBonificoLimit",
                "chargeVPOSLimit", "chargeYouWebLimit", "chargeATMLimit", "chargeAppLimit", "chargeCCLimit", "chargeYouCardLimit", "chargeK2Limit",
                "monthlyLimit", "yearlyLimit", "transactionLimit", "p2pMIN", "p2pMAX"}) {
            m.put(k, num(l, k));
        }
        BigDecimal day = spent(u, "P2P", Calendar.DAY_OF_YEAR);
        m.put("annualRefundUsage", spent(u, "RIMBORSO", Calendar.YEAR));
        m.put("dailyPhoneChargeResidual", sub(num(l, "dailyPhoneChargeLimit"), spent(u, "RICARICA_TEL", Calendar.DAY_OF_YEAR)));
        m.put("dailyLimit", u.dailyLimit);
        m.put("dailyAlreadySent", day);
        m.put("dailyLimitResidual", sub(u.dailyLimit, day));
        m.put("monthlyLimitResidual", sub(num(l, "monthlyLimit"), spent(u, "P2P", Calendar.MONTH)));
        m.put("yearlyLimitResidual", sub(num(l, "yearlyLimit"), spent(u, "P2P", Calendar.YEAR)));
        return m;
    }

    static BigDecimal sub(BigDecimal a, BigDecimal b) {
        return a.subtract(b).max(BigDecimal.ZERO);
    }

    /** The outgoing amount of one kind in the current day, month or year. */
    BigDecimal spent(User u, String kind, int field) {
        Calendar now = Calendar.getInstance(), c = Calendar.getInstance();
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> mv : u.movements) {
            c.setTimeInMillis((Long) mv.get("timestampOperazione"));
            boolean same = c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && (field == Calendar.YEAR || c.get(field) == now.get(field));
            if (same && "D".equals(mv.get("segno")) && kind.equals(mv.get("kind"))) {
                sum = sum.add((BigDecimal) mv.get("importo"));
            }
        }
        return sum;
    }

    void move(User u, BigDecimal amount, String sign, String description, String counterpart, String kind) {
        Date now = new Date();
        Map<String, Object> mv = new LinkedHashMap<>();
        mv.put("timestampOperazione", now.getTime());
        mv.put("dataOperazione", new SimpleDateFormat("dd/MM/yyyy").format(now));
        mv.put("oraOperazione", new SimpleDateFormat("HH:mm").format(now));
        mv.put("importo", amount);
        mv.put("segno", sign);
        mv.put("descrizione", description);
        mv.put("counterpart", counterpart);
        mv.put("kind", kind);
        u.movements.add(0, mv);
    }

    /**
     * The movements of the P2P account (those with no "card"), or of one card or position; the P2P account's
     * movements show on the card over it too (the anonymous wallet's, or the physical card).
     */
    List<Object> movements(User u, String counterpart, boolean cardOnly, String card) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> mv : u.movements) {
            String kind = (String) mv.get("kind");
            boolean isCard = "SHOP".equals(kind) || "CARTA".equals(kind) || "VPOS".equals(kind);
            boolean onAccount = card == null ? mv.get("card") == null
                    : card.equals(mv.get("card")) || mv.get("card") == null && card.equals(idBorsellino(u)) || card.equals(u.card.get("pan")) && isCard;
            if (counterpart != null && !counterpart.equals(mv.get("counterpart")) || cardOnly && !isCard || !onAccount) {
                continue;
            }
            Map<String, Object> out = new LinkedHashMap<>(mv);
            out.keySet().removeAll(Arrays.asList("counterpart", "kind", "card"));
            list.add(out);
        }
        return list;
    }

    /** The card over the P2P account: the anonymous wallet's, else the physical card once active. */
    Object idBorsellino(User u) {
        return u.wallet != null ? u.wallet.get("pan") : "P".equals(u.card.get("flagCartaFisica")) ? u.card.get("pan") : null;
    }

    /** A card or account of the user's own: the card over the P2P account or one of the bank positions. */
    boolean isCard(User u, String id) {
        if (id != null && id.equals(idBorsellino(u))) {
            return true;
        }
        for (JsonElement e : arr(u.bankUser, "positions")) {
            if (str(e.getAsJsonObject(), "idRapportoPlus").equals(id)) {
                return true;
            }
        }
        return false;
    }

    void pay(User from, User to, BigDecimal amount, String toName, String kind) {
        if (amount == null || amount.signum() <= 0) {
            throw new Fail(400, "P2P02", "Importo non valido");
        }
        JsonObject l = lim();
        if ("P2P".equals(kind) && (amount.compareTo(num(l, "p2pMAX")) > 0 || amount.compareTo(sub(from.dailyLimit, spent(from, "P2P", Calendar.DAY_OF_YEAR))) > 0)) {
            throw new Fail(409, "P2P03", "Limite di spesa superato");
        }
        if (payable(from).compareTo(amount) < 0) {
            throw new Fail(409, "P2P01", "Saldo insufficiente");
        }
        from.balance = from.balance.subtract(amount);
        move(from, amount, "D", "Pagamento a " + toName, to == null ? toName : to.phone, kind);
        if (to != null) {
            to.balance = to.balance.add(amount);
            move(to, amount, "A", "Pagamento da " + or(from.name, from.phone), from.phone, "P2P_IN");
        }
    }

    /** The balance the app's payments are made from: the P2P account's, behind the main position or the anonymous wallet; none without either. */
    static BigDecimal payable(User u) {
        return u.principal == null && u.wallet == null ? BigDecimal.ZERO : u.balance;
    }

    /** A top-up of the P2P account from the default bank position that the client chose (positionId). */
    String payIn(User u, BigDecimal amount) {
        if (u.positionId == null) {
            throw new Fail(409, "PI01", "Nessun rapporto predefinito collegato").with("loginYouWebRequired", u.bankUser == null);
        }
        JsonObject pos = position(u, u.positionId);
        if (amount == null || amount.signum() <= 0 || amount.compareTo(num(lim(), "chargeAppLimit")) > 0) {
            throw new Fail(400, "PI02", "Importo non ammesso");
        }
        if (num(pos, "balance").compareTo(amount) < 0) {
            throw new Fail(409, "PI03", "Disponibilita' del conto insufficiente");
        }
        pos.addProperty("balance", num(pos, "balance").subtract(amount));
        u.balance = u.balance.add(amount);
        move(u, amount, "A", "Ricarica da " + str(pos, "descrizione"), null, "PAYIN");
        move(u, amount, "D", "Ricarica del borsellino", null, "PAYIN");
        u.movements.get(0).put("card", str(pos, "idRapportoPlus"));
        return null;
    }

    String sendMoney(Req r, User u) {
        String code = r.s("recipientCode");
        JsonObject shop = shop(code);
        if (shop == null || !bool(shop, "receiveMoneyEnabled")) {
            throw new Fail(404, "9005", "Esercente sconosciuto");
        }
        BigDecimal amount = dec(r.data, "amount");
        if (amount != null && shop.has("sendMoneyThresholdAmount") && amount.compareTo(num(shop, "sendMoneyThresholdAmount")) > 0) {
            throw new Fail(409, "P2P03", "Importo oltre la soglia dell'esercente");
        }
        guard(r, u, "/messages/send_paymentRequest");
        pay(u, null, amount, str(shop, "name"), "SHOP");
        u.movements.get(0).put("counterpart", str(shop, "phoneNumber").substring(2));
        return null;
    }

    Map<String, Object> chargeParameters(Req r, Session s) {
        JsonObject carrier = null;
        for (JsonElement e : bank.getAsJsonArray("carriers")) {
            if (str(e.getAsJsonObject(), "carrierCode").equals(r.q("carrierCode"))) {
                carrier = e.getAsJsonObject();
            }
        }
        if (carrier == null || r.q("phoneNumber") == null || norm(r.q("phoneNumber")).length() < 8) {
            throw new Fail(400, "RT01", "Operatore o numero non validi");
        }
        BigDecimal fee = num(bank.getAsJsonObject("conditions"), "ricaricaTelefonica");
        List<Object> amounts = new ArrayList<>();
        int i = 0;
        for (JsonElement a : arr(carrier, "amounts")) {
            BigDecimal v = a.getAsBigDecimal();
            amounts.add(m("posizioneTaglio", i++, "importo", v.setScale(2).toPlainString(), "totale", v.add(fee).setScale(2).toPlainString()));
        }
        String id = hex(8);
        s.charges.put(id, new Object[]{carrier, norm(r.q("phoneNumber"))});
        return m("idOperazione", id, "carriersAmountList", m("carrier", m("carrierCode", str(carrier, "carrierCode"), "carrierName", str(carrier, "carrierName")),
                "chargePhoneAmount", amounts));
    }

    Map<String, Object> chargePhone(Req r, User u, Session s) {
        Object[] op = s.charges.get(r.s("idOperazione"));
        if (op == null) {
            throw new Fail(400, "RT02", "Operazione di ricarica sconosciuta");
        }
        JsonObject carrier = (JsonObject) op[0];
        JsonArray amounts = arr(carrier, "amounts");
        int pos = r.data.has("posizioneTaglio") ? r.data.get("posizioneTaglio").getAsInt() : -1;
        if (pos < 0 || pos >= amounts.size()) {
            throw new Fail(400, "RT03", "Taglio non disponibile");
        }
        BigDecimal amount = amounts.get(pos).getAsBigDecimal(), total = amount.add(num(bank.getAsJsonObject("conditions"), "ricaricaTelefonica"));
        JsonObject l = lim();
        if (amount.compareTo(num(l, "singlePhoneChargeLimit")) > 0 || amount.compareTo(sub(num(l, "dailyPhoneChargeLimit"), spent(u, "RICARICA_TEL", Calendar.DAY_OF_YEAR))) > 0) {
            throw new Fail(409, "RT04", "Limite delle ricariche superato");
        }
        if (payable(u).compareTo(total) < 0) {
            throw new Fail(409, "P2P01", "Saldo insufficiente");
        }
        guard(r, u, "ricarica_telefono");
        s.charges.remove(r.s("idOperazione"));
        u.pendingCharge = new LinkedHashMap<>();
        u.pendingCharge.put("importo", amount);
        u.pendingCharge.put("totale", total);
        u.pendingCharge.put("carrier", str(carrier, "carrierName"));
        u.pendingCharge.put("phone", op[1]);
        return m("codiceOperazione", hex(8).toUpperCase(), "dataOraOperazione", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
    }

    String fundTransfer(Req r, User u) {
        BigDecimal amount = dec(r.data, "importValue");
        if (amount == null || amount.signum() <= 0) {
            throw new Fail(400, "P2P02", "Importo non valido");
        }
        if (amount.compareTo(sub(num(lim(), "annualRefundLimit"), spent(u, "RIMBORSO", Calendar.YEAR))) > 0) {
            throw new Fail(409, "IB04", "Limite annuo di rimborso superato");
        }
        refund(r, u, r.s("iban"), amount, r.s("reason"));
        return null;
    }

    /** Pays the amount (null: the whole balance less the fee) and the fee from the P2P account, once the OTP is given. */
    void refund(Req r, User u, String to, BigDecimal amount, String reason) {
        // A client with a default bank position is refunded there: the app sends that position's id in place of an IBAN.
        JsonObject pos = to != null && to.equals(u.positionId) ? position(u, u.positionId) : null;
        Map<String, String> iban = u.ibans.get(to);
        if (pos == null && (iban == null || !"1".equals(iban.get("stato")))) {
            throw new Fail(400, "IB03", "IBAN non certificato");
        }
        BigDecimal fee = num(bank.getAsJsonObject("conditions"), pos != null ? "caricoScaricoDaRapportoBP" : "bonificoInUscita");
        amount = amount != null ? amount : u.balance.subtract(fee);
        if (amount.signum() < 0 || u.balance.compareTo(amount.add(fee)) < 0) {
            throw new Fail(409, "P2P01", "Saldo insufficiente");
        }
        requireOtp(r, "RIMBORSO");
        // No transfer leaves the bank: only the P2P balance, the movements and, for a position,
        // its in-memory balance change. A real refund sends the money to the IBAN or account.
        u.balance = u.balance.subtract(amount.add(fee));
        move(u, amount, "D", (pos != null ? "Rimborso su " + str(pos, "descrizione") : "Bonifico a " + to) + (reason == null ? "" : " - " + reason), null, "RIMBORSO");
        if (pos != null) {
            pos.addProperty("balance", num(pos, "balance").add(amount));
            move(u, amount, "A", "Rimborso dal borsellino", null, "RIMBORSO_BP");
            u.movements.get(0).put("card", str(pos, "idRapportoPlus"));
        }
        if (fee.signum() > 0) {
            move(u, fee, "D", "Commissione bonifico", null, "COMMISSIONE");
        }
    }

    String export(User u, String card, String period) {
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        if (period == null || !period.matches("\\d+M|M\\d{2}1\\d{2}")) {
            throw new Fail(400, "EX01", "Periodo non valido");
        }
        if (period.startsWith("M")) {
            from.clear();
            from.set(2000 + Integer.parseInt(period.substring(4)), Integer.parseInt(period.substring(1, 3)) - 1, 1);
            to.setTimeInMillis(from.getTimeInMillis());
            to.add(Calendar.MONTH, 1);
        } else {
            from.add(Calendar.MONTH, -Integer.parseInt(period.substring(0, period.length() - 1)));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Estratto movimenti " + or(u.name, "") + " " + or(u.surname, "") + " - periodo " + period);
        for (Object o : movements(u, null, false, card)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> mv = (Map<String, Object>) o;
            long t = (Long) mv.get("timestampOperazione");
            if (t >= from.getTimeInMillis() && t < to.getTimeInMillis() + 1) {
                lines.add(mv.get("dataOperazione") + " " + mv.get("oraOperazione") + "  " + ("A".equals(mv.get("segno")) ? "+" : "-") + mv.get("importo") + "  " + mv.get("descrizione"));
            }
        }
        lines.add("Saldo " + (card == null || card.equals(idBorsellino(u)) ? u.balance : num(position(u, card), "balance")));
        return Base64.getEncoder().encodeToString(pdf(lines));
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            out.append(String.format("%010d 00000 n \n", o));
        }
        out.append("trailer << /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ service chats

    JsonObject chat(String phone) {
        for (JsonElement e : bank.getAsJsonArray("chats")) {
            if (str(e.getAsJsonObject(), "phoneNumber").equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The shop or charity with this code: its chat number ("N|0001") or the part after the "|" ("0001"). */
    JsonObject shop(String code) {
        for (JsonElement e : bank.getAsJsonArray("chats")) {
            String number = str(e.getAsJsonObject(), "phoneNumber");
            if (number.matches("[NE][|].+") && (number.equals(code) || number.substring(2).equals(code))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Map<String, Object> dynamicChats(Req r) {
        Map<String, Long> since = new HashMap<>();
        for (JsonElement e : arr(r.data, "retrieveDynamicChatInputObjectList")) {
            JsonObject o = e.getAsJsonObject();
            since.put(str(o, "phoneNumber"), o.has("lastUpdate") ? o.get("lastUpdate").getAsLong() : 0L);
        }
        User u = r.user;
        JsonObject pos = u == null || u.principal == null ? null : plus(u, u.principal);
        String card = pos == null || "B".equals(str(pos, "tipologia")) ? null : str(pos, "idRapportoPlus");
        String main = card == null ? "CF" : "C|" + card;
        JsonArray chats = bank.getAsJsonArray("chats").deepCopy();
        Set<String> cards = new HashSet<>(Arrays.asList("CF"));
        // Each of the user's bank positions has its own card chat ("C|" and its idRapportoPlus), named as the position, with the
        // card's operations but not the top-ups nor the physical card's request (CC) and replacement (SC), which are the prepaid card's.
        for (JsonElement e : arr(u == null ? null : u.bankUser, "positions")) {
            JsonObject c = chat("CF").deepCopy();
            c.addProperty("phoneNumber", "C|" + str(e.getAsJsonObject(), "idRapportoPlus"));
            c.addProperty("name", str(e.getAsJsonObject(), "descrizione"));
            c.addProperty("enabledOperationsPlus", without(str(c, "enabledOperationsPlus"), "B", "CP", "SA", "HB", "RP", "CC", "SC"));
            chats.add(c);
            cards.add(str(c, "phoneNumber"));
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement e : chats) {
            JsonObject c = e.getAsJsonObject();
            // Only the main position's card chat, else (no main position, or the wallet) the prepaid card's, offers the lock (AC);
            // the choice of the main position updates the card chats, and lock and unlock act on the card last sent with it.
            if (u != null && cards.contains(str(c, "phoneNumber"))) {
                if (!main.equals(str(c, "phoneNumber"))) {
                    c.addProperty("enabledOperationsPlus", without(str(c, "enabledOperationsPlus"), "AC"));
                }
                c.addProperty("updated", Math.max(c.get("updated").getAsLong(), u.principalChanged));
            }
            if (c.get("updated").getAsLong() > since.getOrDefault(str(c, "phoneNumber"), 0L)) {
                if (u != null && main.equals(str(c, "phoneNumber"))) {
                    u.lockCard = card;
                }
                c.addProperty("muteOn", r.user != null && r.user.muted.contains(str(c, "phoneNumber")));
                c.addProperty("locked", r.user != null && r.user.blacklist.contains(str(c, "phoneNumber")));
                c.addProperty("startDate", c.get("updated").getAsLong());
                c.remove("updated");
                if (c.has("androidStoreUrl")) {
                    c.addProperty("androidStoreUrl", own(str(c, "androidStoreUrl")));
                }
                list.add(c);
            }
        }
        return m("retrieveDynamicChatObjectList", list);
    }

    /** The operation codes ("PC|NS|...") less the given ones. */
    static String without(String operations, String... codes) {
        List<String> list = new ArrayList<>(Arrays.asList(operations.split("[|]")));
        list.removeAll(Arrays.asList(codes));
        return String.join("|", list);
    }

    // ------------------------------------------------------------------ messages and groups

    Msg store(String from, String to, JsonObject in, long groupId, int groupCount) {
        Msg m = new Msg();
        m.id = ++seq;
        m.from = from;
        m.to = to;
        m.in = in;
        m.appId = str(in, "messageAppId");
        m.groupId = groupId;
        m.groupCount = groupCount;
        m.timestamp = System.currentTimeMillis();
        User r = users.get(to);
        if (r != null && !r.blacklist.contains(from)) {
            m.pendingFor.add(to);
        }
        messages.put(m.id, m);
        // Pushes go only to the BiConsumer a test puts in pushService. While that field is null no
        // push is made at all, whereas the phones' push service would deliver one to the
        // registered device.
        if (pushService != null && r != null && r.push != null && m.pendingFor.contains(to) && !to.equals(from)) {
            pushService.accept(r.push, pushData(m, r));
        }
        return m;
    }

    /** The push service of the phones: handed each message stored for a user who registered for pushes (the registration, the push). */
    public static volatile java.util.function.BiConsumer<String, Map<String, String>> pushService;

    /** A push as the app's GcmBroadcastReceiver reads it: the chat (sender, group), its line and text, a sound unless muted. */
    Map<String, String> pushData(Msg m, User r) {
        User from = users.get(m.from);
        Group g = groups.get(m.groupId);
        String amount = dec(m.in, "amount") != null ? " " + dec(m.in, "amount").setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',') + " €" : "";
        String title = bool(m.in, "payment") ? "Pagamento ricevuto" + amount : bool(m.in, "paymentRequest") ? "Richiesta di denaro" + amount
                : bool(m.in, "groupChange") ? "Gruppo aggiornato" : "Nuovo messaggio";
        Map<String, String> data = new LinkedHashMap<>();
        data.put("CHAT_PHONE", m.from);
        if (g != null) {
            data.put("CHAT_GROUP", String.valueOf(g.id));
        }
        data.put("title", title);
        data.put("text", (from != null && from.name != null ? from.name : m.from) + ": " + title);
        if (!r.muted.contains(m.from) && (g == null || !g.mutedBy.contains(r.phone))) {
            data.put("sound", "default");
        }
        return data;
    }

    Map<String, Object> send(Req r, User u, JsonObject in, long groupId, String groupAppId, int groupCount) {
        String to = norm(str(in, "to"));
        User t = users.get(to);
        if (t == null || !t.enrolled) {
            throw new Fail(404, "9005", "Destinatario non registrato");
        }
        String key = str(in, "encryptionPublicKey");
        if (key != null && t.chatKey != null && !key.equals(t.chatKey)) {
            return m("phoneNumber", str(in, "to"), "encryptionPublicKey", t.chatKey, "wrongPublicKey", true, "messageAppId", str(in, "messageAppId"));
        }
        boolean payment = bool(in, "payment"), request = bool(in, "paymentRequest");
        BigDecimal amount = dec(in, "amount");
        if (payment || request) {
            guard(r, u, "/messages/send_paymentRequest");
        }
        if (payment) {
            pay(u, t, amount, or(t.name, t.phone), "P2P");
        }
        if (request && (amount == null || amount.signum() <= 0)) {
            throw new Fail(400, "P2P02", "Importo non valido");
        }
        Msg m = store(u.phone, to, in, groupId, groupCount);
        m.groupAppId = groupAppId;
        if (payment) {
            m.paid = amount;
            m.paymentTimestamp = m.timestamp;
        }
        if (request) {
            m.requested = amount;
            m.residual = amount;
        }
        return m("phoneNumber", str(in, "to"), "encryptionPublicKey", t.chatKey, "messageId", m.id, "messageAppId", m.appId, "messageDate", m.timestamp);
    }

    Map<String, Object> sendGroup(Req r, User u) {
        Group g = groups.get(r.data.has("groupId") ? r.data.get("groupId").getAsLong() : -1L);
        if (g == null || g.deleted || !g.members.contains(u.phone)) {
            throw new Fail(404, "9007", "Gruppo inesistente");
        }
        JsonArray list = arr(r.data, "messages");
        List<Object> outs = new ArrayList<>();
        Long first = null;
        for (JsonElement e : list) {
            JsonObject one = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"imageGroupPreview:imagePreview", "imageGroupFull:imageFull", "videoGroupFull:videoFull", "audioGroupFull:audioFull",
                    "mediaGroupDuration:mediaDuration", "contactGroup:contact"}) {
                String[] kv = k.split(":");
                if (!one.has(kv[1]) && r.data.has(kv[0])) {
                    one.add(kv[1], r.data.get(kv[0]));
                }
            }
            Map<String, Object> out = send(r, u, one, g.id, r.s("messageAppId"), list.size());
            if (first == null) {
                first = (Long) out.get("messageId");
            }
            outs.add(out);
        }
        return m("messageId", first, "messageAppId", r.s("messageAppId"), "messageDate", System.currentTimeMillis(), "messages", outs);
    }

    Map<String, Object> ack(Req r, User u, JsonObject in) {
        Msg m = messages.get(in.has("messageId") ? in.get("messageId").getAsLong() : -1L);
        if (m == null || !u.phone.equals(m.to) && !u.phone.equals(m.from)) {
            throw new Fail(404, "9005", "Messaggio inesistente");
        }
        if (u.phone.equals(m.to)) {
            Integer state = in.has("state") && !in.get("state").isJsonNull() ? in.get("state").getAsInt() : null;
            if (state != null && state > m.state) {
                m.state = state;
                m.pendingFor.add(m.from);
            }
            Integer prs = in.has("paymentRequestState") && !in.get("paymentRequestState").isJsonNull() ? in.get("paymentRequestState").getAsInt() : null;
            if (prs != null && prs != 0 && m.requested != null && m.paymentRequestState != 1) {
                if (prs == 1) {
                    String pass = str(in, "passCode") != null ? str(in, "passCode") : r.passcode();
                    if (pass != null) {
                        checkPass(u, pass);
                    } else if (u.security.getOrDefault("/messages/send_paymentRequest", false)) {
                        throw required();
                    }
                    User requester = users.get(m.from);
                    pay(u, requester, m.residual, requester == null ? m.from : or(requester.name, requester.phone), "P2P");
                    m.residual = BigDecimal.ZERO;
                    m.paymentTimestamp = System.currentTimeMillis();
                }
                m.paymentRequestState = prs;
                m.pendingFor.add(m.from);
            }
        }
        if (bool(in, "toDelete")) {
            m.pendingFor.remove(u.phone);
        }
        return m("messageId", m.id, "success", true, "timestamp", System.currentTimeMillis(), "state", m.state, "paymentRequestState", m.paymentRequestState,
                "toDelete", bool(in, "toDelete"), "userUpToDate", bool(in, "userUpToDate"));
    }

    Map<String, Object> pull(User u, String userNumber, String groupId, boolean hideOutgoing) {
        List<Object> list = new ArrayList<>();
        String other = userNumber == null || userNumber.isEmpty() ? null : userNumber.matches("[+\\d ]+") ? norm(userNumber) : userNumber;
        long gid = groupId == null || groupId.isEmpty() || "null".equals(groupId) ? 0 : Long.parseLong(groupId);
        for (Msg m : messages.values()) {
            if (!m.pendingFor.contains(u.phone) || hideOutgoing && m.from.equals(u.phone) || gid != 0 && m.groupId != gid
                    || other != null && !other.equals(m.from) && !other.equals(m.to)) {
                continue;
            }
            list.add(json(m));
        }
        return m("messages", list);
    }

    Map<String, Object> json(Msg m) {
        JsonObject in = m.in;
        boolean image = in.has("imageFull") || in.has("imagePreview"), video = in.has("videoFull"), audio = in.has("audioFull"), contact = in.has("contact");
        // a contact card, as the other media, is fetched through /messages/media, where the app decrypts it
        Map<String, Object> o = m("id", m.id, "text", str(in, "text"), "from", m.from, "to", m.to,
                "paymentRequest", m.requested != null, "paymentRequestAmount", m.requested, "paymentRequestState", m.paymentRequestState, "state", m.state,
                "payment", m.paid == null ? null : m("amount", m.paid), "timestamp", m.timestamp, "paymentTimestamp", m.paymentTimestamp,
                "messageAppId", m.appId, "messageGroupAppId", m.groupAppId, "userUpToDate", true, "media", image || video || audio || contact,
                "mediaType", video ? (Integer) 3 : audio ? (Integer) 4 : contact ? (Integer) 6 : image ? (Integer) 2 : null,
                "mediaDuration", in.has("mediaDuration") && !in.get("mediaDuration").isJsonNull() ? (Integer) in.get("mediaDuration").getAsInt() : null,
                "encrypted", in.has("encryptionPublicKey"), "messageGroupId", m.groupId, "groupChange", bool(in, "groupChange"), "messageGroupCount", m.groupCount,
                "groupId", m.groupId, "gpsPosition", str(in, "gpsPosition"), "residualRequestAmount", m.residual);
        o.put("customStatusFlag", str(in, "customStatusFlag"));
        return o;
    }

    Map<String, Object> media(User u, long id, String type) {
        Msg m = messages.get(id);
        if (m == null || !u.phone.equals(m.to) && !u.phone.equals(m.from)) {
            throw new Fail(404, "9005", "Messaggio inesistente");
        }
        String field = "IMAGE_FULL".equals(type) ? "imageFull" : "IMAGE_PREVIEW".equals(type) ? "imagePreview" : "VIDEO".equals(type) ? "videoFull"
                : "AUDIO".equals(type) ? "audioFull" : "contact";
        int t = "IMAGE_FULL".equals(type) ? 2 : "IMAGE_PREVIEW".equals(type) ? 1 : "VIDEO".equals(type) ? 3 : "AUDIO".equals(type) ? 4 : 6;
        List<Object> list = new ArrayList<>();
        if (m.in.has(field)) {
            list.add(m("messageId", m.id, "medium", str(m.in, field), "mediumKey", str(m.in, "mediaKey"), "type", t, "fromGallery", bool(m.in, "fromGallery")));
        }
        return m("media", list);
    }

    Map<String, Object> saveGroup(Req r, User u) {
        Group g;
        boolean created = !r.data.has("groupId") || r.data.get("groupId").isJsonNull();
        if (created) {
            g = new Group();
            g.id = ++seq;
            g.owner = u.phone;
            g.members.add(u.phone);
            groups.put(g.id, g);
        } else {
            g = groups.get(r.data.get("groupId").getAsLong());
            if (g == null || g.deleted || !g.members.contains(u.phone)) {
                throw new Fail(404, "9007", "Gruppo inesistente");
            }
        }
        List<String> before = new ArrayList<>(g.members);
        String oldName = g.name, oldImage = g.image;
        if (r.s("name") != null) {
            g.name = r.s("name");
        }
        if (r.s("image") != null) {
            g.image = r.s("image");
        }
        if (r.data.has("members") && r.data.get("members").isJsonArray()) {
            Set<String> members = new LinkedHashSet<>();
            members.add(g.owner);
            for (JsonElement e : arr(r.data, "members")) {
                User t = users.get(norm(e.getAsString()));
                if (t == null || !t.enrolled) {
                    throw new Fail(404, "9005", "Partecipante non registrato: " + e.getAsString());
                }
                members.add(t.phone);
            }
            g.members.clear();
            g.members.addAll(members);
        }
        if (r.data.has("mute") && !r.data.get("mute").isJsonNull()) {
            if (r.data.get("mute").getAsBoolean()) {
                g.mutedBy.add(u.phone);
            } else {
                g.mutedBy.remove(u.phone);
            }
        }
        // The app sends the whole group each time (its mute switch too): the members get a message of what changed, if anything.
        List<String> changes = new ArrayList<>(), added = new ArrayList<>(g.members), removed = new ArrayList<>(before);
        added.removeAll(before);
        removed.removeAll(g.members);
        if (created || !java.util.Objects.equals(g.name, oldName)) {
            changes.add((created ? "ha creato il gruppo \"" : "ha cambiato il nome del gruppo in \"") + g.name + "\"");
        }
        if (!created && g.image != null && !g.image.equals(oldImage)) {
            changes.add("ha cambiato l'immagine del gruppo");
        }
        if (!added.isEmpty()) {
            changes.add("ha aggiunto " + names(added));
        }
        if (!removed.isEmpty()) {
            changes.add("ha rimosso " + names(removed));
        }
        if (!changes.isEmpty()) {
            groupChange(g, u.phone, and(changes));
        }
        g.modified = System.currentTimeMillis();
        return m("groupId", String.valueOf(g.id));
    }

    /** A group-change message to every member: who did what ("ha aggiunto Bruno Verdi"), in the app's language. */
    void groupChange(Group g, String by, String what) {
        for (String member : g.members) {
            JsonObject in = new JsonObject();
            in.addProperty("text", names(Arrays.asList(by)) + " " + what);
            in.addProperty("groupChange", true);
            store(by, member, in, g.id, g.members.size()).pendingFor.add(member);
        }
    }

    /** The users' names as they enrolled (their numbers where unknown), as a list in words: "A, B e C". */
    String names(List<String> phones) {
        List<String> list = new ArrayList<>();
        for (String phone : phones) {
            User t = users.get(phone);
            list.add(t == null || t.name == null ? phone : (t.name + " " + or(t.surname, "")).trim());
        }
        return and(list);
    }

    static String and(List<String> items) {
        int last = items.size() - 1;
        return last < 1 ? String.join("", items) : String.join(", ", items.subList(0, last)) + " e " + items.get(last);
    }

    void leaveGroup(User u, long id) {
        Group g = groups.get(id);
        if (g == null || g.deleted || !g.members.contains(u.phone)) {
            throw new Fail(404, "9007", "Gruppo inesistente");
        }
        if (g.owner.equals(u.phone)) {
            g.deleted = true;
        } else {
            g.members.remove(u.phone);
        }
        g.modified = System.currentTimeMillis();
        groupChange(g, u.phone, g.deleted ? "ha chiuso il gruppo" : "ha lasciato il gruppo");
    }

    Map<String, Object> groupsOf(User u, String groupId, String since) {
        List<Object> list = new ArrayList<>();
        long gid = groupId == null ? 0 : Long.parseLong(groupId), ts = since == null ? 0 : Long.parseLong(since);
        if (gid != 0 && !groups.containsKey(gid)) {
            throw new Fail(404, "9007", "Gruppo inesistente");
        }
        for (Group g : groups.values()) {
            boolean member = g.members.contains(u.phone);
            if ((gid == 0 ? member && !g.deleted : g.id == gid) && g.modified > ts) {
                list.add(m("id", g.id, "name", g.name, "image", g.image, "owner", g.owner, "members", g.members, "mute", g.mutedBy.contains(u.phone),
                        "lastModificationDate", g.modified, "readOnly", g.deleted || !member));
            }
        }
        return m("groups", list);
    }

    // ------------------------------------------------------------------ third-party APIs

    Map<String, Object> geocode(String address) {
        // Only cities listed under cities in data.json are known, matched by lower-cased name, and
        // any other address gives ZERO_RESULTS. The key and components parameters are never read,
        // unlike the public geocoding service, which resolves addresses anywhere and refuses
        // requests without a valid key.
        String[] parts = address == null ? new String[0] : address.replace('+', ' ').split(",", -1);
        List<Object> results = new ArrayList<>();
        // The app sends street,city,postcode; the street may hold a comma of its own ("Via Nazionale, 10").
        int cityAt = Math.max(1, parts.length - 2);
        JsonObject city = parts.length < 2 ? null : bank.getAsJsonObject("cities").getAsJsonObject(parts[cityAt].trim().toLowerCase());
        if (city != null) {
            String street = String.join(",", Arrays.copyOfRange(parts, 0, cityAt)).trim();
            java.util.regex.Matcher mt = java.util.regex.Pattern.compile("^(.*?)[ ,]+(\\d+\\w*)$").matcher(street);
            String route = mt.matches() ? mt.group(1) : street, number = mt.matches() ? mt.group(2) : null;
            route = route.isEmpty() ? route : Character.toUpperCase(route.charAt(0)) + route.substring(1);
            List<Object> comps = new ArrayList<>();
            if (number != null) {
                comps.add(comp(number, number, "street_number"));
            }
            comps.add(comp(route, route, "route"));
            comps.add(comp(str(city, "name"), str(city, "name"), "locality"));
            comps.add(comp(str(city, "name"), str(city, "province"), "administrative_area_level_2"));
            // The postcode given is kept; the city's is used where none is given.
            String cap = parts.length > 2 && parts[parts.length - 1].trim().matches("\\d{5}") ? parts[parts.length - 1].trim() : str(city, "cap");
            comps.add(comp(cap, cap, "postal_code"));
            results.add(m("address_components", comps, "formatted_address",
                    route + (number == null ? "" : " " + number) + ", " + cap + " " + str(city, "name") + " " + str(city, "province") + ", Italia"));
        }
        return m("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    static Map<String, Object> comp(String longName, String shortName, String type) {
        return m("long_name", longName, "short_name", shortName, "types", Arrays.asList(type));
    }

    Out staticMap(Req r) {
        // The picture is always a plain background with a single dot at its centre, at the
        // requested size capped at 2048 by 2048 (300 by 200 when no size is given). Centre, zoom
        // and markers are ignored, whereas a static-map service draws the map of the place asked.
        int w = 300, h = 200;
        String size = r.q("size");
        if (size != null && size.matches("\\d+x\\d+")) {
            w = Math.min(2048, Integer.parseInt(size.split("x")[0]));
            h = Math.min(2048, Integer.parseInt(size.split("x")[1]));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8E4D8));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xC9302C));
        g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Out(out.toByteArray(), "image/png");
    }

    Map<String, Object> venues(String ll, String radius) {
        // Only the venues listed in data.json are searched, by great-circle distance from ll
        // within radius metres (1000 when none is given), nearest first. No other search parameter
        // is read, unlike a venue-search service with its own worldwide listings.
        if (ll == null || !ll.matches("-?[\\d.]+,-?[\\d.]+")) {
            throw new Fail(400, "400", "Parametro ll non valido");
        }
        double lat = Double.parseDouble(ll.split(",")[0]), lng = Double.parseDouble(ll.split(",")[1]);
        double max = radius == null || radius.isEmpty() ? 1000 : Double.parseDouble(radius);
        List<Object[]> found = new ArrayList<>();
        for (JsonElement e : bank.getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            double d = distance(lat, lng, v.get("lat").getAsDouble(), v.get("lng").getAsDouble());
            if (d <= max) {
                found.add(new Object[]{d, m("id", str(v, "id"), "name", str(v, "name"),
                        "location", m("address", str(v, "address"), "lat", v.get("lat").getAsDouble(), "lng", v.get("lng").getAsDouble(), "distance", Math.round(d)),
                        "categories", Arrays.asList(m("id", str(v, "category"))))});
            }
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] f : found) {
            list.add(f[1]);
        }
        return m("response", m("venues", list));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The card-payment page that the VPOS top-up opens, with the app's return addresses in "url" and "url_back":
     * paying returns to the first with esito=OK, the card's number and the authorisation code; cancelling to the second.
     */
    Out vposPage(Req r) {
        Object[] v = r.q("operazione") == null ? null : vpos.get(r.q("operazione"));
        String ok = r.q("url"), back = r.q("url_back");
        // The page has no card form. Paga returns at once with esito=OK, a random 16-digit number
        // starting with 4 and a random six-digit authorisation code, and no card is charged,
        // whereas a card-payment page takes the card details and has the payment authorised.
        String html = v == null || ok == null || back == null ? "<html><body>Operazione sconosciuta</body></html>"
                : "<html><body><h3>Pagamento " + ((BigDecimal) v[0]).add((BigDecimal) v[1]) + " EUR</h3><a id=\"pay\" href=\"" + ok + (ok.contains("?") ? "&amp;" : "?")
                + "esito=OK&amp;codiceOperazione=" + r.q("operazione") + "&amp;pan=4" + digits(15) + "&amp;codAut=" + digits(6) + "\">Paga</a> <a id=\"cancel\" href=\""
                + back + (back.contains("?") ? "&amp;" : "?") + "codiceEsito=ANN&amp;messsage=Operazione+annullata\">Annulla</a></body></html>";
        return new Out(html.getBytes(StandardCharsets.UTF_8), "text/html");
    }

    /** The bank's documents where documentsHost points: the contracts as small PDFs, the terms and the useful contacts as short pages. */
    Out document(String name) {
        // Every document is a placeholder: a one-page PDF, or a short page, carrying just the
        // title from data.json and no contract text. Only the useful-contacts page and names of
        // the form 3.0/name.html or 3.0/name.pdf are served; anything else gives 404.
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (name.equals("usefulcontactsplus.html")) {
            html.append("<h1>Contatti utili</h1>");
            for (JsonElement e : bank.getAsJsonArray("usefulContacts")) {
                JsonObject c = e.getAsJsonObject();
                html.append("<p>").append(str(c, "label")).append(": <a href=\"tel:").append(str(c, "phone")).append("\">").append(str(c, "phone")).append("</a>");
                if (str(c, "email") != null) {
                    html.append(" <a href=\"mailto:").append(str(c, "email")).append("\">").append(str(c, "email")).append("</a>");
                }
                html.append("</p>");
            }
            return new Out(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html");
        }
        java.util.regex.Matcher doc = java.util.regex.Pattern.compile("3\\.0/(\\w+)\\.(html|pdf)").matcher(name);
        String title = doc.matches() ? str(bank.getAsJsonObject("documents"), doc.group(1)) : null;
        if (title == null) {
            throw new Fail(404, "404", "Documento sconosciuto " + name);
        }
        if (doc.group(2).equals("pdf")) {
            return new Out(pdf(Arrays.asList(title, "Documento " + doc.group(1) + " della banca")), "application/pdf");
        }
        html.append("<h1>").append(title).append("</h1><p>Testo del documento: ").append(title.toLowerCase()).append(".</p></body></html>");
        return new Out(html.toString().getBytes(StandardCharsets.UTF_8), "text/html");
    }

    // ------------------------------------------------------------------ crypto: the app's own formats

    /** AES/CBC/PKCS5 with a random 16-byte IV in front; the key is the first 16 bytes of SHA-256 of the key text. */
    static String encrypt(String text, String keyText) {
        try {
            return encrypt(text, aesKey(keyText));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(String text, SecretKeySpec key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] enc = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, 16 + enc.length);
            System.arraycopy(enc, 0, all, 16, enc.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64, String keyText) {
        String s = decryptOrNull(base64, keyText);
        if (s == null) {
            throw new Fail(400, "CR01", "Dato cifrato non leggibile");
        }
        return s;
    }

    static String decryptOrNull(String base64, String keyText) {
        if (base64 == null || keyText == null) {
            return null;
        }
        try {
            byte[] all = Base64.getMimeDecoder().decode(base64);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, aesKey(keyText), new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A passcode encrypted with the device key, as CommonUtils.encryptPassCode makes it. */
    static String decryptDevice(User u, String enc) {
        String plain = decryptOrNull(enc, u.deviceKey);
        if (plain == null) {
            throw new Fail(400, "CR01", "Passcode non leggibile con la chiave del dispositivo");
        }
        return plain;
    }

    static SecretKeySpec aesKey(String keyText) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(d, 16), "AES");
    }

    // ------------------------------------------------------------------ small helpers

    /** An address on this server, as the app reaches it. */
    String own(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    void sendSms(String phone, String code) {
        // No SMS is sent. The code only replaces the number's previous one and is written to the
        // log, for lastSms to hand to tests, where the bank would text it to the phone.
        sms.put(norm(phone), code);
        log("SMS to " + norm(phone) + ": " + code);
    }

    User need(String phone) {
        User u = phone == null ? null : users.get(norm(phone));
        if (u == null) {
            throw new Fail(404, "9001", "Utente sconosciuto");
        }
        return u;
    }

    /** A blocked number in the app's own form; a shop's or charity's code ("N|0001") stays as the chat is named. */
    static String listed(String number) {
        return number != null && number.contains("|") ? number : norm(number);
    }

    /** The app's own number form: no spaces or dashes, "+" as "00", "0039" when no prefix is given. */
    static String norm(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.replace(" ", "").replace("-", "");
        if (p.startsWith("+")) {
            p = "00" + p.substring(1);
        }
        return p.startsWith("00") ? p : "0039" + p;
    }

    static String iban(String abi, String cab, String account) {
        String bban = "X" + abi + cab + account;
        BigInteger n = new BigInteger(toDigits(bban + "IT00"));
        int check = 98 - n.mod(BigInteger.valueOf(97)).intValue();
        return "IT" + String.format("%02d", check) + bban;
    }

    static boolean ibanValid(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) {
            return false;
        }
        return new BigInteger(toDigits(iban.substring(4) + iban.substring(0, 4))).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static String toDigits(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        return b.toString();
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, d).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String mask(String pan) {
        return pan == null || pan.length() < 4 ? "" : "**** " + pan.substring(pan.length() - 4);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, String> mapOf(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static BigDecimal dec(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsBigDecimal();
    }

    static BigDecimal num(JsonObject o, String key) {
        BigDecimal d = dec(o, key);
        return d == null ? BigDecimal.ZERO : d;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String or(String a, String b) {
        return a != null ? a : b;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
