// A stand-in for the app's backend (not the real one): the payment pages and endpoints that the app opens
// in a WebView or posts to directly — a MangoPay-style card tokenizer, a 3-D Secure page, SEPA/BACS mandate
// signature pages, a Fiserv-style hosted payment form — and the PDF documents the backend links to.
package backend.stub;

import static backend.stub.StubBackend.Auth.PUBLIC;

import backend.stub.StubBackend.ApiError;
import backend.stub.StubBackend.Reply;
import backend.stub.StubBackend.Req;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the public pages that the app opens in a WebView and the endpoints it posts to, answering
 * from the Store's maps. Card forms become stored card tokens, 3-D Secure and mandate answers
 * update the account's payment means and then redirect, and the PDFs are drawn when they are
 * requested.
 */
final class WebPages {
    private WebPages() {}

    /** Fields the Fiserv-style hash leaves out: the hash itself and the card data typed by the buyer. */
    static final Set<String> NOT_HASHED = Set.of("hashExtended", "cardnumber", "cvm", "expmonth", "expyear");
    private static final Map<String, String> ISO_NUMERIC = Map.of("EUR", "978", "GBP", "826", "SGD", "702");
    /** Where the app's 3-D Secure screen listens for the end of the authentication. */
    static final String APP_3DS_RETURN = "app://redirect.example";

    static void register(StubBackend b, Store s) {
        b.route("POST", "cardregistration/{id}", PUBLIC, r -> Reply.text(200, tokenize(s, r.p("id"), r.form())));
        b.route("GET", "3ds/{id}", PUBLIC, r -> threeDsPage(s, r));
        b.route("POST", "3ds/{id}", PUBLIC, r -> threeDsAnswer(s, r));
        b.route("GET", "mandate/{id}", PUBLIC, r -> mandatePage(s, r));
        b.route("POST", "mandate/{id}", PUBLIC, r -> mandateAnswer(s, r));
        b.route("GET", "fiserv/connect", PUBLIC, r -> Reply.html(page("Hosted payment", "<p>Post the signed payment form here.</p>")));
        b.route("POST", "fiserv/connect", PUBLIC, r -> fiservPay(s, r));
        b.route("GET", "documents/terms/{ref}/{version}.pdf", PUBLIC, r -> pdf(AccountRoutes.termsPdf(
                s.termsByRef(r.p("ref"), r.p("version")).orElseThrow(() -> new ApiError(404, null, "no such terms document")), r.lang())));
        b.route("GET", "documents/mandates/{id}.pdf", PUBLIC, r -> {
            Store.Mandate m = s.mandates.get(r.p("id"));
            if (m == null || !m.signed) throw new ApiError(404, null, "no signed mandate " + r.p("id"));
            return pdf(Store.pdf("Direct debit mandate " + m.id, List.of("Scheme: " + (m.type.equals("SEPA") ? "SEPA Core" : "BACS"),
                    "Account: " + masked(m.account), "Debtor: " + s.accounts.get(m.userId).email(), "Signed electronically.")));
        });
    }

    private static Reply pdf(byte[] bytes) { return new Reply(200, "application/pdf", bytes, Map.of()); }

    // ---- MangoPay-style card tokenizer: "data=<token>" or "errorCode=<n>" ----

    private static String tokenize(Store s, String id, Map<String, String> f) {
        Store.CardRegistration reg = s.cardRegistrations.get(id);
        if (reg == null || !reg.accessKey().equals(f.get("accessKeyRef")) || !reg.preregistrationData().equals(f.get("data"))) return "errorCode=09101";
        Order o = reg.orderId() == null ? null : s.orders.get(reg.orderId());
        if (o != null) o.newCardTyped();
        String number = f.get("cardNumber") == null ? "" : f.get("cardNumber").replaceAll("[\\s-]", "");
        if (!Store.luhn(number)) return "errorCode=02625";
        if (!s.expiryValid(f.get("cardExpirationDate"))) return "errorCode=02626";
        String cvx = f.get("cardCvx");
        if (cvx == null || !cvx.matches(Store.cardType(number).equals("AMEX") ? "\\d{4}" : "\\d{3}")) return "errorCode=02627";
        Store.Card card = new Store.Card(Store.secret(), number, f.get("cardExpirationDate"), Store.cardType(number), "MANGOPAY");
        s.cardTokens.put(card.token(), card);
        return "data=" + card.token();
    }

    // ---- 3-D Secure ----

    private static Store.PreAuth preAuth(Store s, Req r) {
        Store.PreAuth p = s.preAuths.get(r.p("id"));
        if (p == null) throw new ApiError(404, null, "no such authentication");
        return p;
    }

    /**
     * Authentication here is a plain page with Confirm and Refuse buttons that the buyer picks
     * directly, whereas in real 3-D Secure the card issuer runs the challenge.
     */
    private static Reply threeDsPage(Store s, Req r) {
        Store.PreAuth p = preAuth(s, r);
        if (p.outcome != null) return Reply.html(page("Authentication", "<p>This authentication is already " + p.outcome.toLowerCase() + ".</p>"));
        String what = p.orderId == null ? "Card verification" : "Payment of up to " + Store.money(p.amount) + " " + p.currency;
        return Reply.html(page("Secure authentication", "<p>" + what + "</p>"
                + "<form method='post'><input type='hidden' name='result' value='accept'><button id='accept' type='submit'>Confirm</button></form>"
                + "<form method='post'><input type='hidden' name='result' value='refuse'><button id='refuse' type='submit'>Refuse</button></form>"));
    }

    /** Records the buyer's answer and sends the WebView back to the app with the pre-authorisation's ids. */
    private static Reply threeDsAnswer(Store s, Req r) {
        Store.PreAuth p = preAuth(s, r);
        if (p.outcome == null) {
            p.outcome = "accept".equals(r.form().get("result")) ? "ACCEPTED" : "REFUSED";
            if (p.paymentMeanId != null && p.userId != null) {
                s.accounts.get(p.userId).paymentMeans.stream().filter(pm -> p.paymentMeanId.equals(Json.str(pm, "id"))).findFirst().ifPresent(pm -> {
                    pm.addProperty("validity", p.outcome.equals("ACCEPTED") ? "VALID" : "INVALID");
                    pm.addProperty("recurrence", p.outcome.equals("ACCEPTED") ? "IN_PROGRESS" : "AUTHENTICATION_NEEDED");
                });
            }
        }
        Order o = p.orderId == null ? null : s.orders.get(p.orderId);
        return Reply.redirect(StubBackend.withQuery(APP_3DS_RETURN, "preAuthorizationId", p.id, "orderId", p.orderId,
                "code", o == null ? null : o.code, "transactionId", p.transactionId));
    }

    // ---- SEPA / BACS mandates ----

    private static Store.Mandate mandate(Store s, Req r) {
        Store.Mandate m = s.mandates.get(r.p("id"));
        if (m == null) throw new ApiError(404, null, "no such mandate");
        return m;
    }

    private static String masked(String account) {
        return account.length() <= 8 ? "****" + account.substring(Math.max(0, account.length() - 4))
                : account.substring(0, 4) + "****" + account.substring(account.length() - 4);
    }

    private static Reply mandatePage(Store s, Req r) {
        Store.Mandate m = mandate(s, r);
        String scheme = m.type.equals("SEPA") ? "SEPA direct debit" : "BACS direct debit";
        return Reply.html(page(scheme + " mandate", "<p>Account " + masked(m.account) + (m.signed ? " (signed)" : "") + "</p>"
                + "<form method='post'><input type='hidden' name='action' value='sign'><button id='sign' type='submit'>Sign</button></form>"
                + "<form method='post'><input type='hidden' name='action' value='cancel'><button id='cancel' type='submit'>Cancel</button></form>"));
    }

    private static Reply mandateAnswer(Store s, Req r) {
        Store.Mandate m = mandate(s, r);
        if (!"sign".equals(r.form().get("action"))) return Reply.redirect(StubBackend.withQuery(m.returnUrl, "error", "cancelled"));
        if (!m.signed) {
            m.signed = true;
            Store.Account a = s.accounts.get(m.userId);
            boolean first = a.paymentMeans.stream().noneMatch(pm -> Json.bool(pm, "defaultMean"));
            a.paymentMeans.add(Json.obj("userId", a.id, "id", Store.id("pm"), "alias", masked(m.account), "type", m.type, "validity", "VALID",
                    "pspProvider", "MANGOPAY", "defaultMean", first, "recurrence", "IN_PROGRESS", "documentUrl", r.base + "documents/mandates/" + m.id + ".pdf"));
        }
        return Reply.redirect(StubBackend.withQuery(m.returnUrl, "MandateId", m.id));
    }

    // ---- Fiserv-style hosted payment form ----

    /** The fields of a hosted-form request with the store, amount and currency completed, and their extended hash. */
    static Map<String, String> signFiserv(Store s, Map<String, String> fields, String chargeTotal, String currency) {
        Map<String, String> out = new LinkedHashMap<>(fields);
        out.remove("hashExtended");
        out.put("storename", Json.str(s.settings, "fiservStoreName"));
        out.putIfAbsent("chargetotal", chargeTotal);
        out.putIfAbsent("currency", ISO_NUMERIC.getOrDefault(currency, "978"));
        out.put("hash_algorithm", "HMACSHA256");
        out.put("hashExtended", s.fiservHash(out));
        return out;
    }

    /**
     * A card is approved if its number passes the Luhn check, its expiry is not in the past and
     * its security code has 3 or 4 digits, and a known hosted-data id is approved as it stands. No
     * issuer is asked, unlike a real payment gateway, and the charge total is recorded but never
     * checked.
     */
    private static Reply fiservPay(Store s, Req r) {
        Map<String, String> f = r.form();
        String hash = f.get("hashExtended");
        if (hash == null || !hash.equals(s.fiservHash(f)) || !Json.str(s.settings, "fiservStoreName").equals(f.get("storename"))) {
            return new Reply(400, "text/html; charset=utf-8", page("Payment refused", "<p>The request signature is not valid.</p>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8), Map.of());
        }
        String oid = f.get("oid") == null ? Store.id("oid") : f.get("oid");
        String fail = f.getOrDefault("responseFailURL", "https://payment-callback.example/fail/");
        String success = f.getOrDefault("responseSuccessURL", "https://payment-callback.example/success/");
        String hosted = f.get("hosteddataid");
        String number = f.get("cardnumber") == null ? null : f.get("cardnumber").replaceAll("[\\s-]", "");
        if (number != null) {
            String month = f.getOrDefault("expmonth", ""), year = f.getOrDefault("expyear", "");
            String expiry = (month.length() == 1 ? "0" + month : month) + (year.length() == 4 ? year.substring(2) : year);
            String reason = !Store.luhn(number) ? "Invalid card number" : !s.expiryValid(expiry) ? "Card expired"
                    : f.get("cvm") == null || !f.get("cvm").matches("\\d{3,4}") ? "Invalid security code" : null;
            if (reason != null) return Reply.redirect(StubBackend.withQuery(fail, "oid", oid, "fail_reason", reason));
            if (hosted == null && "true".equals(f.get("assignToken"))) hosted = Store.id("hd");
            if (hosted != null) s.cardTokens.put(hosted, new Store.Card(hosted, number, expiry, Store.cardType(number), "FISERV"));
        } else if (hosted == null || !s.cardTokens.containsKey(hosted)) {
            return Reply.redirect(StubBackend.withQuery(fail, "oid", oid, "fail_reason", "No card data"));
        }
        Store.IpgTransaction t = new Store.IpgTransaction(Store.digits(11), oid, hosted, Store.digits(15), f.get("txntype"), f.get("chargetotal"));
        s.ipgTransactions.put(t.id(), t);
        return Reply.redirect(StubBackend.withQuery(success, "ipgTransactionId", t.id(), "oid", oid, "hosteddataid", hosted,
                "schemeTransactionId", t.schemeTransactionId()));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "<p><small>Stand-in payment page</small></p></body></html>";
    }
}
