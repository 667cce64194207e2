/*
 * Stand-in for the V2X account server (a sign-in service, not rebuilt here): the control server
 * plus the account endpoints of both server versions (version 1 under /api, version 2 under
 * /control/api/v1; the version 2 ticket under /api/submit/ticket, version 1's under /submit/ticket):
 * SMS code and its check, user check/login, register, update, delete, token check and tickets. Users, codes, tokens and tickets are kept in memory. Signatures are
 * HmacSigner.sign("id+++typeId") under the key the app and this server share (HmacSigner.key);
 * a version 2 token is a signature of the id, type and issue time. Failure codes are 4000 + n on
 * version 1 and 5000 + n on version 2: 1 bad signature or token, 2 no such user, 3 user exists,
 * 4 missing field, 5 wrong or expired code.
 */
package servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.HmacSigner;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class AccountServer extends CloudServer {

    /** How long a sent SMS code can be checked. */
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    /** The users by account id (OpenID, or Phone when there is none). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone: what its owner reads. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeTimes = new ConcurrentHashMap<>();
    /** The version 2 tokens given out, with the account id each stands for. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The tickets the app submitted. */
    public final List<JsonObject> tickets = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    @Override
    public AccountServer start() throws IOException {
        super.start();
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        int base = path.startsWith("/control/") ? 5000 : 4000;
        JsonObject body = path.contains("/user/") || path.endsWith("/ticket") ? body(request) : null;
        switch (path) {
            case "/api/sms/get-code":
            case "/control/api/v1/sms/get-code":
                return sendCode(base, url.queryParameter("phone"));
            case "/api/sms/check-code":
            case "/control/api/v1/sms/check-code":
                return checkCode(base, url.queryParameter("phone"), url.queryParameter("code"));
            case "/api/user/check-user-info":
            case "/control/api/v1/user/login":
                return login(base, signedId(url));
            case "/api/user/register-user-info":
                return register(base, signedId(url), body);
            case "/control/api/v1/user/register":
                return register(base, idOf(body), body);
            case "/api/user/update-user-info":
                return update(base, signedId(url), body);
            case "/control/api/v1/user/update":
                return update(base, tokens.get(String.valueOf(url.queryParameter("token"))), body);
            case "/api/user/delete-user-info":
                return delete(base, signedId(url));
            case "/control/api/v1/user/delete":
                return delete(base, tokens.get(String.valueOf(url.queryParameter("token"))));
            case "/control/api/v1/user/check_token":
                return tokens.containsKey(String.valueOf(url.queryParameter("token")))
                        ? answer(200, "ok", null) : answer(base + 1, "token invalid", null);
            case "/submit/ticket":
            case "/api/submit/ticket":
                return ticket(path.startsWith("/api") ? 5000 : 4000, body);
            default:
                return super.dispatch(request);
        }
    }

    private MockResponse sendCode(int base, String phone) {
        if (phone == null || phone.isEmpty()) {
            return answer(base + 4, "phone is empty", null);
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        codeTimes.put(phone, System.currentTimeMillis());
        return answer(200, "ok", null);
    }

    /** A right code is used up; the answer carries the phone's user, or no user when none has it. */
    private MockResponse checkCode(int base, String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return answer(base + 5, "verifyCode error", null);
        }
        codes.remove(phone);
        if (System.currentTimeMillis() - codeTimes.remove(phone) > CODE_LIFETIME_MS) {
            return answer(base + 5, "verifyCode is expired", null);
        }
        for (Map.Entry<String, JsonObject> user : users.entrySet()) {
            if (user.getValue().has("Phone") && phone.equals(user.getValue().get("Phone").getAsString())) {
                return answer(200, "ok", loginData(user.getKey()));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("Succeed", true);
        return answer(200, "ok", data);
    }

    private MockResponse login(int base, String id) {
        if (id == null) {
            return answer(base + 1, "sign error", null);
        }
        return users.containsKey(id) ? answer(200, "ok", loginData(id)) : answer(base + 2, "user not exist", null);
    }

    private MockResponse register(int base, String id, JsonObject user) {
        if (id == null) {
            return answer(base + 1, "sign error", null);
        }
        if (id.isEmpty()) {
            return answer(base + 4, "OpenID and Phone are empty", null);
        }
        if (users.putIfAbsent(id, user) != null) {
            return answer(base + 3, "user exists", null);
        }
        return answer(200, "ok", loginData(id));
    }

    /** Every field the app sent but "Type" (what kind of change it is) is written on the user. */
    private MockResponse update(int base, String id, JsonObject fields) {
        if (id == null) {
            return answer(base + 1, "token invalid", null);
        }
        JsonObject user = users.get(id);
        if (user == null) {
            return answer(base + 2, "user not exist", null);
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getKey().equals("Type")) {
                user.add(field.getKey(), field.getValue());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("Succeed", true);
        data.add("User", user);
        return answer(200, "ok", data);
    }

    private MockResponse delete(int base, String id) {
        if (id == null) {
            return answer(base + 1, "token invalid", null);
        }
        if (users.remove(id) == null) {
            return answer(base + 2, "user not exist", null);
        }
        tokens.values().removeIf(id::equals);
        return answer(200, "ok", null);
    }

    /** Version 2 tickets carry a token given out here, version 1 tickets the signature of their ids. */
    private MockResponse ticket(int base, JsonObject ticket) {
        String token = ticket.has("token") ? ticket.get("token").getAsString() : "";
        String signed = sign(ticket.has("open_id") ? ticket.get("open_id").getAsString() : "",
                ticket.has("type_id") ? ticket.get("type_id").getAsString() : "");
        if (!(base == 5000 ? tokens.containsKey(token) : token.equals(signed))) {
            return answer(base + 1, "token invalid", null);
        }
        tickets.add(ticket);
        return answer(200, "ok", null);
    }

    /** The account id of a request signed in its query (openID, typeID, token), or null when the signature is wrong. */
    private static String signedId(HttpUrl url) {
        String id = String.valueOf(url.queryParameter("openID"));
        return sign(id, String.valueOf(url.queryParameter("typeID"))).equals(url.queryParameter("token")) ? id : null;
    }

    private static String idOf(JsonObject user) {
        JsonElement id = user.has("OpenID") && !user.get("OpenID").getAsString().isEmpty() ? user.get("OpenID") : user.get("Phone");
        return id == null ? "" : id.getAsString();
    }

    private static String sign(String id, String typeId) {
        return HmacSigner.sign(id + "+++" + typeId);
    }

    private JsonObject loginData(String id) {
        JsonObject user = users.get(id);
        String token = HmacSigner.sign(id + "+++" + (user.has("TypeID") ? user.get("TypeID").getAsString() : "")
                + "+++" + System.nanoTime());
        tokens.put(token, id);
        JsonObject data = new JsonObject();
        data.addProperty("Succeed", true);
        data.addProperty("Token", token);
        data.add("User", user);
        return data;
    }

    private static JsonObject body(RecordedRequest request) {
        String body = request.getBody().readUtf8();
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static MockResponse answer(int code, String msg, JsonObject data) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", code);
        ret.addProperty("msg", msg);
        if (data != null) {
            ret.add("data", data);
        }
        return json(ret.toString());
    }
}
