// A stand-in for the app's backend (not the real one): purchases (OrderApi) and billing documents
// (BillingApi). Orders are placed for pay-as-you-go charges, reservations and service subscriptions, paid
// through a MangoPay-style card registration + 3-D Secure pre-authorisation, a Fiserv-style hosted form,
// or a saved payment mean, and then run through the Order state machine.
package backend.stub;

import static backend.stub.StubBackend.Auth.OPTIONAL;
import static backend.stub.StubBackend.Auth.USER;

import backend.stub.StubBackend.ApiError;
import backend.stub.StubBackend.Reply;
import backend.stub.StubBackend.Req;
import backend.stub.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderRoutes {
    private OrderRoutes() {}

    private static final String P = AccountRoutes.P;

    static void register(StubBackend b, Store s) {
        b.route("POST", P + "purchases/order/pay_as_you_go", OPTIONAL, r -> place(s, r, Order.Kind.PAYGO));
        b.route("POST", P + "purchases/authenticated-pay-as-you", USER, r -> place(s, r, Order.Kind.PAYGO));
        b.route("POST", P + "purchases/order/reservation", USER, r -> place(s, r, Order.Kind.RESERVATION));
        b.route("POST", P + "purchases/order/service", USER, r -> placeService(s, r));
        b.route("POST", P + "purchases/check-voucher-validate", OPTIONAL, r -> {
            JsonObject in = r.json();
            String key = Json.str(in, "productKey"), code = Json.str(in, "voucherId");
            return Reply.ok(Json.obj("productKey", key, "voucherId", code, "isCodeValid", voucher(s, code, key) != null));
        });
        b.route("GET", P + "purchases/status/validation", USER, r -> Reply.ok(Json.arr(s.orders.values().stream()
                .filter(o -> r.user.id.equals(o.userId) && ("WAITING".equals(o.validationStatus) || "PROCESSING".equals(o.validationStatus)))
                .map(o -> o.view(r.base)).toList())));
        b.route("GET", P + "purchases", OPTIONAL, r -> {
            String code = AccountRoutes.required(r.q("code"), "code"), email = AccountRoutes.required(r.q("email"), "email");
            Order o = s.orders.values().stream().filter(x -> x.code.equals(code) && email.equalsIgnoreCase(Json.str(x.customer, "email"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "purchase.order.not_found", "no order with this code and e-mail"));
            return Reply.ok(o.view(r.base));
        });
        b.route("GET", P + "purchases/{orderId}", OPTIONAL, r -> Reply.ok(order(s, r).view(r.base)));
        b.route("GET", P + "purchases/{orderId}/transaction", OPTIONAL, r -> {
            Order o = order(s, r);
            if (o.kind != Order.Kind.PAYGO) throw new ApiError(404, "purchase.order.not_found", "no charge for this order");
            // not paid yet, so no charge started: the order is still being processed
            if (o.transactionId == null) throw new ApiError(409, "purchase.order.processing", "the charge of this order has not started yet");
            return Reply.ok(o.transactionView(s));
        });
        b.route("GET", P + "purchases/{orderId}/reservation", OPTIONAL, r -> {
            Order o = order(s, r);
            if (o.kind != Order.Kind.RESERVATION || o.transactionId == null) throw new ApiError(404, "purchase.order.not_found", "no reservation for this order");
            return Reply.ok(o.transactionView(s));
        });
        b.route("PUT", P + "purchases/{orderId}/card-registration", OPTIONAL, r -> cardRegistration(s, r));
        b.route("PUT", P + "purchases/{orderId}/pre-auth", OPTIONAL, r -> {
            Order o = order(s, r);
            checkCode(o, r.q("verificationCode"));
            Store.PreAuth p = s.preAuths.get(AccountRoutes.required(r.q("preAuthId"), "preAuthId"));
            // the pre-authorisation may also be named by the transaction its 3-D Secure page gave back
            if (p == null) p = s.preAuths.values().stream().filter(x -> x.transactionId.equals(r.q("preAuthId"))).findFirst().orElse(null);
            if (p == null || !o.id.equals(p.orderId)) throw new ApiError(404, "purchase.order.not_found", "no such pre-authorisation for this order");
            if (o.state == Order.State.CREATED && p.id.equals(o.preAuthId)) {
                if ("ACCEPTED".equals(p.outcome)) {
                    o.preauthorized(s);
                    if (o.userId != null) cardFromPreAuth(s, p);
                } else if ("REFUSED".equals(p.outcome)) {
                    o.state = Order.State.FAILED;
                    o.failure = "PAYMENT_PRE_AUTH_FAILED";
                }
            }
            return Reply.ok(Json.obj("paymentStatus", o.paymentStatus(), "status", o.orderStatus()));
        });
        b.route("PUT", P + "purchases/{orderId}/pay-as-you-go", OPTIONAL, r -> {
            Order o = order(s, r);
            JsonObject in = r.json();
            Store.IpgTransaction t = s.ipgTransactions.get(AccountRoutes.required(Json.str(in, "ipgTransactionId"), "ipgTransactionId"));
            if (t == null || !o.id.equals(t.oid())) throw new ApiError(400, "purchase.order.invalid", "unknown Fiserv transaction for this order");
            if (o.state == Order.State.CREATED) {
                o.ipgTransactionId = t.id();
                o.preauthorized(s);
                Store.Card card = t.hostedDataId() == null ? null : s.cardTokens.get(t.hostedDataId());
                if (card != null && o.userId != null && "true".equals(Json.str(o.fiservParams, "assignToken"))) {
                    AccountRoutes.saveCard(s.accounts.get(o.userId), card, "IN_PROGRESS");
                }
            }
            return Reply.ok(Json.obj("paymentStatus", o.paymentStatus(), "status", o.orderStatus()));
        });
        b.route("PUT", P + "purchases/{orderId}/terminate", USER, r -> terminate(s, order(s, r), r));
        b.route("PUT", P + "purchases/{orderId}/pay-as-you-go/terminate", OPTIONAL, r -> {
            Order o = order(s, r);
            checkCode(o, r.q("code"));
            return terminate(s, o, r);
        });
        b.route("PUT", P + "purchases/{orderId}/reservation/cancel", USER, r -> {
            Order o = order(s, r);
            if (o.kind != Order.Kind.RESERVATION) throw new ApiError(409, "purchase.order.invalid", "not a reservation");
            if (o.state != Order.State.CREATED && o.state != Order.State.RESERVED) {
                throw new ApiError(409, "purchase.order.invalid", "the reservation is " + o.state.name().toLowerCase());
            }
            o.state = Order.State.CANCELLED;
            o.stop = s.now();
            return Reply.ok(o.view(r.base));
        });
        b.route("GET", P + "account/{accountId}/current", USER, r -> {
            Account a = r.me(s.account(r.p("accountId")).id);
            List<JsonObject> out = new ArrayList<>();
            for (Order o : s.orders.values()) {
                boolean live = o.state == Order.State.PREAUTHORIZED || o.state == Order.State.CHARGING || o.state == Order.State.RESERVED;
                if (a.id.equals(o.userId) && live && o.kind != Order.Kind.SERVICE) out.add(o.historyView(s));
            }
            return Reply.ok(Json.arr(out));
        });

        // billing documents; a PDF travels as a base64 string
        b.route("GET", P + "account/{accountId}/billing-documents", USER, r -> Reply.ok(Json.pub(Json.arr(r.me(s.account(r.p("accountId")).id).documents))));
        b.route("GET", P + "account/{accountId}/billing-document/{documentId}", USER, r -> document(s, r, null));
        b.route("GET", P + "account/{accountId}/billing-document/{vendorId}/{documentId}", USER, r -> document(s, r, r.p("vendorId")));
    }

    /** An order the caller may see: its own, or (unsigned-in) an anonymous one known by its id. */
    private static Order order(Store s, Req r) {
        Order o = s.orders.get(r.p("orderId"));
        if (o == null || (o.userId != null && (r.user == null || !o.userId.equals(r.user.id)))) {
            throw new ApiError(404, "purchase.order.not_found", "no such order: " + r.p("orderId"));
        }
        return o;
    }

    private static void checkCode(Order o, String code) {
        if (code == null || !code.equals(o.code)) throw new ApiError(400, "purchase.order.invalid", "wrong verification code");
    }

    // ---- placing orders ----

    private static Reply place(Store s, Req r, Order.Kind kind) {
        JsonObject in = r.json();
        List<JsonObject> products = Json.list(in, "products");
        if (products.isEmpty()) throw new ApiError(400, "purchase.order.invalid", "no product");
        JsonObject product = products.get(0);
        String wanted = kind == Order.Kind.PAYGO ? "PAY_AS_YOU_GO" : "RESERVATION";
        String key = Json.str(product, "productKey");
        String baseKey = key == null ? null : key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
        JsonObject catalogue = Json.list(s.seed, "evseProducts").stream()
                .filter(p -> Json.str(p, "productKey").equals(baseKey) && Json.str(p, "type").equals(wanted)).findFirst()
                .orElseThrow(() -> new ApiError(400, "purchase.order.invalid", "not a " + wanted + " product: " + key));
        String evseRef = key.contains(":") ? key.substring(key.indexOf(':') + 1) : Json.str(product, "chargePointId");
        Store.Evse evse = evseRef == null ? null : s.evseByRef(evseRef).orElse(null);
        if (evse == null) throw new ApiError(400, "purchase.order.invalid", "unknown charge point " + evseRef);
        if (kind == Order.Kind.RESERVATION && !Json.bool(Json.objAt(s.settings, "reservation"), "reservationAllowed")) {
            throw new ApiError(403, "FEATURE_DISABLED", "reservations are switched off");
        }
        // a reservation is paid by the account's saved payment mean (the badge's contract), never by a card typed for it
        if (kind == Order.Kind.RESERVATION && r.user.paymentMeans.stream().noneMatch(p -> "VALID".equals(Json.str(p, "validity")) && Json.bool(p, "defaultMean"))) {
            throw new ApiError(400, "purchase.order.invalid", "a reservation is paid by the account's saved payment mean: none is saved");
        }
        String status = s.evseStatus(evse.evse());
        Order mine = s.orders.values().stream().filter(o -> o.state == Order.State.RESERVED && Json.str(evse.evse(), "id").equals(o.evseId)
                && r.user != null && r.user.id.equals(o.userId)).findFirst().orElse(null);
        if (!status.equals("AVAILABLE") && !(mine != null && kind == Order.Kind.PAYGO)) {
            throw new ApiError(409, "purchase.order.invalid", "the charge point is " + status.toLowerCase());
        }

        Order o = new Order(kind, s.now());
        o.evse = evse;
        o.evseId = Json.str(evse.evse(), "id");
        o.powerKw = Json.num(evse.evse(), "maxPower", 22);
        JsonObject price = Json.objAt(catalogue, "price");
        o.unitPrice = Json.num(price, "amount", 0);
        o.currency = Json.str(price, "currency");
        o.preAuthAmount = Json.num(Json.objAt(catalogue, "preAuthorization"), "amount", 0) / 100;
        o.customer = customer(s, r, Json.objAt(in, "customer"));
        o.userId = r.user == null ? null : r.user.id;
        String vendor = Json.str(evse.location(), "vendorId");
        // a charge's sale terms are ticked on its card page; no page of a reservation offers them, so its order carries none
        if (kind == Order.Kind.PAYGO) checkTerms(s, r, in, vendor, r.user == null ? "PAYGO_ANONYMOUS" : "PAYGO");
        if (mine != null) {
            mine.state = Order.State.TERMINATED;
            mine.stop = s.now();
        }
        s.orders.put(o.id, o);
        return Reply.json(201, pay(s, r, o, Json.objAt(Json.objAt(in, "fiservSecureInfos"), "paramsToHash"), "FISERV".equals(AccountRoutes.vendorPsp(s, vendor))));
    }

    /** CustomerModel: the signed-in account's details, or for an anonymous buyer what was sent (an e-mail is needed). */
    private static JsonObject customer(Store s, Req r, JsonObject sent) {
        JsonObject c = sent == null ? new JsonObject() : sent.deepCopy();
        if (r.user != null) {
            JsonObject identity = Json.objAt(r.user.user, "identity");
            c.addProperty("userId", r.user.id);
            c.addProperty("email", r.user.email());
            for (String k : List.of("firstName", "lastName", "countryOfResidence")) {
                if (Json.str(c, k) == null && Json.str(identity, k) != null) c.addProperty(k, Json.str(identity, k));
            }
        } else {
            String email = Json.str(c, "email");
            if (email == null || !email.matches(AccountRoutes.EMAIL)) throw new ApiError(400, "account.invalid.mail", "an e-mail is needed for an anonymous charge");
            c.remove("userId");
        }
        if (!c.has("shouldRegisterUserInfo")) c.addProperty("shouldRegisterUserInfo", false);
        return c;
    }

    /** Every required terms document of the vendor (and platform) for this scope is accepted in the request or already by the account. */
    private static void checkTerms(Store s, Req r, JsonObject in, String vendor, String scope) {
        for (JsonObject t : s.terms) {
            String tv = Json.str(t, "vendorId");
            if (!Json.bool(t, "required") || !Store.inScope(t, scope) || (tv != null && vendor != null && !tv.equals(vendor))) continue;
            boolean sent = Json.list(in, "terms").stream().anyMatch(x -> Json.str(t, "terms").equals(Json.str(x, "terms")) && Json.bool(x, "accepted"));
            boolean already = r.user != null && Json.bool(s.termsView(t, r.user, "en", r.base), "accepted");
            if (!sent && !already) throw new ApiError(400, "account.invalid.cgu", "terms not accepted: " + Json.str(t, "terms"));
            if (sent && r.user != null) r.user.accept(t, s.now());
        }
    }

    /**
     * Starts the payment of a new order and answers PlacedOrderModel: a saved card of the account is
     * pre-authorised (silently when its recurring authentication is in place, else through 3-D Secure);
     * a Fiserv vendor gets the signed hosted-form fields; otherwise (and beside a saved card's
     * pre-authorisation, until the order moves on) a MangoPay-style card registration.
     */
    private static JsonObject pay(Store s, Req r, Order o, JsonObject fiservFields, boolean fiserv) {
        JsonObject execution = null;
        if (fiserv) {
            o.psp = "FISERV";
            Map<String, String> fields = new LinkedHashMap<>();
            if (fiservFields != null) fiservFields.entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
            fields.putIfAbsent("txntype", "preauth");
            fields.put("oid", o.id);
            o.fiservParams = Json.obj();
            WebPages.signFiserv(s, fields, Store.money(o.preAuthAmount), o.currency).forEach(o.fiservParams::addProperty);
            execution = Json.obj("paymentStatus", o.paymentStatus(), "status", o.orderStatus());
        } else {
            JsonObject saved = r.user == null ? null : r.user.paymentMeans.stream()
                    .filter(p -> "VALID".equals(Json.str(p, "validity")) && Json.bool(p, "defaultMean")).findFirst().orElse(null);
            if (saved != null && !"CARD".equals(Json.str(saved, "type"))) {
                o.paymentMeanId = Json.str(saved, "id");   // a signed direct-debit mandate needs no pre-authorisation
                o.preauthorized(s);
                // A subscription paid by a signed mandate starts at once (the debit is collected later): nothing to wait for.
                if (o.kind == Order.Kind.SERVICE && o.state == Order.State.PREAUTHORIZED) deliverService(s, o);
            } else if (saved != null) {
                o.paymentMeanId = Json.str(saved, "id");
                Store.PreAuth p = preAuth(s, o);
                p.paymentMeanId = o.paymentMeanId;
                if ("IN_PROGRESS".equals(Json.str(saved, "recurrence"))) {
                    p.outcome = "ACCEPTED";
                    o.preauthorized(s);
                } else {
                    execution = Json.obj("paymentRedirectUrl", r.base + "3ds/" + p.id, "paymentStatus", o.paymentStatus(), "status", o.orderStatus());
                }
            }
        }
        JsonObject registration = null;
        // a charge or subscription pre-authorised on the saved card is offered a card registration too: a card typed on it pays instead
        if (!fiserv && (o.state == Order.State.CREATED || o.state == Order.State.PREAUTHORIZED)) {
            Store.CardRegistration reg = new Store.CardRegistration(Store.id("cardreg"), o.userId, o.id, Store.secret(), Store.secret(), o.currency);
            s.cardRegistrations.put(reg.id(), reg);
            o.cardRegistrationId = reg.id();
            registration = Json.obj("id", reg.id(), "userId", o.userId, "accessKey", reg.accessKey(), "preregistrationData", reg.preregistrationData(),
                    "cardRegistrationUrl", r.base + "cardregistration/" + reg.id(), "currency", o.currency, "shouldRegisterCard", o.userId != null);
            if (execution == null) execution = Json.obj("paymentStatus", o.paymentStatus(), "status", o.orderStatus());
        }
        if (execution == null) execution = Json.obj("paymentStatus", o.paymentStatus(), "status", o.orderStatus());
        return Json.obj("order", o.view(r.base), "cardRegistration", registration, "executionDetails", execution);
    }

    private static Store.PreAuth preAuth(Store s, Order o) {
        Store.PreAuth p = new Store.PreAuth();
        p.orderId = o.id;
        p.userId = o.userId;
        p.amount = o.kind == Order.Kind.PAYGO ? o.preAuthAmount : o.unitPrice;
        p.currency = o.currency;
        s.preAuths.put(p.id, p);
        o.preAuthId = p.id;
        return p;
    }

    /** The card tokenised for the order's registration is pre-authorised; 3-D Secure comes next (paymentRedirectUrl). */
    private static Reply cardRegistration(Store s, Req r) {
        Order o = order(s, r);
        checkCode(o, r.q("verificationCode"));
        if (o.state != Order.State.CREATED) throw new ApiError(409, "purchase.order.invalid", "the order is already " + o.state.name().toLowerCase());
        JsonObject in = r.json();
        String regId = Json.str(in, "id") == null ? o.cardRegistrationId : Json.str(in, "id");
        if (regId == null || !regId.equals(o.cardRegistrationId)) throw new ApiError(400, "purchase.order.invalid", "not this order's card registration");
        String data = AccountRoutes.required(Json.str(in, "registrationData"), "registrationData");
        Store.Card card = data.startsWith("data=") ? s.cardTokens.get(data.substring(5)) : null;
        if (card == null) {
            o.failure = "PAYMENT_CARD_REG_FAILED";
            o.state = Order.State.FAILED;
            return Reply.ok(Json.obj("paymentStatus", o.paymentStatus(), "status", o.orderStatus()));
        }
        Store.PreAuth p = preAuth(s, o);
        boolean keep = o.userId != null && (!in.has("shouldRegisterCard") || Json.bool(in, "shouldRegisterCard"));
        p.paymentMeanId = (keep ? "save:" : "token:") + card.token();
        return Reply.ok(Json.obj("paymentRedirectUrl", r.base + "3ds/" + p.id, "paymentStatus", o.paymentStatus(), "status", o.orderStatus()));
    }

    /** After an accepted 3-D Secure step on a new card of a signed-in buyer, the card is kept as a payment mean. */
    private static void cardFromPreAuth(Store s, Store.PreAuth p) {
        if (p.paymentMeanId == null || !p.paymentMeanId.startsWith("save:")) return;
        Store.Card card = s.cardTokens.get(p.paymentMeanId.substring(5));
        if (card != null) p.paymentMeanId = Json.str(AccountRoutes.saveCard(s.accounts.get(p.userId), card, "IN_PROGRESS"), "id");
    }

    private static Reply placeService(Store s, Req r) {
        JsonObject in = r.json();
        List<JsonObject> products = Json.list(in, "products");
        if (products.isEmpty()) throw new ApiError(400, "purchase.order.invalid", "no product");
        String accountType = Json.str(Json.objAt(r.user.user, "identity"), "accountType");
        Order o = new Order(Order.Kind.SERVICE, s.now());
        o.userId = r.user.id;
        o.customer = customer(s, r, null);
        double total = 0;
        for (JsonObject p : products) {
            String key = Json.str(p, "productKey");
            JsonObject offer = Json.list(s.seed, "offers").stream().filter(x -> Json.str(x, "productKey").equals(key)).findFirst()
                    .orElseThrow(() -> new ApiError(400, "purchase.order.invalid", "unknown offer " + key));
            if (!Json.strings(offer, "_accountTypes").contains(accountType == null ? "PERSONAL" : accountType)) {
                throw new ApiError(400, "purchase.order.invalid", "offer " + key + " is not sold to " + accountType + " accounts");
            }
            double amount = Json.num(Json.objAt(offer, "price"), "amount", 0) / 100; // offers are priced in cents
            String code = Json.str(p, "voucherCode");
            if (code != null && !code.isBlank()) {
                JsonObject v = voucher(s, code, key);
                if (v == null) throw new ApiError(400, "purchase.order.invalid", "invalid voucher " + code);
                amount = Math.round(amount * (100 - Json.num(v, "percentOff", 0))) / 100.0;
            }
            String sub = Json.str(p, "selectedSubEmsp");
            if (sub != null && Json.list(offer, "subEmspList").stream().noneMatch(x -> sub.equals(Json.str(x, "code")))) {
                throw new ApiError(400, "purchase.order.invalid", "unknown sub-eMSP " + sub);
            }
            total += amount;
            JsonObject line = Json.pub(offer);
            line.addProperty("selectedSubEmsp", sub);
            o.services.add(line);
            o.badge |= Json.bool(offer, "badgeIncluded");
        }
        o.unitPrice = Math.round(total * 100) / 100.0;
        o.preAuthAmount = o.unitPrice;
        o.currency = Json.str(Json.objAt(o.services.get(0), "price"), "currency");
        checkTerms(s, r, in, null, "SERVICE");
        o.terms.addAll(Json.list(in, "terms"));
        s.orders.put(o.id, o);
        return Reply.json(201, pay(s, r, o, null, false));
    }

    /** Called when a paid subscription order is delivered: the contract appears (pending while documents await validation). */
    static void deliverService(Store s, Order o) {
        Account a = s.accounts.get(o.userId);
        Instant now = s.now();
        for (JsonObject line : o.services) {
            boolean validation = Json.bool(line, "validationRequired");
            Duration period = switch (String.valueOf(Json.str(line, "billingPeriodicity"))) {
                case "YEAR" -> Duration.ofDays(365);
                case "WEEK" -> Duration.ofDays(7);
                case "ONE_OFF" -> Duration.ofDays(3650);
                default -> Duration.ofDays(30);
            };
            String sub = Json.str(line, "selectedSubEmsp");
            JsonObject contract = Json.obj("id", Store.id("ctr"), "serviceProfile", Json.str(line, "subscriptionProfile"), "name", Json.str(line, "name"),
                    "status", validation ? "PENDING" : "ACTIVE", "creationDate", Store.timestamp(now), "validTo", Store.timestamp(now.plus(period)),
                    "idTokens", new JsonArray(), "termsAcceptance", Json.arr(o.terms), "tokenDetails", new JsonArray(),
                    "subEmsps", sub == null ? null : Json.arr(List.of(Json.obj("code", sub))), "_orderId", o.id);
            a.contracts.add(contract);
            o.contractId = Json.str(contract, "id");
            if (validation) o.validationStatus = "WAITING";
        }
        o.state = Order.State.TERMINATED;
        o.start = now;
        o.stop = now;
        invoice(a, o, "Subscription " + o.services.stream().map(x -> Json.str(x, "name")).toList());
    }

    private static JsonObject voucher(Store s, String code, String productKey) {
        if (code == null) return null;
        return Json.list(s.seed, "vouchers").stream().filter(v -> Json.str(v, "code").equalsIgnoreCase(code.trim())
                && (Json.strings(v, "productKeys").isEmpty() || Json.strings(v, "productKeys").contains(productKey))).findFirst().orElse(null);
    }

    // ---- ending a charge ----

    private static Reply terminate(Store s, Order o, Req r) {
        if (o.kind != Order.Kind.PAYGO) throw new ApiError(409, "purchase.order.invalid", "not a charge");
        if (o.state != Order.State.CHARGING && o.state != Order.State.PREAUTHORIZED) {
            throw new ApiError(409, "purchase.order.invalid", "the charge is " + o.state.name().toLowerCase());
        }
        Instant now = s.now();
        if (o.start == null) o.start = now;
        o.energyWh = o.meter(now);
        o.state = Order.State.TERMINATED;
        o.stop = now;
        if (o.userId != null && o.amount() > 0) {
            invoice(s.accounts.get(o.userId), o, String.format(java.util.Locale.ROOT, "Charge at %s: %.1f kWh x %s %s",
                    Json.str(o.evse.location(), "name"), o.energyWh / 1000, Store.money(o.unitPrice), o.currency));
        }
        return Reply.ok(o.view(r.base));
    }

    private static void invoice(Account a, Order o, String line) {
        String vendor = o.evse == null ? "vendor-fr" : Json.str(o.evse.location(), "vendorId");
        // the document type travels under DocumentTypeModel's wire names ("Invoice", "Credit Memo")
        a.documents.add(Json.obj("documentId", "INV-" + Store.DAY.format(o.stop).substring(0, 4) + "-" + Store.digits(4), "vendorId", vendor,
                "date", Store.DAY.format(o.stop), "amount", Store.money(o.amount()), "currency", o.currency, "documentType", "Invoice",
                "remainingAmount", "0.00", "unpaidStatus", "CLOSE", "_lines", Json.arr(List.of(line, "Order " + o.id, "Total " + Store.money(o.amount()) + " " + o.currency))));
    }

    private static Reply document(Store s, Req r, String vendor) {
        Account a = r.me(s.account(r.p("accountId")).id);
        JsonObject d = a.documents.stream().filter(x -> r.p("documentId").equals(Json.str(x, "documentId"))
                && (vendor == null || vendor.equals(Json.str(x, "vendorId")))).findFirst()
                .orElseThrow(() -> new ApiError(404, null, "no such document"));
        List<String> lines = new ArrayList<>(List.of("Customer: " + a.email(), "Date: " + Json.str(d, "date"), ""));
        lines.addAll(Json.strings(d, "_lines"));
        lines.add("Amount: " + Json.str(d, "amount") + " " + Json.str(d, "currency"));
        byte[] pdf = Store.pdf(("Invoice".equals(Json.str(d, "documentType")) ? "Invoice " : "Credit memo ") + Json.str(d, "documentId"), lines);
        return Reply.text(200, Base64.getEncoder().encodeToString(pdf));
    }
}
