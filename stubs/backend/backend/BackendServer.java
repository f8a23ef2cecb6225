// Small working replacement of the app's server: the JDK's HTTP server with Gson, state in memory
// seeded from stubs/backend/seed.json, answering the calls the built app makes under both of its
// prefixes (api/market/app/ and v1/app/), and the support chat's replacement under /dranebex/.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

public final class BackendServer {
    private static final String[] PREFIXES = {"/api/market/app/", "/v1/app/"};

    private final JsonObject apps;
    private final HttpServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final List<String> suggestions = new CopyOnWriteArrayList<>();
    /** The comments on the app that users sent. */
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The files the app uploaded (an order's photo or voice note), by the name they are served under. */
    private final Map<String, byte[]> documents = new ConcurrentHashMap<>();
    /** The last code sent to each phone, the phone each verified id token stands for, the accounts by uid, the sessions' uids by token. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> verified = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The support chat's server (stubs/chat), served here under /dranebex/. */
    private final chat.ChatServer chat;

    public BackendServer(Path seed) throws IOException {
        this(seed, 0);
    }

    /**
     * A server on [port] of this machine (0: any free one). The app keeps some of its clients for
     * its whole run, so servers started one after another for one run of it take the same port.
     */
    public BackendServer(Path seed, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            apps = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("apps");
        }
        // A product without stock is out of stock until the app hears that it is back.
        for (String name : apps.keySet()) {
            for (Map.Entry<String, JsonElement> catalogue : apps.getAsJsonObject(name).getAsJsonObject("catalogues").entrySet()) {
                for (JsonElement product : array(catalogue.getValue().getAsJsonObject(), "products")) {
                    product.getAsJsonObject().addProperty("outOfStock", number(product.getAsJsonObject(), "stock") <= 0);
                }
            }
        }
        chat = new chat.ChatServer(java.nio.file.Paths.get("stubs", "chat", "support.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(call -> {
            long end = System.currentTimeMillis() + 2000;
            while (!ready.getAsBoolean() && System.currentTimeMillis() < end) LockSupport.parkNanos(1_000_000);
            call.run();
        });
    }

    private volatile BooleanSupplier ready = () -> true;

    /**
     * Answers each call only once [ready] holds (two seconds at most): the tests hold the answers
     * while the app's main thread is at work, as a network's answer comes after the work at hand.
     */
    public void answerWhen(BooleanSupplier ready) {
        this.ready = ready;
    }

    private boolean started;

    /** Starts on a free port of this machine (once: a second start finds it running) and returns the base URL the app's local-URL setting takes. */
    public String start() {
        if (!started) server.start();
        started = true;
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public chat.ChatServer chat() {
        return chat;
    }

    public void stop() {
        server.stop(0);
    }

    /** The calls answered so far, in their order (the path after the prefix). */
    public List<String> calls() {
        return calls;
    }

    /** The products users suggested the stores should have, in their order. */
    public List<String> suggestions() {
        return suggestions;
    }

    public List<String> feedback() {
        return feedback;
    }

    /** The rating of the order [orderUid], as the app sent it; null while it has none. */
    public JsonObject ratingOf(String orderUid) {
        JsonObject order = anyonesOrder(orderUid);
        return order == null ? null : order.getAsJsonObject("rating");
    }

    /** Ends every session, as when they expire: their tokens are refused from now on. */
    public void endSessions() {
        sessions.clear();
    }

    /** The code last sent to the phone, as its SMS or WhatsApp message brings it. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] document = documents.get(path.replaceFirst("^/documents/", ""));
        if (document != null) {
            exchange.sendResponseHeaders(200, document.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(document);
            }
            return;
        }
        if (path.startsWith("/dranebex/")) {
            chat.handle(exchange, path.substring("/dranebex/".length()).replaceAll("/$", ""));
            return;
        }
        String call = null;
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) call = path.substring(prefix.length()).replaceAll("/$", "");
        }
        JsonObject body = readBody(exchange);
        // A GET's query (the closed days' range) is read as its body.
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (call != null) calls.add(call);
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        String token = bearer == null ? "" : bearer.replaceFirst("^Bearer\\s*", "");
        String user = sessions.get(token);
        JsonElement answer;
        try {
            // A guest sends no token ("null"); a call about the user with a token the server did not issue, or one that ended, is refused.
            boolean aboutUser = call != null && (call.equals("checkCredibility") || call.equals("services") || call.equals("getProfile") || call.equals("public/users")
                    || call.startsWith("recentOrders/") || call.startsWith("businessInfo/"));
            if (aboutUser && user == null && !token.isEmpty() && !token.equals("null")) throw new Refused(401, "", "The session has expired.");
            answer = call == null ? null : answer(call, body, user);
        } catch (Refused refused) {
            JsonObject reply = error("REFUSED", refused.getMessage());
            reply.addProperty("errorCode", refused.errorCode);
            send(exchange, refused.status, reply);
            return;
        }
        if (answer == null) {
            send(exchange, 404, error("NOT_FOUND", "No such call: " + path));
        } else {
            send(exchange, 200, answer);
        }
    }

    private JsonElement answer(String call, JsonObject body, String user) {
        if (call.equals("getMarketAppSettings")) return marketAppSettings(body);
        if (call.equals("checkCredibility")) return credibility(body, user);
        if (call.equals("generatePhoneOtp") || call.equals("generateWhatsAppOtp")) return sendCode(string(body, "phone"));
        if (call.equals("verifyPhoneOtp") || call.equals("verifyWhatsAppOtp")) return verifyCode(string(body, "phone"), string(body, "code"));
        if (call.equals("activateUser")) return activate(body);
        if (call.startsWith("languages/")) return languages(call.substring("languages/".length()));
        if (call.equals("services") || call.equals("public")) return home(body, user);
        if (call.equals("services/store")) {
            // One store's catalogue, as the home page gives it for that store.
            body.add("storeId", body.get("marketplaceCategoryId"));
            return home(body, user);
        }
        if (call.equals("addToNotifyProducts")) return listed(user, "notifyProducts", body);
        if (call.equals("addToFavorites")) return listed(user, "favorites", body);
        if (call.equals("suggestProduct")) {
            suggestions.add(string(body, "feedback"));
            return envelope("Valid", "", null);
        }
        if (call.equals("calculateBasket")) return price(body, user);
        if (call.equals("search")) return search(body);
        if (call.equals("clearRecentlyOrdered")) {
            // The account's orders so far no longer count as recently ordered.
            account(user).addProperty("recentlyOrderedFrom", array(account(user), "orders").size());
            return envelope("Valid", "", null);
        }
        if (call.equals("getDynamicDeliveryCharge")) return courierCharge(findInCatalogues("stores", "id", string(body, "serviceUid"), false), body);
        if (call.equals("public/uploadDocument")) {
            String name = token() + ("audio".equals(string(body, "documentType")) ? ".mp3" : ".png");
            documents.put(name, java.util.Base64.getMimeDecoder().decode(string(body, "documentPath")));
            JsonObject reply = new JsonObject();
            reply.addProperty("documentURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/documents/" + name);
            return reply;
        }
        if (call.equals("placeOrderNew")) return placeOrder(user, body);
        if (call.equals("products/customizations/validate")) return unavailable(body);
        if (call.equals("products/customizations/validate/ids")) {
            JsonArray ids = new JsonArray();
            unavailable(body).getAsJsonArray().forEach(line -> ids.add(line.getAsJsonObject().get("id")));
            return ids;
        }
        if (call.equals("checkDailyOrderCount")) return ordersOn(string(body, "storeId"), string(body, "deliveryDate"));
        if (call.equals("orders/check/dailyLimit")) return fullDays(string(body, "store"), string(body, "start"), string(body, "end"));
        if (call.startsWith("store/schedules/")) return schedule(call.substring("store/schedules/".length()), body);
        if (call.equals("saveAddress")) return saveAddress(user, body.getAsJsonObject("address"));
        if (call.equals("deleteAddress")) return deleteAddress(user, string(body, "code"));
        if (call.equals("public/addStoreToFavorite")) return favoriteStore(user, string(body, "storeId"), body.get("isFavorite").getAsBoolean());
        if (call.equals("calculatePromiseTime")) return promiseTime(body);
        if (call.equals("public/onBoarding")) return envelope("valid", "", array(catalogue(string(body, "operationUid")), "onBoarding"));
        if (call.startsWith("bannerDetails/")) return banner(call.substring("bannerDetails/".length()));
        if (call.equals("getProfile") || call.equals("public/users")) return profile(user);
        if (call.equals("updateUserDetails")) {
            // The settings' request names the fields fullName and phoneNumber, the app's older call name and phone; a field not sent stays.
            JsonObject account = account(user);
            for (String[] field : new String[][]{{"fullName", "name"}, {"email", "email"}, {"phoneNumber", "phone"}}) {
                JsonElement value = body.has(field[0]) ? body.get(field[0]) : body.get(field[1]);
                if (value != null) account.add(field[0], value);
            }
            return envelope("Valid", "", null);
        }
        // The account sheet's one-field updates: each keeps its field on the account, as getProfile gives it.
        String[][] fields = {{"updateFullName", "fullName", "fullName"}, {"updateEmail", "email", "email"},
                {"updateBirthdate", "birthdate", "birthDate"}, {"updateGender", "gender", "gender"}};
        for (String[] field : fields) {
            if (!call.equals(field[0])) continue;
            account(user).add(field[2], body.get(field[1]));
            return envelope("Valid", "", null);
        }
        if (call.equals("freshchat")) {
            // The user's Freshchat restore id, which credibility gives back at the next start.
            JsonObject data = new JsonObject();
            for (String key : new String[]{"restoreId", "externalId", "isInitialized"}) data.add(key, body.get(key));
            account(user).add("freshChatData", data);
            return envelope("Valid", "", null);
        }
        if (call.equals("appInviteLink")) {
            // The user's referral code, and the link with it that a friend opens.
            JsonObject account = account(user), reply = new JsonObject();
            String code = account.has("referralCode") ? string(account, "referralCode") : account.get("uid").getAsString().toUpperCase();
            String link = "https://marketplace.invalid/invite/" + code;
            reply.addProperty("inviteLink", link);
            reply.addProperty("referralSharedMessage", "Order with me and we both get a reward: " + link);
            reply.addProperty("promoCode", code);
            return reply;
        }
        if (call.equals("deleteUser")) {
            // The account goes, and every session of it ends.
            account(user);
            users.remove(user);
            sessions.values().removeIf(user::equals);
            return new JsonObject();
        }
        if (call.startsWith("businessInfo/")) return businessInfo(user, call.substring("businessInfo/".length()), body);
        if (call.startsWith("recentOrders/")) return recentOrders(user, Integer.parseInt(call.substring("recentOrders/".length())));
        if (call.startsWith("getOrderDetails/")) return purchaseOrder(order(user, call.substring("getOrderDetails/".length())));
        if (call.startsWith("cancelOrder/")) return cancel(order(user, call.substring("cancelOrder/".length())), string(body, "cancelationReason"));
        if (call.startsWith("workerLocation/")) return driverAt(order(user, call.split("/")[1]));
        if (call.equals("orderFeedback")) return toRate(user);
        if (call.startsWith("getOrderFeedback/")) return feedbackOn(order(user, call.substring("getOrderFeedback/".length())));
        if (call.equals("rateOrder")) {
            order(user, string(body, "orderUid")).add("rating", body);
            return envelope("Valid", "", null);
        }
        if (call.equals("customerFeedback")) {
            feedback.add(string(body, "feedback"));
            return envelope("Valid", "", null);
        }
        if (call.equals("getOrderHistory")) {
            JsonArray history = new JsonArray();
            recentOrders(user, Integer.MAX_VALUE).getAsJsonArray().forEach(order -> history.add(purchaseOrder(order.getAsJsonObject())));
            return history;
        }
        if (call.equals("billingInfo")) {
            account(user).add("billingName", body.get("companyName"));
            account(user).add("billingVat", body.get("vatNumber"));
            return envelope("Valid", "", null);
        }
        if (call.startsWith("deleteCreditCard/")) {
            JsonArray cards = array(account(user), "creditCards");
            String uid = call.substring("deleteCreditCard/".length());
            for (int i = cards.size() - 1; i >= 0; i--) {
                if (string(cards.get(i).getAsJsonObject(), "uid").equals(uid)) cards.remove(i);
            }
            account(user).add("creditCards", cards);
            return envelope("Valid", "", null);
        }
        if (call.startsWith("paymentSession/")) return paymentSession(user, call.substring("paymentSession/".length()), string(body, "query"));
        if (call.equals("addCreditCard")) return saveCard(user, body);
        if (call.equals("checkPermanentPromo")) return permanentPromo(string(body, "storeId"));
        if (call.equals("validatePromoCode")) return promoCode(body.has("promoCode") ? string(body, "promoCode") : string(body, "promo"), user);
        return null;
    }

    /** The app and operation that an operation uid names, or null. */
    private JsonObject[] findOperation(String operationUid) {
        for (String name : apps.keySet()) {
            for (JsonElement each : apps.getAsJsonObject(name).getAsJsonArray("operations")) {
                if (each.getAsJsonObject().get("operationUid").getAsString().equals(operationUid)) {
                    return new JsonObject[]{apps.getAsJsonObject(name), each.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The languages the operation offers. */
    private JsonElement languages(String operationUid) {
        JsonObject[] found = findOperation(operationUid);
        if (found == null) return envelope("invalid", "Unknown operation", null);
        return envelope("valid", "", found[1].get("languages"));
    }

    /**
     * The session's start: the tenant's settings for the operation, the account's state (a guest
     * has none), and whether this app version must or may be updated.
     */
    private JsonElement credibility(JsonObject body, String user) {
        JsonObject[] found = findOperation(string(body, "operationUid"));
        if (found == null) found = new JsonObject[]{apps.getAsJsonObject(apps.keySet().iterator().next()), null};
        JsonObject app = found[0];
        JsonObject reply = app.getAsJsonObject("credibility").deepCopy();
        int version = body.has("appVersionCode") ? body.get("appVersionCode").getAsInt() : 0;
        reply.addProperty("forceUpdate", version < reply.remove("latestVersionCode").getAsInt());
        reply.addProperty("shouldUpdateApp", version < reply.remove("minimumVersionCode").getAsInt());
        reply.addProperty("operationUid", found[1] == null ? "" : found[1].get("operationUid").getAsString());
        // An order needs the account's name; the app asks for it at checkout otherwise.
        reply.addProperty("isUserValid", user != null && !string(users.get(user), "fullName").isEmpty());
        // An account that buys for a business gives its billing details with each order.
        for (String billing : new String[]{"billingRequired", "billingName", "billingVat"}) {
            if (user != null && users.get(user).has(billing)) reply.add(billing, users.get(user).get(billing));
        }
        reply.addProperty("amountInWallet", user == null ? 0 : number(users.get(user), "wallet"));
        if (user != null && users.get(user).has("freshChatData")) reply.add("freshChatData", users.get(user).get("freshChatData"));
        reply.add("userStapCodeReserveBean", user == null ? new JsonArray() : array(users.get(user), "addresses"));
        // The operation asks a signed-in user for business information until the user has given it.
        reply.addProperty("enableBusinessInformation", reply.get("enableBusinessInformation").getAsBoolean()
                && user != null && !users.get(user).has("businessInfo"));
        return reply;
    }

    /** The signed-in user's account; a call without one is refused. */
    private JsonObject account(String user) {
        if (user == null) throw new Refused(401, "", "Not signed in.");
        return users.get(user);
    }

    /** Whether [id] is in, or out of, the account's list [key] as asked; true when that changed the list. */
    private boolean mark(String user, String key, String id, boolean in) {
        JsonObject account = account(user);
        JsonArray list = array(account, key);
        boolean changed = list.remove(new JsonPrimitive(id)) != in;
        if (in) list.add(id);
        account.add(key, list);
        return changed;
    }

    /**
     * The basket priced from the catalogue: each product at its price with its chosen options, the
     * promo's discount on that subtotal, the store's delivery charge and its charge for orders under
     * its minimum, and the tip; paid from the wallet, the account's balance comes off what is due.
     */
    private JsonObject price(JsonObject body, String user) {
        JsonObject store = findInCatalogues("stores", "id", string(body, "serviceProviderId"), false);
        if (store == null) throw new Refused(400, "", "No such store.");
        double subtotal = 0;
        int count = 0;
        for (JsonElement each : array(body, "items")) {
            JsonObject item = each.getAsJsonObject();
            JsonObject product = findInCatalogues("products", "id", string(item, "id"), false);
            if (product == null) continue;
            double price = number(product, "price");
            for (JsonElement group : array(item, "customizationItems")) {
                for (JsonElement option : array(group.getAsJsonObject(), "items")) {
                    JsonObject chosen = option.getAsJsonObject();
                    if (chosen.has("isSelected") && chosen.get("isSelected").getAsBoolean()) price += optionPrice(product, string(chosen, "uid"));
                }
            }
            int ordered = item.get("itemsOrdered").getAsInt();
            subtotal += price * ordered;
            count += ordered;
        }
        double discount = 0;
        String discountDescription = "";
        JsonObject promo = body.has("promoCodeParam") && body.get("promoCodeParam").isJsonObject()
                ? findInCatalogues("promoCodes", "promoCode", string(body.getAsJsonObject("promoCodeParam"), "promoCode"), true) : null;
        if (promo != null && promo.has("discountValue")) {
            double value = promo.get("discountValue").getAsDouble();
            discount = "PERCENT".equals(string(promo, "discountType")) ? subtotal * value / 100 : Math.min(value, subtotal);
            discountDescription = string(promo, "description");
        }
        boolean delivery = !body.has("orderHasDelivery") || body.get("orderHasDelivery").isJsonNull() || body.get("orderHasDelivery").getAsBoolean();
        // A courier charges for the trip between the two points it is given, where the store's delivery fee is fixed.
        JsonObject trip = store.has("courierRates") && body.has("dynamicDeliveryParam") && body.get("dynamicDeliveryParam").isJsonObject()
                ? courierCharge(store, body.getAsJsonObject("dynamicDeliveryParam")) : null;
        double deliveryPrice = !delivery ? 0 : trip != null ? number(trip, "deliveryPrice") : number(store, "deliveryFee");
        double surcharge = delivery && subtotal < number(store, "minimumCharge") ? number(store, "minimumChargeFee") : 0;
        double tip = number(body, "tip");
        double total = subtotal - discount + deliveryPrice + surcharge + tip;
        boolean fromWallet = body.has("isPayWithWallet") && !body.get("isPayWithWallet").isJsonNull() && body.get("isPayWithWallet").getAsBoolean();
        double wallet = fromWallet && user != null ? Math.min(number(account(user), "wallet"), total) : 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("subtotalPrice", subtotal);
        reply.addProperty("subtotalPriceIncludingSavings", subtotal);
        reply.addProperty("discount", discount);
        reply.addProperty("discountDescription", discountDescription);
        reply.addProperty("surcharge", surcharge);
        reply.addProperty("deliveryPrice", deliveryPrice);
        for (String none : new String[]{"deliveryVatAmount", "deliveryVatPercent", "itemsVatAmount", "itemsVatPercent", "totalVatAmount", "notDiscountedDeliveryVatAmount",
                "notDiscountedItemsVatAmount", "notDiscountedTotalVatAmount", "savings"}) reply.addProperty(none, 0);
        reply.addProperty("deliveryDistance", trip == null ? 0 : number(trip, "distance"));
        reply.addProperty("totalPrice", total);
        reply.addProperty("totalPriceIncludingSavings", total);
        reply.addProperty("deductionFromWalletInServiceCurrency", wallet);
        reply.addProperty("amountDue", total - wallet);
        reply.addProperty("amountDueWithoutWalletDeduction", total);
        reply.addProperty("itemCount", count);
        reply.addProperty("deliveryDistanceLabel", "");
        reply.addProperty("pricingDescription", "");
        reply.addProperty("walletApplicationType", "SUBTOTAL");
        reply.addProperty("isPricingValid", trip == null || string(trip, "message").equals("Valid"));
        reply.addProperty("showOrderTotalOnApp", true);
        reply.add("missingItems", new JsonArray());
        reply.add("basketItems", new JsonArray());
        return reply;
    }

    /** How many orders the store has for the day asked (yyyy-MM-dd; today when it is not a day), from every account. */
    private JsonElement ordersOn(String storeId, String asked) {
        java.time.LocalDate day;
        try {
            day = java.time.LocalDate.parse(asked);
        } catch (java.time.format.DateTimeParseException notADay) {
            day = java.time.LocalDate.now();
        }
        JsonObject reply = envelope("Valid", "", null);
        reply.addProperty("date", day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        reply.addProperty("ordersCount", count(storeId, day));
        return reply;
    }

    private int count(String storeId, java.time.LocalDate day) {
        int count = 0;
        for (JsonObject account : users.values()) {
            for (JsonElement order : array(account, "orders")) {
                if (string(order.getAsJsonObject(), "storeId").equals(storeId) && dayOf(order.getAsJsonObject()).equals(day)) count++;
            }
        }
        return count;
    }

    /** The day an order is for: the day its time names ("Mar 5, 10:00 - 11:00", the next such day), or the day it was placed. */
    private static java.time.LocalDate dayOf(JsonObject order) {
        java.time.LocalDate placed = java.time.Instant.ofEpochMilli(order.get("createdOn").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        String time = string(order, "deliveryDate");
        if (time.isEmpty()) return placed;
        java.time.MonthDay monthDay = java.time.MonthDay.parse(time.split(",")[0], java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.ENGLISH));
        java.time.LocalDate day = monthDay.atYear(placed.getYear());
        return day.isBefore(placed) ? day.plusYears(1) : day;
    }

    /** The store's schedule entry for the day's weekday (Monday is 1), or null. */
    private static JsonObject hours(JsonObject store, java.time.LocalDate day) {
        for (JsonElement each : array(store, "schedule")) {
            if (each.getAsJsonObject().get("dayOfWeek").getAsInt() == day.getDayOfWeek().getValue()) return each.getAsJsonObject();
        }
        return null;
    }

    /** The days from [start] to [end] (their first ten characters, yyyy-MM-dd) whose orders reached the store's daily limit, as epoch ms. */
    private JsonElement fullDays(String storeId, String start, String end) {
        JsonObject store = findInCatalogues("stores", "id", storeId, false);
        JsonArray reply = new JsonArray();
        for (java.time.LocalDate day = java.time.LocalDate.parse(start.substring(0, 10)); !day.isAfter(java.time.LocalDate.parse(end.substring(0, 10))); day = day.plusDays(1)) {
            JsonObject hours = store == null ? null : hours(store, day);
            if (hours != null && hours.has("dailyOrderLimit") && count(storeId, day) >= hours.get("dailyOrderLimit").getAsInt()) {
                reply.add(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
        }
        return reply;
    }

    /** The store's next seven days that it opens (today too, unless asked to hide it), each with its hours as the one slot. */
    private JsonElement schedule(String storeId, JsonObject body) {
        JsonObject store = findInCatalogues("stores", "id", storeId, false);
        if (store == null) return envelope("invalid", "No such store.", null);
        JsonObject days = new JsonObject();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int ahead = body.has("hideTodaySchedule") && body.get("hideTodaySchedule").getAsBoolean() ? 1 : 0; ahead < 7; ahead++) {
            java.time.LocalDate day = today.plusDays(ahead);
            JsonObject hours = hours(store, day);
            if (hours == null || !hours.get("isActive").getAsBoolean()) continue;
            JsonObject slot = new JsonObject();
            slot.addProperty("date", day + "T" + string(hours, "timeOpenString") + ":00");
            slot.addProperty("label", string(hours, "timeOpenString") + " - " + string(hours, "timeClosedString"));
            JsonObject entry = slot.deepCopy();
            entry.addProperty("label", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + " " + day.getDayOfMonth());
            JsonArray slots = new JsonArray();
            slots.add(slot);
            entry.add("timeEntries", slots);
            days.add(String.valueOf(days.size()), entry);
        }
        return envelope("Valid", "", days);
    }

    /** The products of the list that the catalogue no longer has, or has none of in stock. */
    private JsonElement unavailable(JsonObject body) {
        JsonArray reply = new JsonArray();
        for (JsonElement each : array(body, "list")) {
            JsonObject item = each.getAsJsonObject();
            JsonObject product = findInCatalogues("products", "id", string(item, "id"), false);
            if (product != null && number(product, "stock") > 0) continue;
            JsonObject updated = new JsonObject();
            updated.add("id", item.get("id"));
            updated.add("category", item.get("category"));
            updated.add("customizationItems", item.get("customizationItems"));
            reply.add(updated);
        }
        return reply;
    }

    /** The price the catalogue gives the product's option [uid]. */
    private static double optionPrice(JsonObject product, String uid) {
        for (JsonElement group : array(product, "customizationItems")) {
            for (JsonElement option : array(group.getAsJsonObject(), "items")) {
                if (string(option.getAsJsonObject(), "uid").equals(uid)) return number(option.getAsJsonObject(), "price");
            }
        }
        return 0;
    }

    /** The order, priced as the basket is, kept with the account's orders. */
    private JsonElement placeOrder(String user, JsonObject body) {
        JsonObject account = account(user);
        JsonObject basket = new JsonObject();
        basket.add("serviceProviderId", body.get("storeId"));
        basket.add("items", body.get("items"));
        basket.add("orderHasDelivery", body.get("hasDelivery"));
        basket.add("tip", body.get("tips"));
        basket.addProperty("isPayWithWallet", number(body, "deductionFromWallet") > 0);
        JsonObject trip = new JsonObject();
        for (String point : TRIP_POINTS) trip.add(point, body.get(point));
        trip.add("isRoundTrip", body.get("hasReturn"));
        basket.add("dynamicDeliveryParam", trip);
        if (body.has("promoCode")) {
            JsonObject promo = new JsonObject();
            promo.add("promoCode", body.get("promoCode"));
            basket.add("promoCodeParam", promo);
        }
        JsonObject priced = price(basket, user);
        account.addProperty("wallet", number(account, "wallet") - priced.get("deductionFromWalletInServiceCurrency").getAsDouble());
        JsonObject store = findInCatalogues("stores", "id", string(body, "storeId"), false);
        JsonArray orders = array(account, "orders");
        JsonObject order = new JsonObject();
        String uid = string(body, "orderUid").isEmpty() ? "o" + token() : string(body, "orderUid");
        order.addProperty("orderUid", uid);
        order.addProperty("uid", uid);
        order.addProperty("sequence", String.valueOf(1001 + orders.size()));
        order.addProperty("orderStatus", "NEW");
        order.addProperty("statusLabel", "Pending");
        order.addProperty("storeId", string(body, "storeId"));
        order.addProperty("storeName", string(store, "label"));
        order.addProperty("merchantName", string(store, "label"));
        order.addProperty("createdOn", System.currentTimeMillis());
        order.addProperty("numberOfItems", priced.get("itemCount").getAsInt());
        order.addProperty("subtotal", priced.get("subtotalPrice").getAsDouble());
        order.addProperty("total", String.format(java.util.Locale.ROOT, "%.2f", priced.get("totalPrice").getAsDouble()));
        order.addProperty("currencyIso", store.getAsJsonObject("currency").get("iso").getAsString());
        for (String[] names : new String[][]{{"subtotalPriceIncludingSavings", "subtotalPriceIncludingSavings"}, {"amountDue", "amountDue"},
                {"amountDueWithoutWalletDeduction", "amountDueWithoutWalletDeduction"}, {"deliveryCharge", "deliveryPrice"},
                {"deductionFromWallet", "deductionFromWalletInServiceCurrency"}, {"walletApplicationType", "walletApplicationType"}}) {
            order.add(names[0], priced.get(names[1]));
        }
        for (String field : new String[]{"deliveryDravirel", "deliveryLat", "deliveryLon", "deliveryDate", "notes", "paymentOptionUid", "promoCode", "tips", "nonce", "hasDelivery",
                "pickupDravirel", "pickupLat", "pickupLon", "hasReturn", "orderDocumentsParam"}) {
            if (body.has(field)) order.add(field, body.get(field));
        }
        order.add("items", body.get("items"));
        order.addProperty("createdOnLabel", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH)));
        List<String> lines = new ArrayList<>();
        array(body, "items").forEach(item -> lines.add(string(item.getAsJsonObject(), "label") + " x" + item.getAsJsonObject().get("itemsOrdered").getAsInt()));
        order.addProperty("description", String.join(", ", lines));
        orders.add(order);
        account.add("orders", orders);
        JsonObject reply = envelope("Valid", "", null);
        reply.add("purchaseOrder", order);
        reply.add("missingItems", new JsonArray());
        reply.addProperty("orderReference", uid);
        return reply;
    }

    /** An order's steps, in turn, with the time each was reached and its label in the lists. */
    private static final List<String> STEPS = List.of("NEW", "CONFIRMED", "PICKED_UP", "COMPLETE");
    private static final List<String> STEP_TIMES = List.of("createdOn", "confirmedOn", "pickedUpOn", "completedOn");
    private static final List<String> STEP_LABELS = List.of("Pending", "Confirmed", "Picked up", "Complete");

    /** The store, then its driver, move the order [orderUid] on to its next step; a finished or cancelled order stays. */
    public void advance(String orderUid) {
        JsonObject order = anyonesOrder(orderUid);
        int step = order == null ? -1 : STEPS.indexOf(string(order, "orderStatus"));
        if (step < 0 || step == STEPS.size() - 1) return;
        order.addProperty("orderStatus", STEPS.get(step + 1));
        order.addProperty("statusLabel", STEP_LABELS.get(step + 1));
        order.addProperty(STEP_TIMES.get(step + 1), System.currentTimeMillis());
    }

    /** The order [orderUid], whoever placed it; null when there is none. */
    private JsonObject anyonesOrder(String orderUid) {
        for (JsonObject account : users.values()) {
            for (JsonElement each : array(account, "orders")) {
                if (string(each.getAsJsonObject(), "orderUid").equals(orderUid)) return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's order [uid]. */
    private JsonObject order(String user, String uid) {
        for (JsonElement each : array(account(user), "orders")) {
            if (string(each.getAsJsonObject(), "orderUid").equals(uid)) return each.getAsJsonObject();
        }
        throw new Refused(404, "", "No such order.");
    }

    /** The user's last delivered order that is not rated yet, to be asked about; none (null) when every one is rated. */
    private JsonElement toRate(String user) {
        for (JsonElement order : recentOrders(user, Integer.MAX_VALUE).getAsJsonArray()) {
            if (string(order.getAsJsonObject(), "orderStatus").equals("COMPLETE")) {
                return order.getAsJsonObject().has("rating") ? JsonNull.INSTANCE : feedbackOn(order.getAsJsonObject());
            }
        }
        return JsonNull.INSTANCE;
    }

    /** What the order is rated on: its store, with the store's choices of reasons and questions, and its products. */
    private JsonObject feedbackOn(JsonObject order) {
        JsonObject store = findInCatalogues("stores", "id", string(order, "storeId"), false);
        JsonObject feedback = store.has("feedback") ? store.getAsJsonObject("feedback").deepCopy() : new JsonObject();
        feedback.add("orderUid", order.get("orderUid"));
        feedback.add("storeId", store.get("id"));
        feedback.add("storeName", store.get("label"));
        JsonArray items = new JsonArray();
        for (JsonElement each : array(order, "items")) {
            JsonObject product = findInCatalogues("products", "id", string(each.getAsJsonObject(), "id"), false);
            JsonObject item = new JsonObject();
            item.add("id", each.getAsJsonObject().get("id"));
            item.add("label", each.getAsJsonObject().get("label"));
            if (product != null) item.add("imageUrl", product.get("imageUrl"));
            items.add(item);
        }
        feedback.add("items", items);
        return feedback;
    }

    /** Only an order the store has not yet confirmed can be cancelled. */
    private JsonElement cancel(JsonObject order, String reason) {
        if (!string(order, "orderStatus").equals("NEW")) throw new Refused(400, "", "The order can no longer be cancelled.");
        order.addProperty("orderStatus", "CANCELED");
        order.addProperty("statusLabel", "Canceled");
        order.addProperty("cancelationReason", reason);
        return purchaseOrder(order);
    }

    /** The driver on the way, from the store to the order's address, as far as the time since pickup takes them at 2 minutes a kilometre. */
    private JsonElement driverAt(JsonObject order) {
        JsonObject store = findInCatalogues("stores", "id", string(order, "storeId"), false);
        double lat = number(order, "deliveryLat"), lon = number(order, "deliveryLon");
        double minutes = Math.max(1, minutesTo(store, lat, lon) - store.get("prepMinutes").getAsInt());
        double done = Math.min(1, (System.currentTimeMillis() - order.get("pickedUpOn").getAsLong()) / 60000.0 / minutes);
        JsonObject at = new JsonObject();
        at.addProperty("lat", number(store, "lat") + (lat - number(store, "lat")) * done);
        at.addProperty("lon", number(store, "lon") + (lon - number(store, "lon")) * done);
        return at;
    }

    /** An order as its details show it: the store's name and currency, the totals, and how far it has come. */
    private JsonObject purchaseOrder(JsonObject order) {
        JsonObject store = findInCatalogues("stores", "id", string(order, "storeId"), false);
        JsonObject details = order.deepCopy();
        details.add("uid", order.get("orderUid"));
        details.add("providerName", store.get("label"));
        // The country of the operation whose catalogue holds the store.
        for (String name : apps.keySet()) {
            for (JsonElement operation : array(apps.getAsJsonObject(name), "operations")) {
                JsonElement catalogue = apps.getAsJsonObject(name).getAsJsonObject("catalogues").get(string(operation.getAsJsonObject(), "operationUid"));
                if (catalogue != null && array(catalogue.getAsJsonObject(), "stores").contains(store)) details.add("countryIso", operation.getAsJsonObject().get("countryIso"));
            }
        }
        details.add("currency", order.get("currencyIso"));
        details.add("subTotal", order.get("subtotal"));
        details.add("providerUid", order.get("storeId"));
        details.add("serviceSlug", store.get("slug"));
        details.add("pickupLat", store.get("lat"));
        details.add("pickupLon", store.get("lon"));
        array(details, "items").forEach(item -> item.getAsJsonObject().add("currency", order.get("currencyIso")));
        String status = string(order, "orderStatus");
        int step = STEPS.indexOf(status);
        boolean delivery = !order.has("hasDelivery") || order.get("hasDelivery").getAsBoolean();
        details.addProperty("hasPickup", true);
        details.addProperty("hasDelivery", delivery);
        details.addProperty("isNotInStorePickup", delivery);
        if (!delivery) {
            // An order collected in store shows where the store is, for directions.
            JsonObject at = new JsonObject();
            at.add("lat", store.get("lat"));
            at.add("lon", store.get("lon"));
            at.add("addressDetails", store.get("address"));
            details.add("delivery", at);
        }
        // The summary shows the delivery fee charged under the store's label, and the total.
        if (delivery && order.has("deliveryCharge")) details.add("deliveryChargeLabel", store.get("deliveryFeeLabel"));
        details.addProperty("showOrderTotalOnApp", true);
        details.addProperty("canCancelOrder", status.equals("NEW"));
        details.addProperty("showFeedback", status.equals("COMPLETE") && !order.has("rating"));
        details.addProperty("statusCanceled", status.equals("CANCELED"));
        details.addProperty("confirmComplete", step >= 1);
        details.addProperty("pickupComplete", step >= 2);
        details.addProperty("deliveryComplete", step >= 3);
        details.addProperty("orderSubmittedTitle", "Order placed");
        details.addProperty("confirmedTitle", "Confirmed by the store");
        details.addProperty("pickupTitle", "Picked up by the driver");
        details.addProperty("deliverTitle", delivery ? "Delivered" : "Collected");
        if (status.equals("CANCELED")) details.addProperty("canceledTitle", "Canceled:" + string(order, "cancelationReason"));
        // The app asks again every 30 seconds until the order is done.
        details.addProperty("statusTimerSecs", step >= 0 && step < 3 ? 30 : 0);
        if (step == 2) {
            JsonObject driver = store.getAsJsonObject("driver");
            details.add("workerUid", driver.get("uid"));
            details.add("workerName", driver.get("name"));
            details.add("workerPhoneNumber", driver.get("phoneNumber"));
            details.add("workerVehicleColor", driver.get("vehicleColor"));
            details.addProperty("fetchDriverLocation", true);
            details.addProperty("fetchDriverLocationTimerSecs", 10);
        }
        return details;
    }

    private static double number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    /** A new address gets a code and joins the account's; one with a code takes the place of the address it names. */
    private JsonElement saveAddress(String user, JsonObject address) {
        JsonArray addresses = array(account(user), "addresses");
        int at = indexOf(addresses, string(address, "code"));
        if (at < 0) {
            String code = "a" + token();
            address.addProperty("code", code);
            address.addProperty("uid", code);
            addresses.add(address);
        } else {
            address.add("uid", addresses.get(at).getAsJsonObject().get("uid"));
            addresses.set(at, address);
        }
        account(user).add("addresses", addresses);
        JsonObject reply = envelope("Valid", "", null);
        reply.add("address", address);
        return reply;
    }

    private JsonElement deleteAddress(String user, String code) {
        JsonArray addresses = array(account(user), "addresses");
        int at = indexOf(addresses, code);
        if (at < 0) return envelope("Invalid", "No such address.", null);
        addresses.remove(at);
        return envelope("Valid", "", null);
    }

    /** Where the address with [code] stands in [addresses], or -1. */
    private static int indexOf(JsonArray addresses, String code) {
        for (int i = 0; i < addresses.size(); i++) {
            if (!code.isEmpty() && string(addresses.get(i).getAsJsonObject(), "code").equals(code)) return i;
        }
        return -1;
    }

    /** A session with the gateway for the amount the app's parameters (Base64 JSON) name: the token its screen pays with. */
    private JsonElement paymentSession(String user, String gateway, String query) {
        JsonObject asked = base64Json(query.replace(' ', '+'));
        account(user).addProperty("paymentGateway", gateway);
        JsonObject session = new JsonObject();
        session.addProperty("amount", asked.has("amount") && !asked.get("amount").isJsonNull() ? number(asked, "amount") : 0);
        if (!gateway.equals("AREEBA")) {
            session.addProperty("sdkToken", "sdk" + token());
            return envelope("Valid", "", session);
        }
        // AREEBA's checkout page takes the card in a session; authenticating the payer shows the bank's page.
        for (String field : new String[]{"operation", "currency"}) session.add(field, asked.get(field));
        for (String field : new String[]{"orderId", "transactionId", "sessionId"}) session.addProperty(field, field.substring(0, 1) + token());
        if ("AUTHENTICATION".equals(string(asked, "operation"))) session.addProperty("redirectHTML", "<form><p>3-D Secure</p><button type=\"button\" onclick=\"Android.cancel()\">Cancel</button></form>");
        return envelope("Valid", "", session);
    }

    /** The JSON object that the app sends Base64-encoded (MIME, so with its line breaks). */
    private static JsonObject base64Json(String text) {
        return JsonParser.parseString(new String(java.util.Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A card the gateway tokenised joins the account's saved cards, with an id, its gateway and its expiry as MM/YY. */
    private JsonElement saveCard(String user, JsonObject card) {
        JsonObject saved = new JsonObject();
        saved.addProperty("uid", "c" + token());
        for (String field : new String[]{"name", "cardNumber", "cardToken"}) saved.add(field, card.get(field));
        saved.add("paymentGateway", account(user).get("paymentGateway"));
        if (card.has("token")) {
            // An AREEBA card comes as its checkout session (Base64 JSON): the session is its token, the holder's name its label.
            JsonObject session = base64Json(string(card, "token"));
            saved.add("cardToken", session.get("sessionId"));
            saved.add("cardNumber", card.get("name"));
        } else saved.addProperty("expiryDateText", String.format("%02d/%02d", card.get("expiryMonth").getAsInt(), card.get("expiryYear").getAsInt()));
        JsonArray cards = array(account(user), "creditCards");
        cards.add(saved);
        account(user).add("creditCards", cards);
        return saved;
    }

    /** The signed-in user's profile. */
    private JsonElement profile(String user) {
        JsonObject account = account(user), reply = envelope("Valid", "", null);
        for (String field : new String[]{"uid", "fullName", "phoneNumber", "email", "birthDate", "gender"}) reply.add(field, account.get(field));
        return reply;
    }

    /** The user's business information: what is posted is kept; a user who gave none gets it empty. */
    private JsonElement businessInfo(String user, String uid, JsonObject body) {
        JsonObject account = account(user), reply = envelope("Valid", "", null);
        if (!user.equals(uid)) throw new Refused(401, "", "Not this user's business.");
        if (body.has("businessId")) account.add("businessInfo", body);
        reply.add("businessInfo", account.has("businessInfo") ? account.get("businessInfo") : new JsonObject());
        return reply;
    }

    /**
     * A product put in or out of one of the user's lists (to be told of when it is back in stock,
     * or the favourites): 1 when that changed the list, else 0.
     */
    private JsonElement listed(String user, String list, JsonObject body) {
        return new JsonPrimitive(mark(user, list, string(body, "productId"), body.get("addItem").getAsBoolean()) ? 1 : 0);
    }

    /** A store the user marks as a favourite, or no longer; the home page lists them. */
    private JsonElement favoriteStore(String user, String storeId, boolean favorite) {
        mark(user, "favoriteStores", storeId, favorite);
        return envelope("Valid", "", null);
    }

    /** The user's orders, newest first, at most [limit] (none for a guest). */
    private JsonElement recentOrders(String user, int limit) {
        List<JsonElement> orders = new ArrayList<>();
        if (user != null) array(users.get(user), "orders").forEach(orders::add);
        orders.sort(Comparator.comparingLong((JsonElement order) -> order.getAsJsonObject().get("createdOn").getAsLong()).reversed());
        JsonArray reply = new JsonArray();
        orders.stream().limit(limit).forEach(reply::add);
        return reply;
    }

    /**
     * The settings of the operation the app asks for. With no operation given and several to
     * choose from, only the operations come back, so the app asks the user for a country.
     */
    private JsonElement marketAppSettings(JsonObject body) {
        JsonObject app = apps.getAsJsonObject(string(body, "appName"));
        if (app == null) return envelope("invalid", "Unknown app", null);
        JsonArray operations = app.getAsJsonArray("operations");
        String operationUid = string(body, "operationUid");
        JsonObject operation = null;
        for (JsonElement each : operations) {
            if (each.getAsJsonObject().get("operationUid").getAsString().equals(operationUid)) operation = each.getAsJsonObject();
        }
        if (operation == null && operations.size() == 1) operation = operations.get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        JsonArray listed = new JsonArray();
        for (JsonElement each : operations) {
            JsonObject copy = each.getAsJsonObject().deepCopy();
            copy.remove("languages");
            listed.add(copy);
        }
        data.add("operations", listed);
        if (operation != null) {
            JsonObject settings = new JsonObject();
            settings.add("id", app.get("id"));
            settings.add("appName", app.get("appName"));
            settings.add("tenantUid", app.get("tenantUid"));
            settings.add("operationUid", operation.get("operationUid"));
            settings.add("languages", operation.get("languages"));
            settings.add("marketPlaceAppAttributes", app.get("marketPlaceAppAttributes"));
            data.add("marketAppSettings", settings);
        }
        return envelope("valid", "", data);
    }

    /** The catalogue of an operation (the first app's first operation when none is named). */
    private JsonObject catalogue(String operationUid) {
        JsonObject[] found = findOperation(operationUid);
        if (found == null) {
            JsonObject app = apps.getAsJsonObject(apps.keySet().iterator().next());
            found = new JsonObject[]{app, app.getAsJsonArray("operations").get(0).getAsJsonObject()};
        }
        JsonObject catalogues = found[0].getAsJsonObject("catalogues");
        JsonElement catalogue = catalogues.get(found[1].get("operationUid").getAsString());
        return catalogue == null ? new JsonObject() : catalogue.getAsJsonObject();
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * The home page for a location: the stores that deliver there (or, for pickup, those that offer it;
     * or the one store asked for), their products, and the seeded sections and pages with what is left of them.
     * No store gives empty lists, and the app shows the areas it can deliver to.
     */
    private JsonElement home(JsonObject body, String user) {
        JsonObject catalogue = catalogue(string(body, "operationUid"));
        JsonObject at = body.has("locality") ? body.getAsJsonObject("locality").getAsJsonObject("coordinates") : new JsonObject();
        double lat = at.has("lat") ? at.get("lat").getAsDouble() : 0, lon = at.has("lon") ? at.get("lon").getAsDouble() : 0;
        boolean pickup = body.has("isDeliveryStore") && !body.get("isDeliveryStore").getAsBoolean();
        String storeId = string(body, "storeId");
        JsonArray stores = new JsonArray(), nearBy = new JsonArray(), pickupStores = new JsonArray();
        Set<String> storeIds = new HashSet<>(), productIds = new HashSet<>(), tags = new LinkedHashSet<>();
        for (JsonElement each : array(catalogue, "stores")) {
            JsonObject store = each.getAsJsonObject();
            String id = store.get("id").getAsString();
            if (store.get("hasPickup").getAsBoolean()) {
                JsonObject place = new JsonObject();
                place.addProperty("id", id);
                place.add("label", store.get("label"));
                place.add("address", store.get("address"));
                place.add("lat", store.get("lat"));
                place.add("long", store.get("lon"));
                pickupStores.add(place);
            }
            boolean open = !storeId.isEmpty() ? storeId.equals(id) : pickup ? store.get("hasPickup").getAsBoolean() : deliversTo(store, lat, lon);
            if (!open) continue;
            if (storeId.isEmpty() && !pickup) {
                // A store delivering to the point tells when an order from it gets there.
                store = store.deepCopy();
                store.addProperty("defaultEtaText", minutesTo(store, lat, lon) + " min");
            }
            stores.add(store);
            storeIds.add(id);
            JsonObject near = new JsonObject();
            near.addProperty("id", id);
            near.add("label", store.get("label"));
            nearBy.add(near);
            for (JsonElement tag : array(store, "storeTags")) tags.add(tag.getAsString());
            for (JsonElement category : array(store, "categories")) productIds.addAll(productsOf(category.getAsJsonObject()));
        }
        JsonArray items = new JsonArray();
        for (JsonElement product : array(catalogue, "products")) {
            if (productIds.contains(product.getAsJsonObject().get("id").getAsString())) items.add(product);
        }
        JsonObject credibility = apps.getAsJsonObject(apps.keySet().iterator().next()).getAsJsonObject("credibility");
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        reply.add("stores", stores);
        reply.add("banners", stores.isEmpty() ? new JsonArray() : array(catalogue, "banners"));
        reply.add("nearByStores", nearBy);
        reply.add("pickupStores", pickupStores);
        reply.add("marketTags", array(catalogue, "marketTags"));
        reply.add("storeTags", new Gson().toJsonTree(tags));
        reply.add("defaultLocations", array(catalogue, "defaultLocations"));
        reply.add("homeSections", sections(array(catalogue, "homeSections"), stores, storeIds, productIds));
        reply.add("searchSections", sections(array(catalogue, "searchSections"), stores, storeIds, productIds));
        reply.add("popularSearches", array(catalogue, "popularSearches"));
        // Each seeded page a home item opens, with what is left of its sections where these stores are.
        JsonArray pages = new JsonArray();
        for (JsonElement each : array(catalogue, "pages")) {
            JsonObject page = each.getAsJsonObject().deepCopy();
            page.add("items", sections(array(page, "items"), stores, storeIds, productIds));
            pages.add(page);
        }
        reply.add("pages", pages);
        for (String empty : new String[]{"predefinedNotes", "feedbackText", "alerts",
                "favorites", "favoriteStores", "notifyProducts", "frequentlyOrdered"}) {
            reply.add(empty, new JsonArray());
        }
        for (String empty : new String[]{"collectionGroups", "productRecommendations", "turfs"}) reply.add(empty, new JsonObject());
        if (user != null) {
            for (String list : new String[]{"favorites", "favoriteStores", "notifyProducts", "creditCards"}) reply.add(list, array(users.get(user), list));
            reply.addProperty("walletAmount", number(users.get(user), "wallet"));
            reply.add("frequentlyOrdered", recentlyOrdered(users.get(user)));
        }
        reply.add("supportPhoneNumber", credibility.get("supportPhoneNumber"));
        reply.addProperty("welcomeMessage", "Welcome");
        reply.addProperty("welcomeMessageHtml", "<b>Welcome</b>");
        return reply;
    }

    /** The seeded sections with what is left of them where these stores are: a STORES section lists them all. */
    private static JsonArray sections(JsonArray seeded, JsonArray stores, Set<String> storeIds, Set<String> productIds) {
        JsonArray sections = new JsonArray();
        for (JsonElement each : seeded) {
            JsonObject section = each.getAsJsonObject().deepCopy();
            JsonArray kept = new JsonArray();
            if (section.get("type").getAsString().equals("STORES")) {
                for (JsonElement store : stores) kept.add(storeEntry(store.getAsJsonObject()));
            }
            for (JsonElement entry : array(section, "items")) {
                String type = entry.getAsJsonObject().get("type").getAsString(), itemId = entry.getAsJsonObject().get("itemId").getAsString();
                if (type.equals("PRODUCT") ? productIds.contains(itemId) : !type.equals("STORE") || storeIds.contains(itemId)) kept.add(entry);
            }
            section.add("items", kept);
            if (kept.size() > 0 && !stores.isEmpty()) sections.add(section);
        }
        return sections;
    }

    /** The products of the account's orders since it last cleared the list, the latest order's first, each once. */
    private static JsonArray recentlyOrdered(JsonObject account) {
        JsonArray orders = array(account, "orders");
        Set<String> ids = new LinkedHashSet<>();
        for (int i = orders.size() - 1; i >= number(account, "recentlyOrderedFrom"); i--) {
            array(orders.get(i).getAsJsonObject(), "items").forEach(item -> ids.add(string(item.getAsJsonObject(), "id")));
        }
        return new Gson().toJsonTree(ids).getAsJsonArray();
    }

    /**
     * One page of the products whose name or description holds every word of the query, in the store asked for
     * (else in all), best matches first: a name starting with a word, then a name holding it, then a description.
     * Each product carries the third-party uid of its store. Pages count from 0, of the catalogue's searchPageSize.
     */
    private JsonElement search(JsonObject body) {
        String[] words = string(body, "query").trim().toLowerCase(java.util.Locale.ROOT).split("\\s+");
        String storeId = string(body, "storeId");
        JsonObject catalogue = catalogue("");
        Map<JsonObject, Integer> scores = new HashMap<>();
        for (JsonElement each : array(catalogue, "stores")) {
            JsonObject store = each.getAsJsonObject();
            if (words[0].isEmpty() || !storeId.isEmpty() && !storeId.equals(string(store, "id"))) continue;
            Set<String> ids = new HashSet<>();
            for (JsonElement category : array(store, "categories")) ids.addAll(productsOf(category.getAsJsonObject()));
            for (JsonElement product : array(catalogue, "products")) {
                JsonObject item = product.getAsJsonObject();
                if (!ids.contains(string(item, "id"))) continue;
                String label = string(item, "label").toLowerCase(java.util.Locale.ROOT), about = string(item, "description").toLowerCase(java.util.Locale.ROOT);
                int score = 0;
                for (String word : words) {
                    int rank = (" " + label).contains(" " + word) ? 3 : label.contains(word) ? 2 : about.contains(word) ? 1 : 0;
                    score = rank == 0 ? Integer.MIN_VALUE : score + rank;
                }
                if (score <= 0) continue;
                item = item.deepCopy();
                item.add("thirdPartyUid", store.get("thirdPartyUid"));
                scores.put(item, score);
            }
        }
        List<JsonObject> found = new ArrayList<>(scores.keySet());
        found.sort(Comparator.comparing((JsonObject item) -> -scores.get(item)).thenComparing(item -> string(item, "label")));
        int size = (int) number(catalogue, "searchPageSize"), page = (int) number(body, "page");
        JsonArray items = new JsonArray();
        found.stream().skip((long) page * size).limit(size).forEach(items::add);
        JsonObject reply = new JsonObject();
        reply.addProperty("curPage", page);
        reply.addProperty("pages", (found.size() + size - 1) / size);
        reply.addProperty("itemsLimit", size);
        reply.addProperty("itemsCount", found.size());
        reply.add("items", items);
        return reply;
    }

    private static JsonObject storeEntry(JsonObject store) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "STORE");
        entry.add("itemId", store.get("id"));
        entry.add("label", store.get("label"));
        entry.add("description", store.get("serviceDescription"));
        entry.add("imageUrl", store.get("imageUrl"));
        entry.add("serviceSlug", store.get("slug"));
        return entry;
    }

    private static Set<String> productsOf(JsonObject category) {
        Set<String> ids = new HashSet<>();
        for (JsonElement item : array(category, "items")) ids.add(item.getAsJsonObject().get("id").getAsString());
        for (JsonElement sub : array(category, "subcategories")) ids.addAll(productsOf(sub.getAsJsonObject()));
        return ids;
    }

    /** Whether a point lies inside one of the store's delivery areas (even-odd ray cast). */
    private static boolean deliversTo(JsonObject store, double lat, double lon) {
        if (!store.has("turfs")) return false;
        for (Map.Entry<String, JsonElement> turf : store.getAsJsonObject("turfs").entrySet()) {
            JsonArray points = turf.getValue().getAsJsonObject().getAsJsonArray("points");
            boolean inside = false;
            for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
                JsonObject a = points.get(i).getAsJsonObject(), b = points.get(j).getAsJsonObject();
                double aLat = a.get("lat").getAsDouble(), aLon = a.get("lon").getAsDouble();
                double bLat = b.get("lat").getAsDouble(), bLon = b.get("lon").getAsDouble();
                if ((aLat > lat) != (bLat > lat) && lon < (bLon - aLon) * (lat - aLat) / (bLat - aLat) + aLon) inside = !inside;
            }
            if (inside) return true;
        }
        return false;
    }

    /** The first entry of every catalogue's list [key] whose [field] is [value] (case ignored or not), or null. */
    private JsonObject findInCatalogues(String key, String field, String value, boolean ignoreCase) {
        for (String name : apps.keySet()) {
            for (Map.Entry<String, JsonElement> catalogue : apps.getAsJsonObject(name).getAsJsonObject("catalogues").entrySet()) {
                for (JsonElement each : array(catalogue.getValue().getAsJsonObject(), key)) {
                    String found = each.getAsJsonObject().get(field).getAsString();
                    if (ignoreCase ? found.equalsIgnoreCase(value) : found.equals(value)) return each.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Minutes until an order from the store reaches the point: its preparation, then 2 minutes a kilometre. */
    private JsonElement promiseTime(JsonObject body) {
        JsonObject store = findInCatalogues("stores", "id", string(body, "storeId"), false);
        if (store == null) return null;
        JsonObject coord = body.getAsJsonObject("coord");
        JsonObject reply = new JsonObject();
        reply.addProperty("promiseTime", minutesTo(store, coord.get("lat").getAsDouble(), coord.get("lon").getAsDouble()));
        return reply;
    }

    private static int minutesTo(JsonObject store, double lat, double lon) {
        return store.get("prepMinutes").getAsInt() + (int) Math.round(kmBetween(store.get("lat").getAsDouble(), store.get("lon").getAsDouble(), lat, lon) * 2);
    }

    private static double kmBetween(double fromLat, double fromLon, double toLat, double toLon) {
        double dLat = Math.toRadians(toLat - fromLat);
        double dLon = Math.toRadians(toLon - fromLon) * Math.cos(Math.toRadians(fromLat));
        return 6371 * Math.sqrt(dLat * dLat + dLon * dLon);
    }

    /** The two ends of a courier's trip, as the app names them. */
    private static final String[] TRIP_POINTS = {"pickupLat", "pickupLon", "deliveryLat", "deliveryLon"};

    /**
     * A courier's price for a trip between the pick-up and drop-off points: its base fare and its
     * rate a kilometre of the way, there and back for a round trip, which takes 2 minutes a
     * kilometre; "Invalid", with why, for a store that carries nothing or without both points.
     */
    private static JsonObject courierCharge(JsonObject store, JsonObject trip) {
        if (store == null || !store.has("courierRates")) return envelope("Invalid", "This store carries no trips.", null);
        for (String point : TRIP_POINTS) {
            if (!trip.has(point) || trip.get(point).isJsonNull()) return envelope("Invalid", "A trip needs both a pick-up and a drop-off address.", null);
        }
        boolean roundTrip = trip.has("isRoundTrip") && !trip.get("isRoundTrip").isJsonNull() && trip.get("isRoundTrip").getAsBoolean();
        double km = kmBetween(number(trip, "pickupLat"), number(trip, "pickupLon"), number(trip, "deliveryLat"), number(trip, "deliveryLon")) * (roundTrip ? 2 : 1);
        JsonObject rates = store.getAsJsonObject("courierRates");
        JsonObject reply = envelope("Valid", "", null);
        reply.addProperty("deliveryPrice", Math.round((number(rates, "baseFare") + number(rates, "perKm") * km) * 100) / 100.0);
        reply.addProperty("distance", km);
        reply.addProperty("distanceLabel", String.format(java.util.Locale.ROOT, "%.1f km", km));
        reply.addProperty("durationLabel", Math.round(km * 2) + " min");
        return reply;
    }

    /** A banner of any catalogue, by id. */
    private JsonElement banner(String id) {
        return findInCatalogues("banners", "id", id, false);
    }

    /**
     * A promo code of any catalogue (the app sends it as promoCode or promo), case ignored; "Valid", or refused with why not.
     * A voucher (one with walletCredit) puts its credit in the account's wallet, once for each account.
     */
    private JsonElement promoCode(String code, String user) {
        if (code.isEmpty()) throw new Refused(400, "", "Enter a code.");
        JsonObject promo = findInCatalogues("promoCodes", "promoCode", code, true);
        if (promo != null && promo.has("walletCredit")) {
            if (!mark(user, "vouchersUsed", string(promo, "uid"), true)) throw new Refused(400, "", "The code " + code + " has already been used.");
            account(user).addProperty("wallet", number(account(user), "wallet") + number(promo, "walletCredit"));
        }
        if (promo != null) {
            JsonObject reply = promo.deepCopy();
            reply.addProperty("message", "Valid");
            reply.addProperty("isPermanent", promo.has("isPermanent") && promo.get("isPermanent").getAsBoolean());
            return reply;
        }
        throw new Refused(400, "", "The code " + code + " is not valid.");
    }

    /** The store's permanent promo (one of the catalogue's marked so, for that store), or "invalid" when it has none. */
    private JsonElement permanentPromo(String storeId) {
        for (String name : apps.keySet()) {
            for (Map.Entry<String, JsonElement> catalogue : apps.getAsJsonObject(name).getAsJsonObject("catalogues").entrySet()) {
                for (JsonElement each : array(catalogue.getValue().getAsJsonObject(), "promoCodes")) {
                    JsonObject promo = each.getAsJsonObject();
                    if (promo.has("isPermanent") && promo.get("isPermanent").getAsBoolean() && string(promo, "storeId").equals(storeId)) return promoCode(string(promo, "promoCode"), null);
                }
            }
        }
        return envelope("invalid", "", null);
    }

    /** Sends a new six-digit code to the phone; it replaces the one sent before. */
    private JsonElement sendCode(String phone) {
        if (phone.isEmpty()) return envelope("invalid", "No phone number.", null);
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return envelope("Valid", "", null);
    }

    /** The code sent to the phone, used once, proves the phone: the reply's id token stands for it at activation. */
    private JsonElement verifyCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Refused(400, "21002", "The code is not right.");
        codes.remove(phone);
        String idToken = token();
        verified.put(idToken, phone);
        JsonObject reply = envelope("Valid", "", null);
        reply.addProperty("userUid", uidOf(phone));
        reply.addProperty("idToken", idToken);
        reply.addProperty("pushToken", "");
        reply.addProperty("providerId", "phone");
        reply.addProperty("phone", phone);
        return reply;
    }

    /**
     * A verified phone's account, or a Firebase account's (its id token one that Firebase's stand-in
     * issued to that uid, as a server checks the token with Google), made at its first activation,
     * with a new session token.
     */
    private JsonElement activate(JsonObject body) {
        String phone = verified.remove(string(body, "idToken"));
        String verifiedUid = phone != null ? uidOf(phone) : com.google.firebase.auth.FirebaseAuth.uidOfToken(string(body, "idToken"));
        if (verifiedUid == null || !verifiedUid.equals(string(body, "authUid"))) throw new Refused(401, "", "The sign-in is not verified.");
        JsonObject account = users.computeIfAbsent(verifiedUid, uid -> {
            // A phone the operation already knows keeps its seeded name and saved addresses.
            JsonObject seeded = phone == null ? null : findInCatalogues("accounts", "phoneNumber", phone, false);
            JsonObject created = seeded == null ? new JsonObject() : seeded.deepCopy();
            created.addProperty("uid", uid);
            created.addProperty("idUser", users.size() + 1);
            if (phone != null) created.addProperty("phoneNumber", phone);
            if (seeded == null) {
                created.addProperty("fullName", string(body, "fullName"));
                created.addProperty("email", string(body, "email"));
            }
            return created;
        });
        JsonObject reply = account.deepCopy();
        String session = token();
        sessions.put(session, account.get("uid").getAsString());
        reply.addProperty("jwtToken", session);
        return reply;
    }

    private static String uidOf(String phone) {
        return "u" + phone.replaceAll("\\D", "");
    }

    private String token() {
        return new java.math.BigInteger(130, random).toString(32);
    }

    /** An answer other than 200, with the app's error code (21002: a wrong one-time code) and the reason. */
    private static final class Refused extends RuntimeException {
        final int status;
        final String errorCode;

        Refused(int status, String errorCode, String reason) {
            super(reason);
            this.status = status;
            this.errorCode = errorCode;
        }
    }

    private static JsonObject envelope(String message, String description, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("description", description);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String status, String description) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("title", "Error");
        reply.addProperty("description", description);
        return reply;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            if (body.isJsonArray()) {
                // A list sent as the whole body (the products to check) is read under "list".
                JsonObject wrapped = new JsonObject();
                wrapped.add("list", body);
                return wrapped;
            }
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement reply) throws IOException {
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
