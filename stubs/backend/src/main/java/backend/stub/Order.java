// A stand-in for the app's backend (not the real one): one purchase (pay-as-you-go charge, reservation or
// service subscription), its state machine and its wire views (OrderModel, PurchaseTransactionModel,
// TransactionHistoryModel).
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class Order {
    enum Kind { PAYGO, RESERVATION, SERVICE }

    /** created -> preauthorized -> charging (or reserved) -> terminated; or failed / cancelled / expired. */
    enum State { CREATED, PREAUTHORIZED, CHARGING, RESERVED, TERMINATED, CANCELLED, EXPIRED, FAILED }

    final String id = Store.id("order");
    final String code = Store.digits(6);
    final Kind kind;
    final Instant created;
    String userId;
    JsonObject customer;
    State state = State.CREATED;
    String failure;            // payment status of a failure
    String psp = "MANGOPAY";
    String currency = "EUR";
    double unitPrice;          // per kWh (charges) or fixed (reservations, services)
    double preAuthAmount;      // in currency units
    String cardRegistrationId;
    String preAuthId;
    String paymentMeanId;
    JsonObject fiservParams;
    String ipgTransactionId;
    // charge and reservation
    String evseId;
    Store.Evse evse;
    String transactionId;
    Instant start;
    Instant stop;
    Instant reservedUntil;
    double powerKw;
    double energyWh;
    // service subscription
    final List<JsonObject> services = new ArrayList<>();
    final List<JsonObject> terms = new ArrayList<>();
    String contractId;
    String validationStatus;
    boolean badge;

    Order(Kind kind, Instant created) {
        this.kind = kind;
        this.created = created;
    }

    boolean active() { return state == State.CREATED || state == State.PREAUTHORIZED || state == State.CHARGING || state == State.RESERVED; }

    /** The payment step is done: a charge starts (at its next look), a reservation holds the EVSE, a subscription is delivered. */
    void preauthorized(Store s) {
        boolean taken = evseId != null && s.orders.values().stream().anyMatch(o -> o != this && evseId.equals(o.evseId)
                && (o.state == State.PREAUTHORIZED || o.state == State.CHARGING || o.state == State.RESERVED));
        if (taken) {   // someone else's payment went through first: the hold is released
            state = State.FAILED;
            failure = "PAYMENT_PRE_AUTH_CANCELED";
            return;
        }
        state = State.PREAUTHORIZED;
        transactionId = Store.digits(10);
        if (kind == Kind.RESERVATION) {
            state = State.RESERVED;
            start = s.now();
            reservedUntil = start.plus(Duration.ofMinutes((long) Json.num(Json.objAt(s.settings, "reservation"), "maxReservationDuration", 30)));
        }
    }

    /** A card is being typed on the order's card registration: a hold already made on the saved payment mean is released. */
    void newCardTyped() {
        if (state != State.PREAUTHORIZED || start != null || paymentMeanId == null) return;
        state = State.CREATED;
        transactionId = null;
        preAuthId = null;
        paymentMeanId = null;
    }

    /** Moves time-driven states on: a pre-authorised charge starts, a charge meters energy, a reservation runs out. */
    void tick(Store s) {
        Instant now = s.now();
        if (state == State.PREAUTHORIZED && kind == Kind.PAYGO) {
            state = State.CHARGING;
            start = now;
        } else if (state == State.PREAUTHORIZED && kind == Kind.SERVICE) {
            OrderRoutes.deliverService(s, this);
        }
        if (state == State.CHARGING) energyWh = meter(now);
        if (state == State.RESERVED && now.isAfter(reservedUntil)) {
            state = State.EXPIRED;
            stop = reservedUntil;
        }
    }

    /** Energy delivered so far: the EVSE's power over the elapsed time, up to a full 80 kWh battery. */
    double meter(Instant now) {
        double hours = Duration.between(start, now).toMillis() / 3_600_000.0;
        return Math.min(80_000, Math.round(powerKw * 1000 * hours * 10) / 10.0);
    }

    double amount() {
        return switch (kind) {
            case PAYGO -> Math.round(energyWh / 1000 * unitPrice * 100) / 100.0;
            case RESERVATION -> state == State.CANCELLED ? 0 : unitPrice;
            case SERVICE -> unitPrice;
        };
    }

    String paymentStatus() {
        if (failure != null) return failure;
        return switch (state) {
            case CREATED -> preAuthId != null ? "PAYMENT_PRE_AUTH_CREATED" : cardRegistrationId != null && !"FISERV".equals(psp) ? "PAYMENT_CARD_REG_CREATED" : "PAYMENT_INIT";
            case PREAUTHORIZED, CHARGING, RESERVED -> "PAYMENT_PRE_AUTH_ACCEPTED";
            case TERMINATED, EXPIRED -> amount() > 0 ? "PAYMENT_COMPLETE" : "FREE";
            case CANCELLED -> "PAYMENT_PRE_AUTH_CANCELED";
            case FAILED -> "PAYMENT_FAILED";
        };
    }

    String orderStatus() {
        return switch (state) {
            case CREATED -> "PAYMENT";
            case PREAUTHORIZED -> "PROCESSING";
            case CHARGING, RESERVED -> "DELIVERY";
            case TERMINATED, EXPIRED -> "COMPLETE";
            case CANCELLED -> "REFUNDED";
            case FAILED -> "FAILED";
        };
    }

    String transactionStatus() {
        return switch (state) {
            case CREATED -> "REMOTE_INITIALIZED";
            case PREAUTHORIZED -> "REMOTE_STARTED";
            case CHARGING, RESERVED -> "IN_PROGRESS";
            case TERMINATED -> "FINISHED";
            case CANCELLED -> "CANCELLED";
            case EXPIRED -> "REMOTE_START_EXPIRED";
            case FAILED -> "FAILED";
        };
    }

    /** OrderModel. */
    JsonObject view(String base) {
        JsonArray items = new JsonArray();
        if (badge) items.add(Json.obj("id", id + "-badge", "serviceType", "ACCESS_TOKEN",
                "deliveryStatus", state == State.TERMINATED ? null : "DELIVERY_PROCESSING"));
        // orders: a subscription awaiting its documents carries the renewal token the upload page is reached with
        if (validationStatus != null) items.add(Json.obj("id", id + "-renew", "serviceType", "ACCESS_TOKEN_RENEW", "deliveryStatus", null));
        return Json.obj(
                "id", id,
                "verificationCode", code,
                "paymentMethod", "CARD",
                "customer", customer,
                "paymentStatus", paymentStatus(),
                "deliveryStatus", state == State.TERMINATED ? "DELIVERED" : state == State.CHARGING || state == State.RESERVED ? "DELIVERING" : null,
                "fiservPaymentDetails", fiservParams == null ? null : Json.obj("secureInfos", Json.obj("paramsToHash", fiservParams)),
                "status", orderStatus(),
                "items", items.isEmpty() ? null : items,
                "creationDate", Store.DAY.format(created),
                "validationStatus", validationStatus,
                "validationAssets", validationStatus == null ? null : new JsonArray());
    }

    /** PurchaseTransactionModel (consumption in Wh). */
    JsonObject transactionView(Store s) {
        JsonObject loc = evse == null ? null : evse.location();
        Instant end = stop != null ? stop : s.now();
        return Json.obj(
                "id", transactionId,
                "userId", userId,
                "transactionId", transactionId,
                "transactionStatus", transactionStatus(),
                "startDate", start == null ? null : Store.timestamp(start),
                "stopDate", stop == null ? null : Store.timestamp(stop),
                "city", loc == null ? null : Json.str(Json.objAt(loc, "address"), "city"),
                "evseId", evse == null ? null : Json.str(evse.evse(), "emi3"),
                "locationId", loc == null ? null : Json.str(loc, "id"),
                "locationName", loc == null ? null : Json.str(loc, "name"),
                "evseName", evse == null ? null : Json.str(evse.evse(), "name"),
                "consumption", kind == Kind.PAYGO ? energyWh : null,
                "duration", start == null ? null : Store.duration(Duration.between(start, kind == Kind.RESERVATION && stop == null ? reservedUntil : end)),
                "valorization", Json.obj("taxedPrice", amount(), "currency", currency, "valorizationDate", Store.timestamp(end)));
    }

    /** TransactionHistoryModel. */
    JsonObject historyView(Store s) {
        JsonObject t = transactionView(s);
        JsonObject loc = evse == null ? null : evse.location();
        return Json.obj(
                "consumption", t.get("consumption"),
                "status", transactionStatus(),
                "id", transactionId,
                "type", switch (kind) { case PAYGO -> "REMOTE_CHARGE_TRANSACTION"; case RESERVATION -> "EVSE_RESERVATION"; case SERVICE -> "CHARGE_SERVICE_SUBSCRIPTION"; },
                "startingDate", t.get("startDate"),
                "endingDate", t.get("stopDate"),
                "price", Json.obj("amount", Math.round(amount() * 100), "currency", currency), // in cents, as the app reads it
                "locationName", t.get("locationName"),
                "orderId", id,
                "saleChannel", "REMOTE",
                "duration", t.get("duration"),
                "locationTimeZone", loc == null ? null : Json.str(loc, "_timeZone"));
    }
}
