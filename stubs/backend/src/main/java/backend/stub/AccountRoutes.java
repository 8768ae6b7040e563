// A stand-in for the app's backend (not the real one): sign-in tokens, accounts, preferences, terms,
// contracts, badges, offers by account type, payment means, mandates and employer networks (AuthApi,
// AccountApi, AccountTypeApi, ConfigApi, ContractApi and the terms Client).
package backend.stub;

import static backend.stub.StubBackend.Auth.OPTIONAL;
import static backend.stub.StubBackend.Auth.PUBLIC;
import static backend.stub.StubBackend.Auth.USER;

import backend.stub.StubBackend.ApiError;
import backend.stub.StubBackend.Reply;
import backend.stub.StubBackend.Req;
import backend.stub.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class AccountRoutes {
    private AccountRoutes() {}

    static final String P = "slms/";
    private static final Set<String> ACCOUNT_TYPES = Set.of("PERSONAL", "BUSINESS", "LICENSEDDRIVER", "ORGANIZATION");

    static void register(StubBackend b, Store s) {
        b.route("POST", P + "auth/token", PUBLIC, r -> token(s, r));
        // literal paths first, so that {userId} does not swallow them
        b.route("POST", P + "accounts", PUBLIC, r -> signUp(s, r));
        b.route("GET", P + "accounts/exists", PUBLIC, r -> {
            String email = required(r.q("email"), "email");
            if (!email.matches(EMAIL)) throw new ApiError(400, "account.invalid.mail", "not an e-mail address: " + email);
            s.accountByLogin(email).orElseThrow(() -> new ApiError(404, "account.user.not_found", "no account for " + email));
            return Reply.empty();
        });
        b.route("PUT", P + "accounts/activation/{code}", OPTIONAL, r -> {
            Account a = r.user != null ? r.user : s.accounts.values().stream()
                    .filter(x -> r.p("code").equals(x.activationCode)).findFirst().orElse(null);
            activate(s, a, r.p("code"));
            return Reply.ok(userView(s, a, r));
        });
        b.route("POST", P + "accounts/password/reset", PUBLIC, r -> {
            Account a = s.accountByLogin(required(r.q("email"), "email"))
                    .orElseThrow(() -> new ApiError(404, "account.user.not_found", "no account for " + r.q("email")));
            a.resetCode = s.send(a.email(), Store.secret());
            return Reply.empty();
        });
        b.route("PUT", P + "accounts/password/{secret}", PUBLIC, r -> {
            Account a = s.accounts.values().stream().filter(x -> r.p("secret").equals(x.resetCode)).findFirst()
                    .orElseThrow(() -> new ApiError(400, "account.credentials.invalid_link", "unknown or used reset link"));
            a.password = checkPassword(Json.str(r.json(), "newPassword"));
            a.resetCode = null;
            s.revokeTokens(a);
            return Reply.empty();
        });
        b.route("GET", P + "accounts/names", OPTIONAL, r -> {
            for (String n : new String[] {r.q("firstName"), r.q("lastName")}) {
                if (n == null || !n.trim().matches("[\\p{L}][\\p{L} '\\-]{0,49}")) throw new ApiError(400, "account.user.invalid", "invalid name: " + n);
            }
            return Reply.empty();
        });

        b.route("GET", P + "accounts/{userId}", USER, r -> Reply.ok(userView(s, me(s, r), r)));
        b.route("GET", P + "accounts/{userId}/profile", USER, r -> Reply.ok(userView(s, me(s, r), r)));
        b.route("GET", P + "accounts/{userId}/profile/locations/{locationId}", USER, r -> {
            Account a = me(s, r);
            JsonObject loc = s.location(r.p("locationId")).orElseThrow(() -> new ApiError(404, null, "no such location"));
            JsonObject u = userView(s, a, r);
            JsonArray terms = new JsonArray();
            for (JsonElement t : u.getAsJsonArray("termsAcceptance")) {
                String v = Json.str(t.getAsJsonObject(), "vendorId");
                if (v == null || v.equals(Json.str(loc, "vendorId"))) terms.add(t);
            }
            u.add("termsAcceptance", terms);
            return Reply.ok(u);
        });
        b.route("PUT", P + "accounts/{userId}", USER, r -> Reply.ok(userView(s, updateUser(s, me(s, r), r.json()), r)));
        b.route("PUT", P + "accounts/{userId}/preferences", USER, r -> {
            Account a = me(s, r);
            a.user.add("preferences", preferences(s, r.json()));
            return Reply.ok(userView(s, a, r));
        });
        b.route("PUT", P + "accounts/{userId}/defaults", USER, r -> {
            Account a = me(s, r);
            if (r.q("accountType") != null) setAccountType(a, r.q("accountType"));
            for (String k : List.of("currency", "cardType")) if (r.q(k) != null) a.defaults.put(k, r.q(k));
            return Reply.empty();
        });
        b.route("POST", P + "accounts/{userId}/activation", USER, r -> {
            activate(s, me(s, r), r.q("code"));
            return Reply.empty();
        });
        b.route("PUT", P + "accounts/{userId}/account-type", USER, r -> {
            Account a = me(s, r);
            JsonElement body = JsonParser.parseString(r.text().isBlank() ? "null" : r.text());
            setAccountType(a, body.isJsonPrimitive() ? body.getAsString() : Json.str(body.isJsonObject() ? body.getAsJsonObject() : null, "code"));
            return Reply.empty();
        });

        b.route("POST", P + "accounts/{userId}/bookmarks", USER, r -> {
            Account a = me(s, r);
            String loc = required(Json.str(r.json(), "locationId"), "locationId");
            s.location(loc).orElseThrow(() -> new ApiError(404, null, "no such location: " + loc));
            JsonObject prefs = prefs(a);
            List<String> marks = Json.strings(prefs, "bookmarks");
            if (!marks.contains(loc)) marks.add(loc);
            prefs.add("bookmarks", Json.arr(marks));
            return Reply.empty();
        });
        b.route("GET", P + "accounts/{userId}/bookmarks", USER, r -> Reply.ok(Json.arr(
                Json.strings(prefs(me(s, r)), "bookmarks").stream().map(id -> Json.obj("locationId", id)).toList())));

        b.route("GET", P + "accounts/{userId}/payment-means", USER, r -> Reply.ok(Json.pub(Json.arr(me(s, r).paymentMeans))));
        b.route("GET", P + "accounts/{userId}/payment-means/check", USER, r -> {
            me(s, r);
            Store.Card card = s.cardTokens.get(required(r.q("cardToken"), "cardToken"));
            if (card == null) throw new ApiError(404, null, "unknown card token");
            if (!s.expiryValid(card.expiry())) throw new ApiError(400, null, "card expired");
            return Reply.empty();
        });
        b.route("GET", P + "accounts/{userId}/payment-means/{paymentMeanId}", USER, r -> Reply.ok(Json.pub(paymentMean(me(s, r), r.p("paymentMeanId")))));
        b.route("DELETE", P + "accounts/{userId}/payment-means/{paymentMeanId}", USER, r -> {
            Account a = me(s, r);
            JsonObject pm = paymentMean(a, r.p("paymentMeanId"));
            a.paymentMeans.remove(pm);
            if (Json.bool(pm, "defaultMean") && !a.paymentMeans.isEmpty()) a.paymentMeans.get(0).addProperty("defaultMean", true);
            return Reply.empty();
        });
        b.route("POST", P + "accounts/{userId}/payment-means", USER, r -> registerPaymentMean(s, me(s, r), r.json()));
        // A customer-initiated operation with a valid payment mean activates it for recurring payments: it becomes the default mean.
        b.route("POST", P + "accounts/{userId}/payment-means/{paymentMeanId}/activation", USER, r -> {
            Account a = me(s, r);
            JsonObject pm = paymentMean(a, r.p("paymentMeanId"));
            if (!"CIT".equals(Json.str(r.json(), "operationType"))) throw new ApiError(400, null, "a payment mean is activated by a customer-initiated operation");
            if (!"VALID".equals(Json.str(pm, "validity"))) throw new ApiError(400, null, "this payment mean is not valid");
            a.paymentMeans.forEach(p -> p.addProperty("defaultMean", p == pm));
            if ("CARD".equals(Json.str(pm, "type"))) pm.addProperty("recurrence", "IN_PROGRESS");
            return Reply.empty();
        });
        b.route("POST", P + "accounts/{userId}/fiserv/secure-infos", USER, r -> {
            me(s, r);
            Map<String, String> params = new LinkedHashMap<>();
            JsonObject in = Json.objAt(r.json(), "paramsToHash");
            if (in != null) in.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
            return Reply.ok(Json.obj("paramsWithHashExtended", WebPages.signFiserv(s, params, "0.00", "EUR")));
        });
        b.route("POST", P + "accounts/{userId}/bank-cards", USER, r -> registerBankCard(s, me(s, r), r));
        b.route("POST", P + "accounts/{userId}/bank-cards/registrations", USER, r -> openCardRegistration(s, me(s, r), r));
        b.route("GET", P + "bank-cards/{cardId}", USER, r -> Reply.ok(cardInformation(paymentMean(r.user, r.p("cardId")))));
        b.route("POST", P + "accounts/{userId}/mandates/iban", USER, r -> {
            JsonObject in = r.json();
            String iban = required(Json.str(in, "iban"), "iban").replace(" ", "").toUpperCase();
            if (!ibanValid(iban)) throw new ApiError(400, null, "invalid IBAN");
            String bic = Json.str(in, "bic");
            if (bic != null && !bic.isBlank() && !bic.toUpperCase().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")) throw new ApiError(400, null, "invalid BIC");
            return Reply.ok(mandate(s, me(s, r), "SEPA", iban, bic, Json.str(in, "returnUrl"), r.base));
        });
        b.route("POST", P + "accounts/{userId}/mandates/bacs", USER, r -> {
            JsonObject in = r.json();
            String number = required(Json.str(in, "accountNumber"), "accountNumber").replaceAll("[\\s-]", "");
            String sort = required(Json.str(in, "sortCode"), "sortCode").replaceAll("[\\s-]", "");
            if (!number.matches("\\d{8}") || !sort.matches("\\d{6}")) throw new ApiError(400, null, "invalid account number or sort code");
            return Reply.ok(mandate(s, me(s, r), "GB", number, sort, Json.str(in, "returnUrl"), r.base));
        });

        b.route("GET", P + "accounts/{userId}/employer-hosting", USER, r -> Reply.ok(networks(me(s, r))));
        b.route("POST", P + "accounts/{userId}/employer-hosting", USER, r -> joinEmployer(s, me(s, r), r.json()));
        b.route("POST", P + "accounts/{userId}/employer-hosting/validation", USER, r -> {
            Account a = me(s, r);
            JsonObject in = r.json();
            JsonObject net = a.employerNetworks.stream().filter(n -> Json.str(n, "id").equals(Json.str(in, "subscriptionContractId"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, null, "no such employer subscription"));
            if (!Json.str(net, "_code").equals(Json.str(in, "verifiationCode"))) throw new ApiError(400, "account.validate.invalid.verification_code", "wrong verification code");
            activateNetwork(s, net);
            return Reply.ok(networks(a));
        });

        b.route("GET", P + "accounts/{userId}/contracts", USER, r -> Reply.ok(Json.arr(me(s, r).contracts.stream().map(c -> contractView(s, c)).toList())));
        b.route("GET", P + "accounts/{userId}/contracts/status", USER, r -> {
            Account a = me(s, r);
            String ref = required(r.q("identifier"), "identifier");
            for (JsonObject c : a.contracts) {
                if (ref.equals(Json.str(c, "id")) || ref.equals(Json.str(c, "serviceProfile")) || ref.equals(Json.str(c, "_orderId"))) {
                    return "ACTIVE".equals(Json.str(contractView(s, c), "status")) ? Reply.empty() : Reply.ok(contractView(s, c));
                }
            }
            Order o = s.orders.get(ref);
            if (o != null && a.id.equals(o.userId)) return Reply.ok(o.view(r.base));
            throw new ApiError(404, "purchase.order.not_found", "nothing known as " + ref);
        });
        b.route("GET", P + "accounts/{userId}/contracts/{contractId}", USER, r -> Reply.ok(contractView(s, me(s, r).contracts.stream()
                .filter(c -> r.p("contractId").equals(Json.str(c, "id"))).findFirst()
                .orElseThrow(() -> new ApiError(404, null, "no such contract")))));
        b.route("GET", P + "accounts/{userId}/transactions", USER, r -> transactions(s, me(s, r), r));
        b.route("POST", P + "badges", USER, r -> postBadge(s, r.user, r.json()));
        b.route("GET", P + "products/services", OPTIONAL, r -> {
            String type = required(r.q("accountType"), "accountType").toUpperCase();
            if (!ACCOUNT_TYPES.contains(type)) throw new ApiError(400, null, "unknown account type " + type);
            String country = r.q("countryCode") == null ? null : r.q("countryCode").toUpperCase();
            return Reply.ok(Json.arr(Json.list(s.seed, "offers").stream()
                    .filter(o -> Json.strings(o, "_accountTypes").contains(type) && (country == null || Json.strings(o, "_countries").contains(country)))
                    .map(o -> offerView(o, r.lang())).toList()));
        });

        // terms (Client)
        b.route("GET", P + "vendors/{vendorId}/terms", OPTIONAL, r -> {
            String vendor = r.p("vendorId");
            if (vendorPsp(s, vendor) == null && s.locations.stream().noneMatch(l -> vendor.equals(Json.str(l, "vendorId")))) throw new ApiError(404, null, "no such vendor");
            return Reply.ok(termsList(s, r, vendor, r.q("scope"), false));
        });
        b.route("GET", P + "terms", OPTIONAL, r -> Reply.ok(termsList(s, r, null, r.q("scope"), false)));
        b.route("GET", P + "terms/pending", USER, r -> Reply.ok(termsList(s, r, r.q("vendorId"), r.q("scope") == null ? "ACCOUNT" : r.q("scope"), true)));
        b.route("PUT", P + "terms/accept", USER, r -> acceptTerms(s, r.user, r));
        b.route("PUT", P + "accounts/{userId}/terms/accept", USER, r -> acceptTerms(s, me(s, r), r));
        b.route("GET", P + "terms/{reference}/{version}", OPTIONAL, r -> {
            JsonObject t = s.termsByRef(r.p("reference"), r.p("version")).orElseThrow(() -> new ApiError(404, null, "no such terms document"));
            return Reply.ok(Json.obj("formatBase64", Base64.getEncoder().encodeToString(termsPdf(t, r.lang()))));
        });
    }

    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    static String required(String value, String name) {
        if (value == null || value.isBlank()) throw new ApiError(400, "account.user.missing_info", "missing " + name);
        return value;
    }

    /** The signed-in account, which the {userId} of the path must name (by id or login, or "me"). */
    static Account me(Store s, Req r) {
        if ("me".equals(r.p("userId"))) return r.me(null);
        Account named = s.account(r.p("userId"));
        return r.me(named.id);
    }

    // ---- sign-in and sign-up ----

    private static Reply token(Store s, Req r) {
        JsonObject in = r.jsonOrForm();
        String grant = Json.str(in, "grant_type");
        if (grant == null) grant = Json.str(in, "grantType");
        if ("password".equalsIgnoreCase(grant)) {
            String user = required(Json.str(in, "username"), "username");
            String password = required(Json.str(in, "password"), "password");
            Account a = s.accountByLogin(user).orElseThrow(() -> new ApiError(401, "account.user.not_found", "unknown user " + user));
            if (!a.password.equals(password)) throw new ApiError(401, "account.user.access_denied", "wrong password");
            // an account not yet confirmed (INACTIVE) signs in too: the app then asks for its e-mail code
            return Reply.ok(s.issueTokens(a, null));
        }
        if ("refresh_token".equalsIgnoreCase(grant)) {
            String refresh = required(Json.str(in, "refresh_token"), "refresh_token");
            String id = s.refreshTokens.get(refresh);
            if (id == null || !s.accounts.containsKey(id)) throw new ApiError(401, "account.user.access_denied", "invalid refresh token");
            return Reply.ok(s.issueTokens(s.accounts.get(id), refresh));
        }
        throw new ApiError(400, null, "unsupported grant_type: " + grant);
    }

    private static Reply signUp(Store s, Req r) {
        JsonObject in = r.json();
        String login = required(Json.str(in, "login"), "login").trim();
        String password = required(Json.str(Json.objAt(in, "credentials"), "password"), "credentials.password");
        if (!login.matches(EMAIL)) throw new ApiError(400, "account.invalid.mail", "login must be an e-mail address");
        if (!Json.bool(in, "cguAccepted")) throw new ApiError(400, "account.invalid.cgu", "the terms of use must be accepted");
        checkPassword(password);
        if (s.accountByLogin(login).isPresent()) throw new ApiError(409, "account.user.exists", "an account already exists for " + login);
        Account a = new Account(Store.id("user"), login, password);
        // inactive until the code sent by e-mail is confirmed (activate)
        a.user.addProperty("accountStatus", "INACTIVE");
        a.user.addProperty("emailConfirmStatus", "IN_PROGRESS");
        a.user.add("contact", Json.obj("email", login));
        a.user.add("identity", Json.obj("accountType", "PERSONAL"));
        JsonObject prefs = Json.objAt(in, "preferences");
        a.user.add("preferences", prefs == null ? Json.obj("language", r.header("Content-Language")) : preferences(s, prefs));
        // the account terms are accepted as the list sent says (each ticked one); the others stay pending
        for (JsonObject t : s.terms) {
            if (Json.str(t, "vendorId") != null || !Store.inScope(t, "ACCOUNT")) continue;
            boolean ticked = Json.list(in, "termsAcceptance").stream().anyMatch(x -> Json.str(t, "terms").equals(Json.str(x, "terms")) && Json.bool(x, "accepted"));
            if (ticked) a.accept(t, s.now());
        }
        boolean desktop = "DESKTOP".equals(Json.str(in, "activationCanal"));
        a.activationCode = s.send(login, desktop ? Store.secret() : Store.digits(4));
        s.accounts.put(a.id, a);
        return Reply.json(201, userView(s, a, r));
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*\\p{L}.*")) {
            throw new ApiError(400, "account.user.invalid", "the password needs 8 characters with letters and digits");
        }
        return password;
    }

    private static void activate(Store s, Account a, String code) {
        if (a == null || code == null || !code.equals(a.activationCode)) {
            throw new ApiError(400, "account.validate.invalid.verification_code", "wrong or used activation code");
        }
        a.activationCode = null;
        a.user.addProperty("accountStatus", "ACTIVE");
        a.user.addProperty("emailConfirmStatus", "CONFIRMED");
    }

    // ---- user ----

    static JsonObject prefs(Account a) {
        JsonObject p = Json.objAt(a.user, "preferences");
        if (p == null) a.user.add("preferences", p = new JsonObject());
        if (Json.str(p, "language") == null) p.addProperty("language", "en-GB");
        return p;
    }

    /** UserModel: the stored profile plus the computed terms acceptances. */
    static JsonObject userView(Store s, Account a, Req r) {
        prefs(a);
        JsonObject u = Json.obj("id", a.id, "login", a.login);
        a.user.entrySet().forEach(e -> u.add(e.getKey(), e.getValue().deepCopy()));
        // Bookmarks are shown as paths ("locations/{id}"): the app's user mapper keeps the second path segment of each.
        JsonObject shownPrefs = Json.objAt(u, "preferences");
        if (shownPrefs != null && shownPrefs.has("bookmarks")) shownPrefs.add("bookmarks", Json.arr(Json.strings(shownPrefs, "bookmarks").stream().map(id -> "locations/" + id).toList()));
        JsonArray terms = new JsonArray();
        for (JsonObject accepted : a.acceptedTerms.values()) {
            terms.add(s.termsByRef(Json.str(accepted, "terms"), null).map(t -> s.termsView(t, a, r.lang(), r.base)).orElse(accepted));
        }
        u.add("termsAcceptance", terms);
        if (!u.has("deletionRequested")) u.addProperty("deletionRequested", false);
        return Json.pub(u);
    }

    private static Account updateUser(Store s, Account a, JsonObject in) {
        JsonObject contact = Json.objAt(in, "contact");
        String email = Json.str(contact, "email");
        if (email != null && !email.equalsIgnoreCase(a.email())) {
            if (!email.matches(EMAIL)) throw new ApiError(400, "account.invalid.mail", "not an e-mail address: " + email);
            if (s.accountByLogin(email).isPresent()) throw new ApiError(409, "account.user.exists", "e-mail already used: " + email);
            a.login = email;
        }
        JsonObject identity = Json.objAt(in, "identity");
        String type = Json.str(identity, "accountType");
        if (type != null && !ACCOUNT_TYPES.contains(type)) throw new ApiError(400, "account.user.invalid", "unknown account type " + type);
        for (String key : List.of("identity", "contact", "deliveryAddress", "billingAddress", "firebase")) {
            if (in.has(key) && !in.get(key).isJsonNull()) a.user.add(key, in.get(key).deepCopy());
        }
        // The contact's e-mail is the sign-in login: a contact sent without one (the payer page sends only the phone) keeps it.
        JsonObject saved = Json.objAt(a.user, "contact");
        if (saved != null && Json.str(saved, "email") == null) saved.addProperty("email", a.login);
        if (in.has("preferences") && in.get("preferences").isJsonObject()) a.user.add("preferences", preferences(s, in.getAsJsonObject("preferences")));
        if (Json.bool(in, "deletionRequested")) a.user.addProperty("deletionRequested", true);
        return a;
    }

    /** UserPreferencesModel checked against the platform: known marketing codes and locations. */
    private static JsonObject preferences(Store s, JsonObject in) {
        String lang = Json.str(in, "language");
        if (lang != null && !lang.matches("[a-zA-Z]{2}([-_][a-zA-Z]{2})?")) throw new ApiError(400, "account.user.invalid", "bad language " + lang);
        Set<String> codes = Json.list(Json.objAt(s.seed, "platform"), "marketingCodes").stream().map(c -> Json.str(c, "code")).collect(Collectors.toSet());
        for (String c : Json.strings(in, "marketingCodes")) if (!codes.contains(c)) throw new ApiError(400, null, "unknown marketing code " + c);
        // A bookmark comes as a location id, or as the path the user view shows ("locations/{id}").
        List<String> marks = Json.strings(in, "bookmarks").stream().map(l -> l.startsWith("locations/") ? l.substring("locations/".length()) : l).distinct().toList();
        for (String l : marks) if (s.location(l).isEmpty()) throw new ApiError(404, null, "no such location " + l);
        JsonObject out = Json.obj("language", lang == null ? "en-GB" : lang,
                "marketingCodes", Json.arr(Json.strings(in, "marketingCodes").stream().distinct().toList()),
                "bookmarks", Json.arr(marks));
        if (in.has("defaultPsp")) out.add("defaultPsp", in.get("defaultPsp"));
        return out;
    }

    private static void setAccountType(Account a, String type) {
        if (type == null || !ACCOUNT_TYPES.contains(type)) throw new ApiError(400, "account.user.invalid", "unknown account type " + type);
        JsonObject identity = Json.objAt(a.user, "identity");
        if (identity == null) a.user.add("identity", identity = new JsonObject());
        identity.addProperty("accountType", type);
    }

    // ---- terms ----

    private static JsonArray termsList(Store s, Req r, String vendor, String scope, boolean pendingOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.terms) {
            if (!java.util.Objects.equals(vendor, Json.str(t, "vendorId")) || !Store.inScope(t, scope)) continue;
            JsonObject v = s.termsView(t, r.user, r.lang(), r.base);
            if (!pendingOnly || (Json.bool(t, "required") && !Json.bool(v, "accepted"))) out.add(v);
        }
        return out;
    }

    private static Reply acceptTerms(Store s, Account a, Req r) {
        String scope = required(r.q("scope"), "scope");
        String version = r.q("version");
        List<JsonObject> matched = s.terms.stream().filter(t -> Store.inScope(t, scope) && (version == null || version.equals(Json.str(t, "version")))).toList();
        if (matched.isEmpty()) throw new ApiError(404, null, "no terms in scope " + scope + " at version " + version);
        matched.forEach(t -> a.accept(t, s.now()));
        return Reply.empty();
    }

    static byte[] termsPdf(JsonObject t, String lang) {
        List<String> lines = new ArrayList<>(List.of("Version " + Json.str(t, "version") + " of " + Json.str(t, "date"), ""));
        lines.addAll(Json.strings(t, "_body"));
        return Store.pdf(Json.text(t.get("documentName"), lang), lines);
    }

    // ---- payment means ----

    static JsonObject paymentMean(Account a, String id) {
        return a.paymentMeans.stream().filter(p -> id.equals(Json.str(p, "id"))).findFirst()
                .orElseThrow(() -> new ApiError(404, null, "no such payment mean: " + id));
    }

    /** A saved card from a tokenised card; the first payment mean of an account becomes its default. */
    static JsonObject saveCard(Account a, Store.Card card, String recurrence) {
        for (JsonObject pm : a.paymentMeans) if (card.token().equals(Json.str(pm, "_token"))) return pm;
        JsonObject pm = Json.obj("userId", a.id, "id", Store.id("pm"), "alias", card.alias(), "expirationDate", card.expiry(),
                "cardType", card.cardType(), "type", "CARD", "validity", "VALID", "pspProvider", card.psp(),
                "defaultMean", a.paymentMeans.isEmpty(), "recurrence", recurrence, "_token", card.token());
        a.paymentMeans.add(pm);
        return pm;
    }

    private static Reply registerPaymentMean(Store s, Account a, JsonObject in) {
        Store.Card card = s.cardTokens.get(required(Json.str(in, "fiservToken"), "fiservToken"));
        if (card == null || !"FISERV".equals(card.psp())) throw new ApiError(400, null, "unknown Fiserv card token");
        String type = Json.str(in, "paymentType");
        if (type != null && !type.equals("CARD")) throw new ApiError(400, null, "a Fiserv token is a card, not " + type);
        return Reply.json(201, Json.pub(saveCard(a, card, Json.str(in, "schemeTransactionId") != null ? "IN_PROGRESS" : "CREATED")));
    }

    /** A card registration for the account (no order): its tokenizer page, and a customer-initiated activation through 3-D Secure. */
    private static Reply openCardRegistration(Store s, Account a, Req r) {
        String currency = r.q("currency") == null ? "EUR" : r.q("currency");
        Store.CardRegistration reg = new Store.CardRegistration(Store.id("cardreg"), a.id, null, Store.secret(), Store.secret(), currency);
        s.cardRegistrations.put(reg.id(), reg);
        JsonObject identity = Json.objAt(a.user, "identity");
        JsonObject customer = Json.obj("userId", a.id, "emsp", "stub-emsp", "firstName", Json.str(identity, "firstName"),
                "lastName", Json.str(identity, "lastName"), "email", Json.str(Json.objAt(a.user, "contact"), "email"),
                "countryOfResidence", Json.str(identity, "countryOfResidence"),
                "accountType", r.q("accountType") == null ? Json.str(identity, "accountType") : r.q("accountType"));
        JsonObject registration = Json.obj("id", reg.id(), "userId", a.id, "accessKey", reg.accessKey(), "preregistrationData", reg.preregistrationData(),
                "cardRegistrationUrl", r.base + "cardregistration/" + reg.id(), "currency", currency, "shouldRegisterCard", true);
        return Reply.json(201, Json.obj("currency", currency, "customer", customer, "cardRegistration", registration, "shouldPersist", true,
                "activationData", Json.obj("operationType", "CIT", "return3DSUrl", WebPages.APP_3DS_RETURN)));
    }

    /** Turns a tokenised card (query cardToken, or the "data=" registration of a MangoPay card registration) into a saved card. */
    private static Reply registerBankCard(Store s, Account a, Req r) {
        JsonObject in = r.json();
        String token = r.q("cardToken");
        JsonObject reg = Json.objAt(in, "cardRegistration");
        String data = Json.str(reg, "registrationData");
        if (token == null && data != null) {
            if (data.startsWith("errorCode=")) throw new ApiError(400, null, "card tokenisation failed: " + data);
            token = data.startsWith("data=") ? data.substring(5) : data;
        }
        Store.Card card = s.cardTokens.get(required(token, "cardToken"));
        if (card == null) throw new ApiError(400, null, "unknown card token");
        JsonObject activation = Json.objAt(in, "activationData");
        JsonObject pm = saveCard(a, card, activation != null ? "AUTHENTICATION_NEEDED" : "CREATED");
        if (Json.objAt(activation, "browserInfo") != null) pm.add("_browserInfo", Json.objAt(activation, "browserInfo"));
        JsonObject info = cardInformation(pm);
        if (activation != null && "AUTHENTICATION_NEEDED".equals(Json.str(pm, "recurrence"))) {
            // a customer-initiated transaction authenticates the card once through 3-D Secure
            Store.PreAuth p = new Store.PreAuth();
            p.paymentMeanId = Json.str(pm, "id");
            p.userId = a.id;
            p.amount = 0;
            p.currency = r.q("currency") == null ? "EUR" : r.q("currency");
            s.preAuths.put(p.id, p);
            pm.addProperty("validity", "INVALID");
            info = cardInformation(pm);
            info.add("activationData", Json.obj("operationType", "CIT", "operationStatus", "CREATED",
                    "return3DSUrl", Json.str(activation, "return3DSUrl"), "secureModeRedirectUrl", r.base + "3ds/" + p.id));
        }
        return Reply.json(201, info);
    }

    static JsonObject cardInformation(JsonObject pm) {
        return Json.obj("emsp", "stub-emsp", "userId", Json.str(pm, "userId"), "cardId", Json.str(pm, "id"), "cardAlias", Json.str(pm, "alias"),
                "expirationDate", Json.str(pm, "expirationDate"), "cardType", Json.str(pm, "cardType"), "validity", Json.str(pm, "validity"),
                "pspProvider", Json.str(pm, "pspProvider"), "defaultMean", Json.bool(pm, "defaultMean"), "recurrence", Json.str(pm, "recurrence"));
    }

    static boolean ibanValid(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(c));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static JsonObject mandate(Store s, Account a, String type, String account, String bankCode, String returnUrl, String base) {
        Store.Mandate m = new Store.Mandate();
        m.userId = a.id;
        m.type = type;
        m.account = account;
        m.bankCode = bankCode;
        m.returnUrl = returnUrl == null || returnUrl.isBlank() ? "https://redirect.example" : returnUrl;
        s.mandates.put(m.id, m);
        return Json.obj("redirectUrl", base + "mandate/" + m.id);
    }

    static String vendorPsp(Store s, String vendorId) {
        return Json.list(Json.objAt(s.seed, "platform"), "vendors").stream().filter(v -> Json.str(v, "id").equals(vendorId))
                .map(v -> Json.str(v, "pspProvider")).findFirst().orElse(null);
    }

    // ---- contracts, badges, employer networks, history ----

    static JsonObject contractView(Store s, JsonObject c) {
        JsonObject v = Json.pub(c);
        String validTo = Json.str(c, "validTo");
        if (validTo != null && "ACTIVE".equals(Json.str(c, "status")) && java.time.Instant.parse(validTo).isBefore(s.now())) v.addProperty("status", "EXPIRED");
        return v;
    }

    private static Reply postBadge(Store s, Account a, JsonObject in) {
        String serial = required(Json.str(in, "badgeSerial"), "badgeSerial").trim().toUpperCase();
        JsonObject contract = a.contracts.stream().filter(c -> Json.str(c, "id").equals(Json.str(in, "serviceContractId"))).findFirst()
                .orElseThrow(() -> new ApiError(404, null, "no such contract: " + Json.str(in, "serviceContractId")));
        if (!Json.strings(s.seed, "badges").contains(serial)) throw new ApiError(404, "account.badge.not_found", "unknown badge " + serial);
        if (s.badgeOwners.containsKey(serial)) throw new ApiError(409, "account.badge.already_registered", "badge already registered: " + serial);
        s.badgeOwners.put(serial, a.id);
        JsonObject token = Json.obj("id", Store.id("tok"), "serial", serial, "rfidTag", Store.digits(10));
        JsonArray details = contract.has("tokenDetails") ? contract.getAsJsonArray("tokenDetails") : new JsonArray();
        details.add(token);
        contract.add("tokenDetails", details);
        List<String> ids = Json.strings(contract, "idTokens");
        ids.add("FR-STB-C" + Store.digits(6));
        contract.add("idTokens", Json.arr(ids));
        return Reply.empty();
    }

    private static JsonObject networks(Account a) { return Json.obj("contracts", Json.pub(Json.arr(a.employerNetworks))); }

    private static Reply joinEmployer(Store s, Account a, JsonObject in) {
        JsonObject pid = Json.objAt(in, "professionalId");
        String type = required(Json.str(pid, "type"), "professionalId.type");
        String value = required(Json.str(pid, "value"), "professionalId.value").trim();
        JsonObject employer = Json.list(s.seed, "employers").stream().filter(e -> type.equals("EMAIL")
                ? value.toLowerCase().endsWith("@" + Json.str(e, "domain")) : value.equalsIgnoreCase(Json.str(e, "code"))).findFirst().orElse(null);
        if (employer == null) return Reply.ok(Json.obj("status", "FAILED", "professionalId", type));
        JsonObject net = Json.obj("id", Store.id("emp-sub"), "professionalId", Json.obj("type", type, "value", value), "name", Json.str(employer, "name"),
                "status", "IN_PROGRESS", "vendor", Json.str(employer, "vendor"), "subscriptions", new JsonArray(), "_employer", Json.str(employer, "id"));
        a.employerNetworks.add(net);
        if (type.equals("EMAIL")) net.addProperty("_code", s.send(value, Store.digits(6)));
        else activateNetwork(s, net);
        return Reply.ok(Json.obj("status", "SUCCESS", "professionalId", type, "subscriptionContractId", Json.str(net, "id")));
    }

    private static void activateNetwork(Store s, JsonObject net) {
        net.addProperty("status", "ACTIVE");
        net.remove("_code");
        JsonArray subs = new JsonArray();
        subs.add(Json.obj("id", Store.id("ctr"), "serviceProfile", "EMPLOYER_HOSTING", "name", Json.str(net, "name"), "status", "ACTIVE",
                "creationDate", Store.timestamp(s.now()), "validTo", Store.timestamp(s.now().plus(Duration.ofDays(365)))));
        net.add("subscriptions", subs);
    }

    /** Employer ids whose private car parks the account may see. */
    static Set<String> employers(Account a) {
        if (a == null) return Set.of();
        return a.employerNetworks.stream().filter(n -> "ACTIVE".equals(Json.str(n, "status"))).map(n -> Json.str(n, "_employer")).collect(Collectors.toSet());
    }

    private static Reply transactions(Store s, Account a, Req r) {
        int page = Math.max(0, parseInt(r.q("page"), 0));
        int size = Math.max(1, Math.min(100, parseInt(r.q("size"), 30)));
        Set<String> statuses = r.q("status") == null || r.q("status").isBlank() ? null
                : Arrays.stream(r.q("status").split("[,;|\\s]+")).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        List<JsonObject> all = new ArrayList<>(a.history);
        for (Order o : s.orders.values()) {
            if (a.id.equals(o.userId) && o.transactionId != null) all.add(o.historyView(s));
        }
        List<JsonObject> page0 = all.stream()
                .filter(t -> statuses == null || statuses.contains(Json.str(t, "status")))
                .sorted(Comparator.comparing((JsonObject t) -> String.valueOf(Json.str(t, "startingDate"))).reversed())
                .skip((long) page * size).limit(size).toList();
        return Reply.ok(Json.pub(Json.arr(page0)));
    }

    static int parseInt(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, null, "not a number: " + v);
        }
    }

    static JsonObject offerView(JsonObject o, String lang) {
        JsonObject v = Json.pub(o);
        v.addProperty("description", Json.text(o.get("description"), lang));
        v.addProperty("name", Json.text(o.get("name"), lang));
        if (!v.has("validationRequired")) v.addProperty("validationRequired", false);
        return v;
    }
}
