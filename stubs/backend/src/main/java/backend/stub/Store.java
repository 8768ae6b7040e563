// A stand-in for the app's backend (not the real one): the in-memory state (accounts, sign-in tokens,
// infrastructure, orders, payment records) loaded from seed.json, and the small computations shared by the routes.
package backend.stub;

import backend.stub.StubBackend.ApiError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> terms;
    final List<JsonObject> locations;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, CardRegistration> cardRegistrations = new LinkedHashMap<>();
    final Map<String, Card> cardTokens = new LinkedHashMap<>();
    final Map<String, PreAuth> preAuths = new LinkedHashMap<>();
    final Map<String, IpgTransaction> ipgTransactions = new LinkedHashMap<>();
    final Map<String, Mandate> mandates = new LinkedHashMap<>();
    final Map<String, String> badgeOwners = new LinkedHashMap<>();
    final Map<String, String> outbox = new LinkedHashMap<>();
    private Duration clockOffset = Duration.ZERO;

    private Store(JsonObject seed) {
        this.seed = seed;
        this.settings = Json.objAt(seed, "settings");
        this.terms = Json.list(seed, "terms");
        this.locations = Json.list(seed, "locations");
        for (JsonObject a : Json.list(seed, "accounts")) {
            Account acc = new Account(Json.str(a, "id"), Json.str(a, "login"), Json.str(a, "password"));
            for (String key : List.of("accountStatus", "emailConfirmStatus", "identity", "contact", "deliveryAddress", "billingAddress", "preferences")) {
                if (a.has(key)) acc.user.add(key, a.get(key).deepCopy());
            }
            for (String ref : Json.strings(a, "acceptedTerms")) termsByRef(ref, null).ifPresent(t -> acc.accept(t, now()));
            for (JsonObject pm : Json.list(a, "paymentMeans")) acc.paymentMeans.add(withUser(pm, acc.id));
            acc.contracts.addAll(Json.list(a, "contracts"));
            acc.documents.addAll(Json.list(a, "documents"));
            acc.history.addAll(Json.list(a, "history"));
            for (JsonObject c : acc.contracts) {
                for (JsonObject t : Json.list(c, "tokenDetails")) badgeOwners.put(Json.str(t, "serial"), acc.id);
            }
            accounts.put(acc.id, acc);
        }
    }

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is missing from the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject withUser(JsonObject o, String userId) {
        JsonObject c = o.deepCopy();
        c.addProperty("userId", userId);
        return c;
    }

    // ---- time, ids, formats ----

    Instant now() { return Instant.now().plus(clockOffset); }

    void advance(Duration d) { clockOffset = clockOffset.plus(d); }

    static String timestamp(Instant t) { return STAMP.format(t); }

    static String id(String prefix) { return prefix + "-" + HexFormat.of().formatHex(randomBytes(6)); }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String secret() { return Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(24)); }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String money(double amount) { return String.format(java.util.Locale.ROOT, "%.2f", amount); }

    static String duration(Duration d) {
        long s = Math.max(0, d.getSeconds());
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    static String hmac(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fiserv-style extended hash: the values of the fields sorted by name, joined with '|', HMAC-SHA256, base64. */
    String fiservHash(Map<String, String> fields) {
        TreeMap<String, String> sorted = new TreeMap<>();
        fields.forEach((k, v) -> { if (!WebPages.NOT_HASHED.contains(k) && v != null) sorted.put(k, v); });
        return hmac(Json.str(settings, "fiservSecret"), String.join("|", sorted.values()));
    }

    static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String cardType(String number) {
        if (number.startsWith("34") || number.startsWith("37")) return "AMEX";
        if (number.startsWith("36") || number.startsWith("38")) return "DINERS";
        if (number.startsWith("50") || number.startsWith("56") || number.startsWith("57") || number.startsWith("58") || number.startsWith("6")) return "MAESTRO";
        return "CB_VISA_MASTERCARD";
    }

    /** MMYY, not in the past. */
    boolean expiryValid(String mmyy) {
        if (mmyy == null || !mmyy.matches("(0[1-9]|1[0-2])\\d\\d")) return false;
        int month = Integer.parseInt(mmyy.substring(0, 2)), year = 2000 + Integer.parseInt(mmyy.substring(2));
        java.time.YearMonth current = java.time.YearMonth.from(now().atZone(ZoneOffset.UTC));
        return !java.time.YearMonth.of(year, month).isBefore(current);
    }

    /** A one-page PDF holding the given lines (plain Helvetica, ASCII). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td 22 TL (").append(pdfEscape(title)).append(") Tj /F1 11 Tf");
        for (String l : lines) text.append(" T* (").append(pdfEscape(l)).append(") Tj");
        text.append(" ET");
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    private static String pdfEscape(String s) {
        String ascii = java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^\\x20-\\x7E]", "?");
        return ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    // ---- accounts and tokens ----

    Optional<Account> accountByLogin(String login) {
        if (login == null) return Optional.empty();
        return accounts.values().stream().filter(a -> a.login.equalsIgnoreCase(login.trim())).findFirst();
    }

    /** An account by id or by login (the app names users both ways in paths). */
    Account account(String idOrLogin) {
        Account a = accounts.get(idOrLogin);
        if (a == null) a = accountByLogin(idOrLogin).orElse(null);
        if (a == null) throw new ApiError(404, "account.user.not_found", "no such user: " + idOrLogin);
        return a;
    }

    Account accountForAccessToken(String token) {
        Session s = sessions.get(token);
        if (s == null || !s.expiresAt.isAfter(now())) return null;
        return accounts.get(s.accountId);
    }

    /** A new access token for the account (the refresh token is issued once per sign-in and kept). */
    JsonObject issueTokens(Account a, String refreshToken) {
        long ttl = (long) Json.num(settings, "accessTokenSeconds", 3600);
        String access = secret();
        sessions.put(access, new Session(a.id, now().plusSeconds(ttl)));
        if (refreshToken == null) {
            refreshToken = secret();
            refreshTokens.put(refreshToken, a.id);
        }
        return Json.obj("access_token", access, "token_type", "bearer", "expires_in", ttl, "scope", "USER", "refresh_token", refreshToken);
    }

    void expireAccessTokens(String login) {
        accountByLogin(login).ifPresent(a -> sessions.values().forEach(s -> { if (s.accountId.equals(a.id)) s.expiresAt = Instant.EPOCH; }));
    }

    void revokeTokens(Account a) {
        sessions.values().removeIf(s -> s.accountId.equals(a.id));
        refreshTokens.values().removeIf(id -> id.equals(a.id));
    }

    /** "Sends" a code to an address: the stub keeps the last code per address for tests. */
    String send(String address, String code) {
        outbox.put(address.toLowerCase(), code);
        return code;
    }

    // ---- terms ----

    Optional<JsonObject> termsByRef(String ref, String version) {
        return terms.stream().filter(t -> Json.str(t, "terms").equals(ref) && (version == null || version.equals(Json.str(t, "version")))).findFirst();
    }

    /** A TermsAcceptanceModel for the wire, localised, with the acceptance state of the account (if any). */
    JsonObject termsView(JsonObject t, Account a, String lang, String base) {
        JsonObject o = Json.pub(t);
        o.addProperty("documentName", Json.text(t.get("documentName"), lang));
        o.addProperty("documentUrl", base + "documents/terms/" + Json.str(t, "terms") + "/" + Json.str(t, "version") + ".pdf");
        JsonObject accepted = a == null ? null : a.acceptedTerms.get(Json.str(t, "terms"));
        boolean current = accepted != null && Json.str(accepted, "version").equals(Json.str(t, "version"));
        o.addProperty("accepted", current);
        if (current) o.addProperty("date", Json.str(accepted, "date"));
        return o;
    }

    /** Publishes the next version of a terms document: every earlier acceptance of it becomes pending again. */
    void publishTerms(String ref) {
        JsonObject t = termsByRef(ref, null).orElseThrow(() -> new IllegalArgumentException("no terms " + ref));
        t.addProperty("version", String.valueOf(Integer.parseInt(Json.str(t, "version")) + 1));
        t.addProperty("date", timestamp(now()));
    }

    static boolean inScope(JsonObject t, String scope) { return scope == null || Json.strings(t, "scope").contains(scope); }

    // ---- infrastructure ----

    record Evse(JsonObject location, JsonObject station, JsonObject evse) {}

    List<Evse> allEvses() {
        List<Evse> out = new ArrayList<>();
        for (JsonObject l : locations)
            for (JsonObject s : Json.list(l, "chargingStations"))
                for (JsonObject e : Json.list(s, "evses")) out.add(new Evse(l, s, e));
        return out;
    }

    /** eMI3 ids compare without their '*' separators and case. */
    static String emi3Key(String emi3) { return emi3 == null ? "" : emi3.replace("*", "").replace("-", "").toUpperCase(); }

    Optional<Evse> evseByRef(String ref) {
        String key = emi3Key(ref);
        return allEvses().stream().filter(e -> Json.str(e.evse, "id").equals(ref) || emi3Key(Json.str(e.evse, "emi3")).equals(key)
                || key.equals(emi3Key(Json.str(e.evse, "physicalReference")))).findFirst();
    }

    Optional<JsonObject> location(String id) { return locations.stream().filter(l -> Json.str(l, "id").equals(id)).findFirst(); }

    /** The live status of an EVSE: its fixed fault status, else what the orders on it make it (orders are ticked per request). */
    String evseStatus(JsonObject evse) {
        String fixed = Json.str(evse, "_status");
        if (fixed != null) return fixed;
        String id = Json.str(evse, "id");
        for (Order o : orders.values()) {
            if (!id.equals(o.evseId)) continue;
            if (o.state == Order.State.CHARGING) return "CHARGING";
            if (o.state == Order.State.RESERVED) return "RESERVED";
            if (o.state == Order.State.PREAUTHORIZED && o.kind != Order.Kind.SERVICE) return "OCCUPIED";
        }
        return "AVAILABLE";
    }

    // ---- records ----

    static final class Account {
        final String id;
        String login;
        String password;
        final JsonObject user = new JsonObject();
        String activationCode;
        String resetCode;
        final Map<String, JsonObject> acceptedTerms = new LinkedHashMap<>();
        final List<JsonObject> paymentMeans = new ArrayList<>();
        final List<JsonObject> contracts = new ArrayList<>();
        final List<JsonObject> documents = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> employerNetworks = new ArrayList<>();
        final Map<String, String> defaults = new LinkedHashMap<>();

        Account(String id, String login, String password) {
            this.id = id;
            this.login = login;
            this.password = password;
        }

        void accept(JsonObject terms, Instant when) {
            JsonObject a = Json.pub(terms);
            a.addProperty("accepted", true);
            a.addProperty("date", timestamp(when));
            a.remove("documentName");
            acceptedTerms.put(Json.str(terms, "terms"), a);
        }

        String email() {
            String e = Json.str(Json.objAt(user, "contact"), "email");
            return e != null ? e : login;
        }

        Optional<JsonObject> defaultCard() {
            return paymentMeans.stream().filter(p -> "CARD".equals(Json.str(p, "type")) && "VALID".equals(Json.str(p, "validity")))
                    .sorted((x, y) -> Boolean.compare(Json.bool(y, "defaultMean"), Json.bool(x, "defaultMean"))).findFirst();
        }
    }

    static final class Session {
        final String accountId;
        Instant expiresAt;

        Session(String accountId, Instant expiresAt) {
            this.accountId = accountId;
            this.expiresAt = expiresAt;
        }
    }

    /** A MangoPay-style card registration handed out with a placed order. */
    record CardRegistration(String id, String userId, String orderId, String accessKey, String preregistrationData, String currency) {}

    /** A tokenised card (MangoPay registration token or Fiserv hosted-data id). */
    record Card(String token, String number, String expiry, String cardType, String psp) {
        String alias() { return number.substring(0, 6) + "X".repeat(number.length() - 10) + number.substring(number.length() - 4); }
    }

    /** A pre-authorisation waiting for (or done with) its 3-D Secure step. */
    static final class PreAuth {
        final String id = Store.id("preauth");
        final String transactionId = Store.digits(12);
        String orderId;
        String paymentMeanId;
        String userId;
        double amount;
        String currency;
        String outcome; // null = waiting, "ACCEPTED", "REFUSED"
    }

    record IpgTransaction(String id, String oid, String hostedDataId, String schemeTransactionId, String txnType, String chargeTotal) {}

    static final class Mandate {
        final String id = "MD" + Store.digits(10);
        String userId;
        String type; // SEPA or GB
        String account;
        String bankCode;
        String returnUrl;
        boolean signed;
    }
}
