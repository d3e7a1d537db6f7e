// Stand-in for the app's backend (not served): a small loopback HTTP server with the routes ApiService calls, holding real state while it runs.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replies use the app's envelope {status, code, error{message, detail}, data}. State lives in
 * memory while the server runs; OTPs, uploads and report PDFs are files under the data dir.
 * Tests read an OTP with {@link #lastOtp} (or the file otp-&lt;phone&gt;.txt) and may mark an
 * order paid with {@link #markPaid}; nothing else ever marks a payment.
 */
public class StubServer {
    public static final int OTP_TRIES = 3;
    private static final String PRODUCT = "cambridge_test";
    private static final int PRICE_PAISE = 99900;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private final Map<String, Object> questions;
    private final PaymentGateway gateway = new PaymentGateway();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Integer> otpTries = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private volatile String lastOrderId;
    private final Map<String, Double> writingScores = new HashMap<>();
    private final List<Map<String, Object>> speakingSamples = new ArrayList<>();
    private final List<Map<String, Object>> supportEmails = new ArrayList<>();
    private final Map<String, Map<String, Object>> proviewSessions = new HashMap<>();
    private final List<Map<String, Object>> proviewEvents = new ArrayList<>();
    private HttpServer server;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        InputStream in = StubServer.class.getResourceAsStream("questions.json");
        questions = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Port 0 takes a free port. Returns the bound port.
     */
    public int start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The endpoint to give the app, ending with "/".
     */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized String lastOtp(String phone) {
        for (Map.Entry<String, String> e : otps.entrySet())
            if (e.getKey().endsWith(":" + phone)) return e.getValue();
        return null;
    }

    /** For tests only: the id of the last order the app created. */
    public String lastOrderId() {
        return lastOrderId;
    }

    /** For tests only: an order as the app created it. */
    public synchronized Map<String, Object> order(String orderId) {
        return orders.get(orderId);
    }

    /**
     * For tests only: the payment gateway stand-in reports this order as paid from now on.
     */
    public void markPaid(String orderId) {
        gateway.paid.add(orderId);
    }

    /**
     * For tests only: the Cambridge status (0 new, 1 paid, 2 started, 3 blocked, 4 completed) the server holds for the user.
     */
    public void setUserStatus(String userId, int status) {
        users.get(userId).put("cambridge_user_status", (double) status);
        // Only a bought test gets past status 0.
        users.get(userId).put("paid", status > 0);
    }

    /** For tests only: the Cambridge status the server holds for the user. */
    public synchronized int userStatus(String userId) {
        return ((Number) users.get(userId).getOrDefault("cambridge_user_status", 0.0)).intValue();
    }

    /** For tests only: the names of the events the app has sent for the user. */
    public List<String> eventNames(String userId) {
        List<String> names = new ArrayList<>();
        for (Object event : new ArrayList<>((List<Object>) users.get(userId).getOrDefault("events", new ArrayList<>())))
            names.add(String.valueOf(((Map<String, Object>) event).get("event_name")));
        return names;
    }

    /** For tests only: the proctoring events the SDK has sent for the session. */
    public synchronized List<Map<String, Object>> proviewEvents(String sessionId) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> event : proviewEvents)
            if (sessionId.equals(event.get("session_id"))) events.add(event);
        return events;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("stub-server").toFile();
        StubServer stub = new StubServer(dir);
        stub.start(port);
        System.out.println("Stand-in server at " + stub.url() + " (data in " + dir + ")");
    }

    /**
     * Stand-in for the payment gateway: an order is paid only after markPaid.
     */
    static class PaymentGateway {
        final java.util.Set<String> paid = Collections.synchronizedSet(new java.util.HashSet<>());

        boolean isPaid(String orderId) {
            return orderId != null && paid.contains(orderId);
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                files(ex, path);
                return;
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null)
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> body = text.isEmpty() ? new HashMap<>() : gson.fromJson(text, new TypeToken<Map<String, Object>>() {
            }.getType());
            String uid = ex.getRequestHeaders().containsKey("uid") ? ex.getRequestHeaders().getFirst("uid") : query.get("idUser");
            Object reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod() + " " + path, path.split("/"), query, body, uid);
            }
            // A list of field errors is the proctoring server's refusal (422), as the SDK reads one.
            send(ex, reply instanceof List ? 422 : 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, gson.toJson(error("Server error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8), "application/json");
            } catch (Exception ignored) {
            }
        }
    }

    private Object route(String call, String[] p, Map<String, String> q, Map<String, Object> body, String uid) throws Exception {
        Map<String, Object> data = body.get("data") instanceof Map ? (Map<String, Object>) body.get("data") : new HashMap<>();
        if (call.equals("POST login")) return login(body);
        if (call.equals("GET otp")) return sendOtp(q.get("country_code"), q.get("phone"));
        if (call.equals("POST otp/verify")) return verifyOtp(String.valueOf(data.get("country_code")), String.valueOf(data.get("phone")), String.valueOf(data.get("otp")));
        if (p[0].equals("proview")) return proview(call, p, body);
        if (p[0].equals("users")) {
            Map<String, Object> user = users.get(p[1]);
            if (user == null) return error("User not found", "UnknownUser");
            String now = Instant.now().toString();
            if (p.length == 2) {
                body.forEach((k, v) -> {
                    if (v != null) user.put(k, v);
                });
            } else if (p[2].equals("progress") || p[2].equals("sessions")) {
                ((Map<String, Object>) user.computeIfAbsent(p[2], k -> new HashMap<>())).putAll(body);
            } else if (p[2].equals("sync")) {
                return ok(syncData(user, (String) data.get("updatedAt")));
            }
            user.put("updatedAt", now);
            return ok(map("userId", p[1], "updatedAt", now));
        }
        Map<String, Object> user = uid == null ? null : users.get(uid);
        if (user == null) return error("User not found", "UnknownUser");
        switch (call) {
            case "POST cambridge/status":
                Object userStatus = data.get("user_status");
                if (userStatus != null && ((Double) userStatus == 1 || (Double) userStatus == 2) && !Boolean.TRUE.equals(user.get("paid")))
                    return error("Not purchased", "The test has not been purchased");
                for (String key : new String[]{"status", "user_status", "test_paper_id", "profile_pic"})
                    if (data.get(key) != null) user.put("cambridge_" + key, data.get(key));
                return ok(data);
            case "GET cambridge/user-status":
                Map<String, Object> status = ok(map("status", user.getOrDefault("cambridge_user_status", 0.0),
                        "last_test_paper_id", user.getOrDefault("cambridge_test_paper_id", "")));
                status.put("code", 200);
                return status;
            case "POST cambridge/questions":
                Map<String, Object> questionReply = ok(paper(user, "practice".equals(body.get("mode")) ? "practice" : "live"));
                questionReply.put("code", 200);
                return questionReply;
            case "GET cambridge/scores":
                Map<String, Object> scores = paper(user, "live");
                for (Map<String, Object> question : (List<Map<String, Object>>) scores.get("questions"))
                    question.put("score", writingScores.get(uid + ":" + question.get("QID")));
                Map<String, Object> scoreReply = ok(scores);
                scoreReply.put("code", 200);
                return scoreReply;
            case "GET cambridge/test-details":
                List<Object> items = new ArrayList<>();
                for (String mode : new String[]{"practice", "live"}) {
                    Map<String, Object> paper = paper(user, mode);
                    items.add(map("category", "questions", "mode", mode, "test_id", paper.get("test_id"),
                            "test_paper_id", paper.get("test_paper_id"), "data", map("questions", paper.get("questions"))));
                }
                return ok(map("syncItems", items));
            case "GET cambridge/events":
                Map<String, Object> events = map("status", "success", "code", 200);
                events.put("events", user.getOrDefault("events", new ArrayList<>()));
                return events;
            case "POST cambridge/events":
                List<Object> stored = (List<Object>) user.computeIfAbsent("events", k -> new ArrayList<>());
                if (body.get("events") != null) stored.addAll((List<Object>) body.get("events"));
                return map("status", "success", "code", 200);
            case "GET cambridge/reports":
                return ok(map("certificates", user.getOrDefault("reports", new ArrayList<>())));
            case "POST cambridge/writing":
                String resultId = UUID.randomUUID().toString();
                String answer = String.valueOf(data.get("text")).trim();
                int words = answer.isEmpty() ? 0 : answer.split("\\s+").length;
                writingScores.put(resultId, Math.min(9.0, words / 20.0));
                writingScores.put(uid + ":" + data.get("task_id"), Math.min(9.0, words / 20.0));
                return ok(map("code", 200, "result_id", resultId, "estimated_seconds_to_completion", 1));
            case "POST cambridge/speaking":
                speakingSamples.add(data);
                return ok(data);
            case "POST products":
                // the one product held, when asked for; any other is not found
                if (!(data.get("product_id") instanceof List && ((List<?>) data.get("product_id")).contains(PRODUCT))) {
                    Map<String, Object> notFound = error("Product not found", "UnknownProduct");
                    notFound.put("code", 404);
                    return notFound;
                }
                return ok(map("products", Collections.singletonList(product(user))));
            case "POST coupons":
                return ok(map("coupons", Collections.singletonList(map("discount", "10% off", "code", "WELCOME10",
                        "details", "10% off the Cambridge test", "button", "Apply"))));
            case "POST orders":
                String orderId = "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                Map<String, Object> order = map("order_id", orderId, "status", "NEW", "product_id", data.get("product"),
                        "customer_id", uid, "amount", data.get("amount_in_RS"));
                order.put("phone", data.get("PhoneNumber"));
                order.put("email", data.get("Email"));
                order.put("payment_links", map("web_url", url() + "pay/" + orderId));
                orders.put(orderId, order);
                lastOrderId = orderId;
                return ok(map("order_id", order));
            case "POST payments/verify":
                String paymentId = (String) body.get("paymentId");
                if (!orders.containsKey(paymentId) || !gateway.isPaid(paymentId)) {
                    Map<String, Object> unpaid = error("Payment not received", "The payment gateway reports this order unpaid");
                    unpaid.put("data", map("status", "failed"));
                    return unpaid;
                }
                orders.get(paymentId).put("status", "CHARGED");
                user.put("paid", true);
                user.put("cambridge_user_status", 1.0);
                return ok(map("status", "success", "transactionId", "txn_" + paymentId));
            case "GET payments/status":
                return ok(map("paid", Boolean.TRUE.equals(user.get("paid"))));
            case "GET payments/methods":
                List<Object> cards = new ArrayList<>(), upis = new ArrayList<>();
                for (Map<String, Object> method : (List<Map<String, Object>>) user.getOrDefault("paymentMethods", new ArrayList<>())) {
                    if (method.get("upi_id") != null) upis.add(map("upiId", method.get("upi_id")));
                    if (method.get("card_number") != null) {
                        String number = (String) method.get("card_number");
                        cards.add(map("cardNumber", "XXXX-XXXX-XXXX-" + number.substring(Math.max(0, number.length() - 4)),
                                "cardExpMonth", method.get("card_exp_month"), "cardExpYear", method.get("card_exp_year"), "paymentMethod", brand(number)));
                    }
                }
                return ok(map("paymentMethods", map("cardsData", map("savedCards", cards),
                        "wallets", Arrays.asList(map("walletName", "Paytm"), map("walletName", "Razorpay")),
                        "upiData", map("savedUpis", upis, "upiApps", new ArrayList<>()),
                        "netBankingList", Collections.singletonList(map("bankCode", "NB_SBI")))));
            case "POST payments/methods":
                ((List<Object>) user.computeIfAbsent("paymentMethods", k -> new ArrayList<>())).add(data);
                return ok(data);
            case "GET cards/verify":
                return ok(map("error_message", luhn(q.get("card_number")) ? "" : "Invalid card number"));
            case "GET cards/brand":
                String cardBrand = luhn(q.get("card_number")) ? brand(q.get("card_number")) : null;
                return ok(cardBrand == null ? map("error_message", "Invalid card number") : map("brand", cardBrand));
            case "GET cards/bin":
                String bin = q.getOrDefault("bin", "");
                return ok(map("bin", bin, "brand", brand(bin), "type", "credit", "bank", "Test Bank", "country", "IN"));
            case "POST media":
                List<Object> urls = new ArrayList<>();
                for (Object id : (List<Object>) data.getOrDefault("urls", new ArrayList<>()))
                    urls.add(url() + "files/media/" + id);
                return ok(map("urls", urls));
            case "POST company-code":
                boolean valid = "ACME2024".equalsIgnoreCase(String.valueOf(data.get("company_code")));
                if (valid) user.put("companyCode", data.get("company_code"));
                return ok(map("valid", valid));
            case "POST support/email":
                supportEmails.add(body);
                return ok(null);
        }
        if (call.startsWith("POST cambridge/reports/")) return report(user, p[2]);
        if (call.startsWith("GET cambridge/writing/")) {
            Double score = writingScores.get(p[2]);
            return score == null ? error("Unknown result", "No writing result " + p[2]) : ok(map("overall_score", score));
        }
        if (call.startsWith("GET media/")) return ok(map("url", url() + "files/media/" + p[1]));
        if (call.startsWith("GET coupons/")) return checkCoupon(q.get("coupon"));
        return error("No such route", call);
    }

    /**
     * The proctoring SDK's server: sessions it creates and fetches, events it receives. Its clips
     * go to files/proview/&lt;session&gt;/&lt;sequence&gt;. The SDK sends no session type; a real
     * server takes it from the token's account. Here it is the setting stub.proview.sessionType
     * (1 monitoring, the default; 2 enrollment; 3 authentication), read as each session is made.
     * A selfie (event 119) that shows no face is refused with the reason.
     */
    private Object proview(String call, String[] p, Map<String, Object> body) throws Exception {
        if (call.equals("POST proview/sessions")) {
            Map<String, Object> session = map("id", UUID.randomUUID().toString(), "created_at", Instant.now().toString(),
                    "token", body.get("token"), "name", body.get("title"), "sequence", 0,
                    "type", body.getOrDefault("type", Integer.getInteger("stub.proview.sessionType", 1)));
            session.put("candidate_id", body.get("candidate_id"));
            session.put("external_id", body.get("external_id"));
            proviewSessions.put((String) session.get("id"), session);
            return session;
        }
        if (call.startsWith("GET proview/sessions/")) {
            if (!proviewSessions.containsKey(p[2])) throw new IllegalArgumentException("No proctoring session " + p[2]);
            return proviewSessions.get(p[2]);
        }
        if (call.equals("POST proview/events")) {
            if (Double.valueOf(119).equals(body.get("event_type_id")) && !showsAFace((Map<String, Object>) body.get("payload")))
                return List.of(map("field", "image", "message", "No face found in the photo. Face the camera in good light."));
            proviewEvents.add(body);
            return map();
        }
        return error("No such route", call);
    }

    /**
     * The face check of a selfie (event 119). A real server runs face detection; here a photo shows a
     * face when at least a tenth of its pixels are skin toned (red over 95 and over green by 15,
     * green over 40, blue over 20 and under red), so a covered lens or an empty wall shows none.
     */
    private static boolean showsAFace(Map<String, Object> payload) throws Exception {
        java.awt.image.BufferedImage photo = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                java.util.Base64.getMimeDecoder().decode(String.valueOf(payload.get("image")))));
        int skin = 0;
        for (int x = 0; photo != null && x < photo.getWidth(); x++)
            for (int y = 0; y < photo.getHeight(); y++) {
                int rgb = photo.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                if (r > 95 && g > 40 && b > 20 && r - g > 15 && r > b) skin++;
            }
        return photo != null && skin * 10 >= photo.getWidth() * photo.getHeight();
    }

    private Map<String, Object> login(Map<String, Object> body) {
        String phone = (String) body.get("phone");
        Map<String, Object> user = null;
        if (phone != null && Boolean.TRUE.equals(body.get("loggedIn")))
            for (Map<String, Object> u : users.values())
                if (phone.equals(u.get("phone"))) user = u;
        if (user == null) {
            user = new HashMap<>();
            String userId = UUID.randomUUID().toString();
            user.put("userId", userId);
            users.put(userId, user);
        }
        for (Map.Entry<String, Object> e : body.entrySet())
            if (e.getValue() != null) user.put(e.getKey(), e.getValue());
        Map<String, Object> profile = new HashMap<>();
        for (String key : new String[]{"userId", "phone", "phoneVerified", "countryCode", "email", "name", "profilePic",
                "accountType", "userType", "interests"})
            profile.put(key, user.get(key));
        profile.put("mergeIds", new ArrayList<>());
        return map("status", "success", "profile", profile);
    }

    private Map<String, Object> sendOtp(String countryCode, String phone) throws Exception {
        if (phone == null || !phone.matches("\\d{6,12}")) return error("Invalid phone number", "Invalid phone number");
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(countryCode + ":" + phone, code);
        otpTries.put(countryCode + ":" + phone, 0);
        Files.write(new File(dataDir, "otp-" + phone + ".txt").toPath(), code.getBytes(StandardCharsets.UTF_8));
        return ok(null);
    }

    private Map<String, Object> verifyOtp(String countryCode, String phone, String otp) {
        String key = countryCode + ":" + phone;
        if (!otps.containsKey(key)) return error("OTP not sent", "No OTP was sent to this number");
        int tries = otpTries.get(key);
        if (tries >= OTP_TRIES) return error("Too many attempts", "OTP attempt limit reached. Please try again later.");
        otpTries.put(key, tries + 1);
        boolean verified = otps.get(key).equals(otp);
        if (verified) otps.remove(key);
        return ok(map("verified", verified));
    }

    private Map<String, Object> syncData(Map<String, Object> user, String clientUpdatedAt) {
        String updatedAt = (String) user.getOrDefault("updatedAt", "");
        List<String> details = new ArrayList<>();
        for (String key : new String[]{"name", "email", "gender", "nativeLanguage", "companyCode"})
            if (user.get(key) instanceof String && !((String) user.get(key)).isEmpty() && !((String) user.get(key)).contains(">"))
                details.add(key + ">" + user.get(key));
        Map<String, Object> data = map("hasChanges", !updatedAt.equals(clientUpdatedAt), "updatedAt", updatedAt, "details", details);
        data.put("settings", new ArrayList<>());
        data.put("progressFlags", new ArrayList<>());
        data.put("progressValues", new ArrayList<>());
        return data;
    }

    /**
     * The mode's questions from questions.json, under a paper id kept per user and mode.
     */
    private Map<String, Object> paper(Map<String, Object> user, String mode) {
        Map<String, Object> test = (Map<String, Object>) questions.get(mode);
        String paperId = (String) user.computeIfAbsent("paper_" + mode, k -> mode + "-" + UUID.randomUUID().toString().substring(0, 8));
        List<Object> copy = gson.fromJson(gson.toJson(test.get("questions")), List.class);
        return map("test_id", test.get("test_id"), "test_paper_id", paperId, "questions", copy);
    }

    private Map<String, Object> report(Map<String, Object> user, String testPaperId) throws Exception {
        String name = user.get("userId") + "-" + testPaperId + ".pdf";
        File file = new File(dataDir, "files/reports/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), pdf("Report " + testPaperId).getBytes(StandardCharsets.US_ASCII));
        String reportUrl = url() + "files/reports/" + name;
        Map<String, Object> certificate = map("created_at", Instant.now().toString(), "status", "generated", "test_paper_id", testPaperId);
        certificate.put("TestID", ((Map<String, Object>) questions.get("live")).get("test_id"));
        certificate.put("url", reportUrl);
        ((List<Object>) user.computeIfAbsent("reports", k -> new ArrayList<>())).add(certificate);
        return ok(map("success", true, "url", reportUrl));
    }

    private Map<String, Object> checkCoupon(String code) {
        if (!"WELCOME10".equalsIgnoreCase(code)) {
            Map<String, Object> invalid = error("Invalid coupon", "This coupon code is not valid");
            return invalid;
        }
        // data in paise, which the coupon dialog divides by 100; the coupon's amount (the price after it) in rupees, as the product's INR
        Map<String, Object> reply = ok(map("amount", PRICE_PAISE, "discount", PRICE_PAISE / 10, "finalAmount", PRICE_PAISE - PRICE_PAISE / 10));
        reply.put("coupon", map("code", "WELCOME10", "title", "10% off", "scope", "all", "applicable_to", "all",
                "discount_percent", 10, "percent", 10, "amount", (PRICE_PAISE - PRICE_PAISE / 10) / 100.0));
        return reply;
    }

    private Map<String, Object> product(Map<String, Object> user) {
        // INR in rupees and USD in dollars, as Price reads them (CambridgeProduct, ProductResponse.Product)
        Map<String, Object> product = map("product_id", PRODUCT, "name", "Cambridge English test", "INR", PRICE_PAISE / 100, "USD", 12.0);
        product.put("currencyCode", "INR");
        // the tax is India's: a user whose stored country code is 91, or who has none, pays it
        String countryCode = String.valueOf(user.getOrDefault("countryCode", "")).replace("+", "");
        product.put("gstPercentage", countryCode.isEmpty() || countryCode.equals("91") ? 18 : 0);
        return product;
    }

    private static String brand(String number) {
        if (number == null || number.isEmpty()) return null;
        if (number.startsWith("4")) return "VISA";
        if (number.startsWith("5")) return "MASTERCARD";
        if (number.startsWith("34") || number.startsWith("37")) return "AMEX";
        if (number.startsWith("6")) return "RUPAY";
        return null;
    }

    private static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * A one-page PDF with a line of text; the xref offsets are computed, so readers accept it.
     */
    static String pdf(String text) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 18 Tf 20 70 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }

    /**
     * PUT stores an upload (the stand-in S3), GET serves it back.
     */
    private void files(HttpExchange ex, String path) throws Exception {
        File file = new File(dataDir, path);
        if (!file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
            send(ex, 400, new byte[0], "text/plain");
        } else if (ex.getRequestMethod().equals("PUT")) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ex.getRequestBody().readAllBytes());
            send(ex, 200, gson.toJson(ok(map("url", url() + path))).getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (file.isFile()) {
            send(ex, 200, Files.readAllBytes(file.toPath()), path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
        } else if (StubServer.class.getResource(path) != null) {
            // Files the backend ships with (logos): stubs/resources/stub/server/files/
            send(ex, 200, StubServer.class.getResourceAsStream(path).readAllBytes(), "application/octet-stream");
        } else {
            send(ex, 404, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = map("status", "success", "code", 200);
        if (data != null) reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> error(String message, String detail) {
        Map<String, Object> reply = map("status", "error", "code", 400);
        reply.put("error", map("message", message, "detail", detail));
        return reply;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
