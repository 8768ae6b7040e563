// A stand-in for the app's backend (not the real one): charging infrastructure (ChargingApi), reference
// data (ReferenceApi), the operator QR-code service (RawApi) and the Mapbox-style place search
// (GeocodingApi, NetworkSource) under /mapbox/.
package backend.stub;

import static backend.stub.StubBackend.Auth.OPTIONAL;
import static backend.stub.StubBackend.Auth.PUBLIC;

import backend.stub.StubBackend.ApiError;
import backend.stub.StubBackend.Reply;
import backend.stub.StubBackend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class InfraRoutes {
    private InfraRoutes() {}

    private static final String P = AccountRoutes.P;
    private static final Set<String> TRANSLATED = Set.of("T1", "T2", "T2S", "T3", "CHADEMO", "COMBO", "EF");

    static void register(StubBackend b, Store s) {
        b.route("GET", P + "infra/location", OPTIONAL, r -> {
            Set<String> ids = new HashSet<>();
            for (String v : r.qs("locationIds")) for (String id : v.split(",")) if (!id.isBlank()) ids.add(id.trim());
            boolean external = r.flag("acceptExternalCpos"), showPrivate = r.flag("showPrivateLocation");
            JsonArray internal = new JsonArray(), ext = new JsonArray();
            for (JsonObject l : s.locations) {
                if (!ids.isEmpty() && !ids.contains(Json.str(l, "id"))) continue;
                if (Json.str(l, "_employer") != null && (!showPrivate || !visible(l, r))) continue;
                if (Json.bool(l, "_external")) {
                    if (external) ext.add(locationView(s, l, r));
                } else {
                    internal.add(locationView(s, l, r));
                }
            }
            return Reply.ok(Json.obj("internalLocations", internal, "externalLocations", ext));
        });
        b.route("GET", P + "infra/location/{locationId}", OPTIONAL, r -> {
            JsonObject l = s.location(r.p("locationId")).filter(x -> visible(x, r))
                    .orElseThrow(() -> new ApiError(404, null, "no such location: " + r.p("locationId")));
            return Reply.ok(locationView(s, l, r));
        });
        b.route("GET", P + "infra/charging-station", OPTIONAL, r -> {
            String key = Store.emi3Key(AccountRoutes.required(r.q("emi3"), "emi3"));
            for (JsonObject l : s.locations) {
                if (!visible(l, r)) continue;
                for (JsonObject st : Json.list(l, "chargingStations")) {
                    boolean hit = Store.emi3Key(Json.str(st, "id")).equals(key)
                            || Json.list(st, "evses").stream().anyMatch(e -> Store.emi3Key(Json.str(e, "emi3")).equals(key));
                    if (hit) return Reply.ok(stationView(s, l, st, r));
                }
            }
            throw new ApiError(404, "EVSE_OR_CS_EMI3_NOT_FOUND", "no charging station " + r.q("emi3"));
        });
        b.route("GET", P + "infra/evse", OPTIONAL, r -> {
            Store.Evse e = s.evseByRef(AccountRoutes.required(r.q("emi3"), "emi3")).filter(x -> visible(x.location(), r))
                    .orElseThrow(() -> new ApiError(404, "EVSE_OR_CS_EMI3_NOT_FOUND", "no EVSE " + r.q("emi3")));
            return Reply.ok(evseView(s, e.location(), e.evse(), r));
        });
        b.route("GET", P + "infra/search", OPTIONAL, r -> {
            String raw = AccountRoutes.required(r.q("emi3"), "emi3");
            JsonObject hit = search(s, raw, r);
            if (hit == null) throw new ApiError(404, "EVSE_OR_CS_EMI3_NOT_FOUND", "nothing known as " + raw);
            return Reply.ok(hit);
        });
        b.route("GET", P + "infra/powers", OPTIONAL, r -> {
            TreeSet<Integer> powers = new TreeSet<>();
            for (Store.Evse e : s.allEvses()) if (visible(e.location(), r)) powers.add((int) Json.num(e.evse(), "maxPower", 0));
            return Reply.ok(Json.arr(powers));
        });

        b.route("GET", P + "references/infra/connectors/types", PUBLIC, r -> Reply.ok(Json.arr(Json.strings(s.seed, "connectorTypes").stream()
                .map(c -> Json.obj("code", c, "traductionKey", TRANSLATED.contains(c) ? "reference.account.type." + c : null)).toList())));
        b.route("GET", P + "references/common/config/reservation", PUBLIC, r -> Reply.ok(Json.objAt(s.settings, "reservation")));
        b.route("GET", P + "references/account/types", PUBLIC, r -> Reply.ok(Json.arr(Json.list(Json.objAt(s.seed, "platform"), "accountTypes")
                .stream().map(t -> Json.obj("code", Json.str(t, "type"))).toList())));
        b.route("GET", P + "references/common/config", PUBLIC, r -> {
            JsonObject platform = Json.objAt(s.seed, "platform").deepCopy();
            for (JsonObject c : Json.list(platform, "marketingCodes")) c.addProperty("description", Json.text(c.get("description"), r.lang()));
            return Reply.ok(platform);
        });

        // the operator's QR-code service: a code printed on a charge point resolves to what it names
        b.route("GET", "qr/**", OPTIONAL, r -> {
            String code = r.p("**");
            if (code.endsWith("/")) code = code.substring(0, code.length() - 1);
            code = code.substring(code.lastIndexOf('/') + 1);
            if (code.isBlank()) throw new ApiError(404, "QR_CODE_NOT_FOUND", "no QR code in the URL");
            JsonObject hit = search(s, code, r);
            if (hit == null) throw new ApiError(404, "QR_CODE_NOT_FOUND", "unknown QR code " + code);
            // 300 without a Location: the app reads the error body as ScanResultModel {emi3, type, id}
            return Reply.json(300, Json.obj("emi3", Json.str(hit, "emi3"), "type", Json.str(hit, "infraType"), "id", Json.str(hit, "id")));
        });

        // Mapbox-style forward geocoding over the seed places; an exact feature id answers that feature
        b.route("GET", "mapbox/geocoding/v5/mapbox.places/{query}.json", PUBLIC, r -> Reply.ok(geocode(s, r)));
    }

    /** A private car park shows only to drivers of its employer. */
    private static boolean visible(JsonObject location, Req r) {
        String employer = Json.str(location, "_employer");
        return employer == null || AccountRoutes.employers(r.user).contains(employer);
    }

    /** SearchingResultModel for a location id, a station id or an EVSE eMI3 / physical reference. */
    private static JsonObject search(Store s, String raw, Req r) {
        String key = Store.emi3Key(raw);
        for (JsonObject l : s.locations) {
            if (!visible(l, r)) continue;
            if (Json.str(l, "id").equals(raw)) return Json.obj("id", raw, "emi3", raw, "infraType", "LOCATION");
            for (JsonObject st : Json.list(l, "chargingStations")) {
                if (Store.emi3Key(Json.str(st, "id")).equals(key)) return Json.obj("id", Json.str(st, "id"), "emi3", Json.str(st, "id"), "infraType", "CHARGING_STATION");
                for (JsonObject e : Json.list(st, "evses")) {
                    if (Store.emi3Key(Json.str(e, "emi3")).equals(key) || Store.emi3Key(Json.str(e, "physicalReference")).equals(key)) {
                        return Json.obj("id", Json.str(e, "id"), "emi3", Json.str(e, "emi3"), "infraType", "EVSE");
                    }
                }
            }
        }
        return null;
    }

    // ---- views with live statuses ----

    static JsonObject locationView(Store s, JsonObject l, Req r) {
        JsonObject v = Json.pub(l);
        JsonArray stations = new JsonArray();
        int max = 0;
        boolean anyFree = false;
        for (JsonObject st : Json.list(l, "chargingStations")) {
            JsonObject sv = stationView(s, l, st, r);
            for (JsonObject e : Json.list(sv, "evses")) {
                max = Math.max(max, (int) Json.num(e, "maxPower", 0));
                anyFree |= "AVAILABLE".equals(Json.str(e, "status"));
            }
            stations.add(sv);
        }
        v.add("chargingStations", stations);
        v.addProperty("locationMaxPower", max);
        v.addProperty("status", anyFree ? "AVAILABLE" : stations.isEmpty() ? "UNKNOWN" : "OCCUPIED");
        return v;
    }

    static JsonObject stationView(Store s, JsonObject l, JsonObject st, Req r) {
        JsonObject v = Json.pub(st);
        JsonArray evses = new JsonArray();
        boolean anyFree = false;
        for (JsonObject e : Json.list(st, "evses")) {
            JsonObject ev = evseView(s, l, e, r);
            anyFree |= "AVAILABLE".equals(Json.str(ev, "status"));
            evses.add(ev);
        }
        v.add("evses", evses);
        v.addProperty("status", anyFree ? "AVAILABLE" : "OCCUPIED");
        return v;
    }

    /** EvseModel with its live status and the products (pay-as-you-go, reservation) sold on it. */
    static JsonObject evseView(Store s, JsonObject l, JsonObject e, Req r) {
        JsonObject v = Json.pub(e);
        String status = s.evseStatus(e);
        v.addProperty("status", status);
        JsonArray connectors = new JsonArray();
        for (JsonObject c : Json.list(e, "connectors")) {
            JsonObject cv = c.deepCopy();
            cv.addProperty("status", status);
            connectors.add(cv);
        }
        v.add("connectors", connectors);
        v.addProperty("parkingOccupied", String.valueOf(!status.equals("AVAILABLE") && !status.equals("OUTOFORDER")));
        v.addProperty("serviceGroup", Json.bool(l, "_external") ? "ROAMING" : "STANDARD");
        JsonArray products = new JsonArray(), services = new JsonArray();
        boolean reservable = Json.bool(Json.objAt(s.settings, "reservation"), "reservationAllowed") && !Json.bool(l, "_external");
        for (JsonObject p : Json.list(s.seed, "evseProducts")) {
            if ("RESERVATION".equals(Json.str(p, "type")) && !reservable) continue;
            products.add(productView(p, e, r.lang()));
            if ("RESERVATION".equals(Json.str(p, "type"))) {
                JsonObject price = Json.objAt(p, "price");
                services.add(Json.obj("id", "svc-resa-" + Json.str(e, "id"), "name", Json.text(p.get("name"), r.lang()),
                        "description", Json.text(p.get("description"), r.lang()), "type", "EVSE_RESERVATION",
                        "price", Store.money(Json.num(price, "amount", 0)), "currency", Json.str(price, "currency"),
                        "timezone", Json.str(l, "_timeZone"), "duration",
                        String.valueOf((int) Json.num(Json.objAt(s.settings, "reservation"), "maxReservationDuration", 30))));
            }
        }
        v.add("products", products);
        v.add("services", services);
        return v;
    }

    /** ProductModel of an EVSE: productKey "KEY:evseId", chargePointId = the EVSE eMI3. */
    private static JsonObject productView(JsonObject p, JsonObject e, String lang) {
        JsonObject v = Json.pub(p);
        v.addProperty("productKey", Json.str(p, "productKey") + ":" + Json.str(e, "id"));
        v.addProperty("name", Json.text(p.get("name"), lang));
        v.addProperty("description", Json.text(p.get("description"), lang));
        v.addProperty("chargePointId", Json.str(e, "emi3"));
        List<JsonObject> connectors = Json.list(e, "connectors");
        if (!connectors.isEmpty()) v.addProperty("connectorId", Json.num(connectors.get(0), "id", 1));
        return v;
    }

    // ---- place search ----

    private static JsonObject geocode(Store s, Req r) {
        String query = r.p("query").trim();
        List<JsonObject> places = Json.list(s.seed, "places");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : places) if (Json.str(p, "id").equals(query)) hits.add(p);
        if (hits.isEmpty()) {
            List<String> words = List.of(fold(query).split("[\\s,]+"));
            Set<String> countries = new HashSet<>();
            for (String c : r.qs("country")) for (String x : c.split(",")) countries.add(x.trim().toLowerCase());
            for (JsonObject p : places) {
                String hay = fold(String.join(" ", Json.str(p, "address"), Json.str(p, "text"), Json.str(p, "postcode"), Json.str(p, "city"), Json.str(p, "country")));
                List<String> tokens = List.of(hay.split("[\\s,]+"));
                // Every query word must be the start of some word of the place here; the Mapbox
                // geocoding service also matches approximately by default (fuzzyMatch).
                boolean all = words.stream().allMatch(w -> w.isEmpty() || tokens.stream().anyMatch(t -> t.startsWith(w)));
                if (all && (countries.isEmpty() || countries.contains(Json.str(p, "countryCode")))) hits.add(p);
            }
            // One "longitude,latitude" value, as the geocoding service takes it; repeated values are no proximity.
            List<String> proximity = r.qs("proximity").size() == 1 ? List.of(r.q("proximity").split(",")) : List.of();
            if (proximity.size() == 2) {
                double lng = Double.parseDouble(proximity.get(0)), lat = Double.parseDouble(proximity.get(1));
                // Matches are ordered strictly by distance from the proximity point here, whereas
                // Mapbox's geocoding service uses proximity only to favour nearer results among
                // relevant ones.
                hits.sort(Comparator.comparingDouble(p -> distance(p, lng, lat)));
            }
            int limit = r.q("limit") == null ? 5 : AccountRoutes.parseInt(r.q("limit"), 5);
            hits = hits.subList(0, Math.min(limit, hits.size()));
        }
        JsonArray features = new JsonArray();
        for (JsonObject p : hits) {
            JsonArray center = p.getAsJsonArray("center");
            double lng = center.get(0).getAsDouble(), lat = center.get(1).getAsDouble();
            JsonArray context = new JsonArray();
            context.add(Json.obj("id", "postcode." + Json.str(p, "postcode"), "text", Json.str(p, "postcode")));
            context.add(Json.obj("id", "place." + fold(Json.str(p, "city")), "text", Json.str(p, "city")));
            context.add(Json.obj("id", "country." + Json.str(p, "countryCode"), "short_code", Json.str(p, "countryCode"), "text", Json.str(p, "country")));
            features.add(Json.obj("id", Json.str(p, "id"), "text", Json.str(p, "text"), "address", Json.str(p, "address"), "center", center,
                    "bbox", Json.arr(List.of(round(lng - 0.001), round(lat - 0.001), round(lng + 0.001), round(lat + 0.001))), "context", context));
        }
        return Json.obj("features", features);
    }

    private static double round(double v) { return Math.round(v * 1e6) / 1e6; }

    private static double distance(JsonObject p, double lng, double lat) {
        JsonArray c = p.getAsJsonArray("center");
        double dx = (c.get(0).getAsDouble() - lng) * Math.cos(Math.toRadians(lat)), dy = c.get(1).getAsDouble() - lat;
        return dx * dx + dy * dy;
    }

    /** Lower case without accents, so "ile" finds "Île". */
    static String fold(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }
}
