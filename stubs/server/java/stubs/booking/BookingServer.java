/*
 * Stand-in for the conference-booking REST server that the app's Retrofit client talks to
 * (the interfaces in eu.cydanix.android.rest3.api). The real server can't be had, so this small
 * server does the same work: it authenticates every request from its Basic header, keeps each
 * user's reservations in memory, derives conferences, direct-login links and notification
 * templates from them, and serves the reservation profile and template from data files.
 *
 * Where it listens: https://127.0.0.1:443 (TLS with the key pair in system property stub.keystore,
 * default target/stub-server.p12, PKCS12, password "changeit"; port overridable with stub.port).
 * The app's endpoint host names reach it through -Djdk.net.hosts.file=stubs/hosts.
 *
 * Base URL: https://<endpoint host>:443/<endpoint getPath()>/rest, i.e. AuthMode.buildUrl(config)
 * is endpoint.buildUrl(endpoint.getPath() + "/rest"), the same for PASSWORD and PASSTOKEN. Every
 * API path of rest3/api follows that prefix; the first segment may be any endpoint path, the
 * second must be REST_ROOT.
 *
 * Wire format: Gson with FieldNamingPolicy.LOWER_CASE_WITH_DASHES and the date pattern
 * DATE_FORMAT; enums by name; answers never compressed. Errors answer a readable plain-text
 * message (401 wrong or missing credentials, 404 unknown id or path, 400 bad request, 405 wrong
 * method, 422 rejected reservation).
 */
package stubs.booking;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlNotificationInfo;
import eu.cydanix.android.model.booking.XmlParticipant;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.booking.XmlSchedule;
import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.model.enums.AuditoriumState;
import eu.cydanix.android.model.enums.ConferenceState;
import eu.cydanix.android.model.enums.LockState;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationState;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.enums.RecordingMode;
import eu.cydanix.android.model.enums.RecordingState;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.model.template.XmlReservationTemplate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BookingServer {

    /** The one date pattern on the wire, e.g. 2024-05-06T10:00:00.000+0200 (client uses the same). */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /** Second path segment of the base URL: https://host:443/<endpoint path>/rest. */
    public static final String REST_ROOT = "rest";
    /** Digest of HashUtils.hash (lower-case hex of the UTF-8 bytes) for the PASSTOKEN form. */
    public static final String HASH_ALGORITHM = "SHA-256";
    /** Header that marks the PASSTOKEN form, with value "3". */
    public static final String AUTH_TYPE_HEADER = "X-LBM-AuthType";
    /** Format of the originalDate query parameter of the notification templates (local time). */
    static final String ORIGINAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Keys each stored reservation always has, since the client reads them without checks. */
    private static final String[] REQUIRED = {"booking-agent", "language", "schedule.type", "schedule.duration",
            "schedule.begin-date", "schedule.recurrence.periodicity", "audio-settings.audio-enabled",
            "audio-settings.audio-announcement-on-entry", "audio-settings.audio-announcement-on-exit",
            "audio-settings.audio-join-mode", "audio-settings.audio-participant-labeling",
            "audio-settings.moderator-post-salutation-action", "audio-settings.participant-post-salutation-action",
            "audio-settings.dial-out-settings.dial-out-strategy", "audio-settings.dial-in-settings.dial-in-security-code-mode",
            "audio-settings.dial-in-settings.dial-in-phone-number-types",
            "audio-settings.dial-in-settings.direct-dial-in-phone-numbers", "audio-settings.audio-file-settings",
            "online-settings.online-presentation-enabled", "online-settings.online-collaboration-enabled",
            "online-settings.online-participant-list-view-enabled", "online-settings.online-participant-chat-enabled",
            "participants"};

    private static BookingServer running;

    private final Gson gson = gson();
    private final Map<String, String> users = new TreeMap<>();
    private final XmlReservationProfile profile;
    private final XmlReservationTemplate template;
    private final Map<String, Map<String, XmlReservation>> reservations = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(1000);
    private final AtomicLong participantSequence = new AtomicLong(0);
    private final SecureRandom random = new SecureRandom();
    private final HttpsServer server;

    /** The Gson the client must match: dashed names, DATE_FORMAT. */
    public static Gson gson() {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                .setDateFormat(DATE_FORMAT).disableHtmlEscaping().create();
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized BookingServer start() {
        if (running == null) {
            try {
                running = new BookingServer(Integer.getInteger("stub.port", 443),
                        System.getProperty("stub.keystore", "target/stub-server.p12"));
            } catch (Exception e) {
                throw new IllegalStateException("Booking stand-in failed to start: " + e, e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        BookingServer s = start();
        System.out.println("Booking stand-in listening on https://127.0.0.1:" + s.port()
                + "/<endpoint path>/" + REST_ROOT + "/ (reached through the hosts file stubs/hosts)");
        for (Map.Entry<String, String> u : s.users.entrySet()) {
            System.out.println("  user " + u.getKey() + ", password " + u.getValue());
        }
        Thread.currentThread().join();
    }

    private BookingServer(int port, String keystore) throws Exception {
        Properties p = new Properties();
        try (Reader r = resource("users.properties")) {
            p.load(r);
        }
        for (String name : p.stringPropertyNames()) {
            users.put(name, p.getProperty(name));
        }
        try (Reader r = resource("profile.json")) {
            profile = gson.fromJson(r, XmlReservationProfile.class);
        }
        if (profile.getDialInPhoneNumberTypes() == null || profile.getDialInPhoneNumberTypes().getDefaultValue() == null) {
            throw new IllegalStateException("profile.json needs dial-in-phone-number-types.default-value");
        }
        try (Reader r = resource("template.json")) {
            template = gson.fromJson(r, XmlReservationTemplate.class);
        }
        String missing = missing(serveTemplate().getReservation());
        if (missing != null) {
            throw new IllegalStateException("template.json lacks " + missing);
        }

        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "booking-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // The dispatcher thread inherits daemon status from the thread that starts it, so a
        // daemon starter lets the JVM end with the tests or the app that started the server.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private static Reader resource(String name) throws IOException {
        InputStream in = BookingServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing resource stubs/booking/" + name);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Forgets every reservation. */
    public synchronized void reset() {
        reservations.clear();
        sequence.set(1000);
        participantSequence.set(0);
    }

    /** The token the client sends under PASSTOKEN: lower(hex(H(hex(H(password))))). */
    public static String passToken(String password) {
        return hex(hex(password.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(HASH_ALGORITHM).digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** A failed request: status code and the message the client shows. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Reply(int status, String type, String body) {
    }

    private Reply json(Object o) {
        return new Reply(200, "application/json", o instanceof JsonElement ? gson.toJson((JsonElement) o) : gson.toJson(o));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (Failure f) {
            reply = new Reply(f.status, "text/plain", f.getMessage());
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", "Internal error of the booking stand-in: " + e);
        }
        byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=UTF-8");
        if (reply.status() == 401) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"booking\"");
        }
        ex.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/");
        if (seg.length < 4 || !seg[0].isEmpty() || seg[1].isEmpty() || !REST_ROOT.equals(seg[2])) {
            throw new Failure(404, "No such resource: " + path + " (the API is under /<endpoint path>/" + REST_ROOT + "/)");
        }
        String user = authenticate(ex);
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        List<String> p = Arrays.asList(seg).subList(3, seg.length);
        String first = p.get(0);
        int n = p.size();
        if (n == 2 && first.equals("reservation-profiles") && p.get(1).equals("default")) {
            allow(method, "GET");
            return json(profile);
        }
        if (n == 2 && first.equals("reservation-templates") && p.get(1).equals("default")) {
            allow(method, "GET");
            return json(serveTemplate());
        }
        if (n == 1 && first.equals("account")) {
            allow(method, "GET");
            JsonObject account = new JsonObject();
            account.addProperty("username", user);
            return json(account);
        }
        if (n == 1 && first.equals("conferences")) {
            allow(method, "GET");
            return json(conferences(user));
        }
        if (n == 1 && first.equals("reservations")) {
            allow(method, "GET", "POST");
            if (method.equals("POST")) {
                return new Reply(201, "text/plain", create(user, readObject(ex)));
            }
            return json(list(user, query.get("schedule-types")));
        }
        if (n == 2 && first.equals("reservations")) {
            allow(method, "GET", "PUT", "DELETE");
            String id = p.get(1);
            switch (method) {
                case "PUT":
                    return json(update(user, id, readObject(ex)));
                case "DELETE":
                    return json(delete(user, id));
                default:
                    return json(find(user, id));
            }
        }
        if (n == 4 && first.equals("reservations") && p.get(2).equals("link") && p.get(3).equals("direct-login")) {
            allow(method, "GET");
            return json(links(ex, seg[1], find(user, p.get(1))));
        }
        if (n == 3 && first.equals("notifications") && p.get(1).equals("reservations")) {
            allow(method, "GET");
            XmlReservation r = find(user, p.get(2));
            return json(notification(r, query, links(ex, seg[1], r)));
        }
        throw new Failure(404, "No such resource: " + path);
    }

    private static void allow(String method, String... allowed) {
        if (!Arrays.asList(allowed).contains(method)) {
            throw new Failure(405, "Method " + method + " not allowed here; use " + String.join(" or ", allowed) + ".");
        }
    }

    /** Checks the Basic header alone; answers the username. */
    private String authenticate(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            throw new Failure(401, "Login required: the request carries no Basic credentials.");
        }
        String credentials;
        try {
            credentials = new String(java.util.Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Failure(401, "Login failed: the Basic credentials are malformed.");
        }
        int colon = credentials.indexOf(':');
        String user = colon < 0 ? credentials : credentials.substring(0, colon);
        String given = colon < 0 ? "" : credentials.substring(colon + 1);
        String password = users.get(user);
        boolean token = "3".equals(String.valueOf(ex.getRequestHeaders().getFirst(AUTH_TYPE_HEADER)).trim());
        boolean ok = password != null && given.equals(token ? passToken(password) : password);
        if (!ok) {
            throw new Failure(401, "Login failed: wrong username or password.");
        }
        return user;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private JsonObject readObject(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = gson.fromJson(body, JsonElement.class);
            if (e == null || !e.isJsonObject()) {
                throw new Failure(400, "The request body must be a reservation as a JSON object.");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Failure(400, "The request body is not valid JSON: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- reservations

    /** The template with a begin date of the next full hour when the data file leaves it open. */
    private XmlReservationTemplate serveTemplate() {
        XmlReservationTemplate t = gson.fromJson(gson.toJsonTree(template), XmlReservationTemplate.class);
        XmlSchedule schedule = t.getReservation().getSchedule();
        if (schedule != null && schedule.getBeginDate() == null) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR_OF_DAY, 1);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            schedule.setBeginDate(c.getTime());
        }
        return t;
    }

    private Map<String, XmlReservation> of(String user) {
        return reservations.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private synchronized XmlReservation find(String user, String id) {
        XmlReservation r = of(user).get(id);
        if (r == null) {
            throw new Failure(404, "Reservation " + id + " not found.");
        }
        return r;
    }

    private synchronized List<XmlReservation> list(String user, String scheduleTypes) {
        List<ScheduleType> types = new ArrayList<>();
        if (scheduleTypes != null && !scheduleTypes.trim().isEmpty()) {
            for (String name : scheduleTypes.split(",")) {
                try {
                    types.add(ScheduleType.valueOf(name.trim()));
                } catch (IllegalArgumentException e) {
                    throw new Failure(400, "Unknown schedule type " + name.trim() + ".");
                }
            }
        }
        List<XmlReservation> result = new ArrayList<>();
        for (XmlReservation r : of(user).values()) {
            if (types.isEmpty() || types.contains(r.getSchedule().getType())) {
                result.add(r);
            }
        }
        return result;
    }

    /**
     * Create: the body over the template reservation, then id and access codes. Answers the id.
     * An IMMEDIATE reservation runs at once: it begins when it is booked.
     */
    private synchronized String create(String user, JsonObject body) {
        JsonObject merged = merge(gson.toJsonTree(template.getReservation()).getAsJsonObject(), body);
        String id = "r" + sequence.incrementAndGet();
        XmlReservation r = complete(id, merged);
        if (ScheduleType.IMMEDIATE.equals(r.getSchedule().getType())) {
            r.getSchedule().setBeginDate(new Date());
        }
        of(user).put(id, r);
        return id;
    }

    /** Update: the body over the stored reservation; null or missing fields keep their values. */
    private synchronized XmlReservation update(String user, String id, JsonObject body) {
        XmlReservation stored = find(user, id);
        XmlReservation merged = complete(id, merge(gson.toJsonTree(stored).getAsJsonObject(), body));
        if (ScheduleType.IMMEDIATE.equals(merged.getSchedule().getType())) {
            merged.getSchedule().setBeginDate(ScheduleType.IMMEDIATE.equals(stored.getSchedule().getType())
                    ? stored.getSchedule().getBeginDate() : new Date());
        }
        of(user).put(id, merged);
        return merged;
    }

    private synchronized XmlReservation delete(String user, String id) {
        XmlReservation r = find(user, id);
        of(user).remove(id);
        return r;
    }

    private static JsonObject merge(JsonObject base, JsonObject over) {
        for (Map.Entry<String, JsonElement> e : over.entrySet()) {
            JsonElement value = e.getValue();
            JsonElement old = base.get(e.getKey());
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (value.isJsonObject() && old != null && old.isJsonObject()) {
                merge(old.getAsJsonObject(), value.getAsJsonObject());
            } else {
                base.add(e.getKey(), value);
            }
        }
        return base;
    }

    /** Fills what the client never sends, then checks that every field the client needs is there. */
    private XmlReservation complete(String id, JsonObject json) {
        XmlReservation r;
        try {
            r = gson.fromJson(json, XmlReservation.class);
        } catch (JsonParseException e) {
            throw new Failure(400, "The reservation does not fit the expected shape: " + e.getMessage());
        }
        r.setId(id);
        if (blank(r.getModeratorAccessCode())) {
            r.setModeratorAccessCode(newCode());
        }
        if (blank(r.getParticipantAccessCode())) {
            r.setParticipantAccessCode(newCode());
        }
        if (blank(r.getActivationCode())) {
            r.setActivationCode(newCode());
        }
        if (r.getSchedule() != null && r.getSchedule().getBeginDate() == null) {
            r.getSchedule().setBeginDate(new Date());
        }
        if (r.getParticipants() != null) {
            for (XmlParticipant participant : r.getParticipants()) {
                if (participant.getId() == null) {
                    participant.setId("p" + participantSequence.incrementAndGet());
                }
                if (participant.getRole() == null) {
                    throw new Failure(422, "Reservation rejected: participant " + participant.getName() + " has no role.");
                }
                XmlNotificationInfo info = participant.getNotificationInfo();
                if (info == null) {
                    participant.setNotificationInfo(info = new XmlNotificationInfo());
                }
                if (info.getEmailState() == null) {
                    info.setEmailState(NotificationState.DISABLED);
                }
                if (info.getSmsState() == null) {
                    info.setSmsState(NotificationState.DISABLED);
                }
            }
        }
        String missing = missing(r);
        if (missing != null) {
            throw new Failure(422, "Reservation rejected: " + missing + " is missing or not a known value.");
        }
        return r;
    }

    /** The first required key that the reservation lacks, or null. */
    private String missing(XmlReservation r) {
        JsonObject json = gson.toJsonTree(r).getAsJsonObject();
        for (String path : REQUIRED) {
            JsonElement e = json;
            for (String key : path.split("\\.")) {
                e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
            }
            if (e == null || e.isJsonNull()) {
                return path;
            }
        }
        JsonArray participants = json.getAsJsonArray("participants");
        for (int i = 0; i < participants.size(); i++) {
            JsonObject p = participants.get(i).getAsJsonObject();
            JsonObject n = p.getAsJsonObject("notifications");
            if (n == null || !p.has("role") || !n.has("email-state") || !n.has("sms-state")) {
                return "participants[" + i + "].role or notifications";
            }
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** An 8-digit access code used by no other stored reservation. */
    private String newCode() {
        while (true) {
            String code = String.format("%08d", random.nextInt(100_000_000));
            boolean used = false;
            for (Map<String, XmlReservation> m : reservations.values()) {
                for (XmlReservation r : m.values()) {
                    used |= code.equals(r.getModeratorAccessCode()) || code.equals(r.getParticipantAccessCode())
                            || code.equals(r.getActivationCode());
                }
            }
            if (!used && code.charAt(0) != '0') {
                return code;
            }
        }
    }

    // ---------------------------------------------------------------- derived data

    /**
     * The user's reservations running now: enabled, with a fixed time (not ANYTIME), and
     * begin <= now < begin + duration.
     */
    private synchronized List<XmlConference> conferences(String user) {
        // Through Date: inside Robolectric a direct System.currentTimeMillis() reads its fake clock.
        long now = new Date().getTime();
        List<XmlConference> result = new ArrayList<>();
        for (XmlReservation r : of(user).values()) {
            long begin = r.getSchedule().getBeginDate().getTime();
            long end = begin + r.getSchedule().getDuration() * 60_000L;
            if (!Boolean.FALSE.equals(r.getEnabled()) && !ScheduleType.ANYTIME.equals(r.getSchedule().getType())
                    && begin <= now && now < end) {
                String id = r.getId().getId();
                result.add(new XmlConference("c" + id, id,
                        RecordingMode.AUTOMATIC.equals(r.getRecordingMode()) ? RecordingState.ON : RecordingState.OFF,
                        AuditoriumState.valueOf(r.getAudioSettings().getAudioJoinMode().name()),
                        LockState.OPEN, ConferenceState.RUNNING));
            }
        }
        return result;
    }

    /** Direct-login links into the web portal of the host the client called, one per access code. */
    private static XmlDirectLoginLink links(HttpExchange ex, String endpointPath, XmlReservation r) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "https://" + (host == null ? "localhost" : host) + "/" + endpointPath + "/portal/direct-login?reservation="
                + URLEncoder.encode(r.getId().getId(), StandardCharsets.UTF_8) + "&code=";
        return new XmlDirectLoginLink(base + r.getModeratorAccessCode(), base + r.getParticipantAccessCode());
    }

    /** Subject and body per operation, for the moderator and for the participants. */
    private JsonObject notification(XmlReservation r, Map<String, String> query, XmlDirectLoginLink links) {
        NotificationMode mode = null;
        for (NotificationMode m : NotificationMode.values()) {
            if (m.name().equalsIgnoreCase(String.valueOf(query.get("operation")))) {
                mode = m;
            }
        }
        if (mode == null) {
            throw new Failure(400, "Parameter operation must be INVITE, MODIFY or CANCEL.");
        }
        String type = query.getOrDefault("type", NotificationType.SHORT_EMAIL.name());
        if (Arrays.stream(NotificationType.values()).noneMatch(t -> t.name().equals(type))) {
            throw new Failure(400, "Parameter type must be SHORT_EMAIL, EMAIL or SMS.");
        }
        Date original = null;
        if (query.get("originalDate") != null && !query.get("originalDate").isEmpty()) {
            try {
                original = new SimpleDateFormat(ORIGINAL_DATE_FORMAT, Locale.ROOT).parse(query.get("originalDate"));
            } catch (ParseException e) {
                throw new Failure(400, "Parameter originalDate must look like " + ORIGINAL_DATE_FORMAT + ".");
            }
        }
        JsonObject messages = new JsonObject();
        messages.add("moderator-template", template(mode, r, original, "Moderator access code", r.getModeratorAccessCode(), links.getModeratorLink()));
        messages.add("participant-template", template(mode, r, original, "Participant access code", r.getParticipantAccessCode(), links.getParticipantLink()));
        return messages;
    }

    private static JsonObject template(NotificationMode mode, XmlReservation r, Date original, String codeLabel,
                                       String code, String link) {
        String topic = blank(r.getTopic()) ? "Conference" : r.getTopic();
        String when = describe(r.getSchedule());
        String security = blank(r.getAudioSettings().getDialInSettings().getDialInSecurityCode()) ? ""
                : "\nSecurity code: " + r.getAudioSettings().getDialInSettings().getDialInSecurityCode();
        String access = "\n" + codeLabel + ": " + code + security + "\nOnline: " + link + "\n";
        String subject;
        String body;
        switch (mode) {
            case Modify:
                subject = "Changed: " + topic;
                body = "The telephone conference \"" + topic + "\""
                        + (original == null ? "" : ", planned for " + format(original) + ",") + " has been changed.\n\nNew date: "
                        + when + access;
                break;
            case Cancel:
                subject = "Cancelled: " + topic;
                body = "The telephone conference \"" + topic + "\" (" + when + ") has been cancelled.\n"
                        + codeLabel + " " + code + " is no longer valid.\n";
                break;
            default:
                subject = "Invitation: " + topic;
                body = "You are invited to the telephone conference \"" + topic + "\".\n\nDate: " + when + access;
        }
        JsonObject t = new JsonObject();
        t.addProperty("subject", subject);
        t.addProperty("body", body);
        return t;
    }

    private static String describe(XmlSchedule schedule) {
        String minutes = schedule.getDuration() + " minutes";
        return (ScheduleType.ANYTIME.equals(schedule.getType()) ? "at any time" : format(schedule.getBeginDate()))
                + ", " + minutes;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("EEE, d MMM yyyy HH:mm z", Locale.ENGLISH).format(date);
    }
}
