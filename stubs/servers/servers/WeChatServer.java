/*
 * Stand-in for WeChat's OAuth web API at api.weixin.qq.com (a sign-in service no registry serves):
 * /sns/oauth2/access_token trades a one-off code (each code once, for the app id and secret this
 * server is given) for an access token and the openid of the WeChat user signed in on the phone;
 * /sns/userinfo gives that user's profile for a token it issued. The signed-in user is a setting
 * (signIn). Errors come as WeChat's errcode and errmsg. The app reaches it through DevRing's host
 * setting: mapHost("api.weixin.qq.com", wechat.url()).
 */
package servers;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.util.HmacSigner;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class WeChatServer {

    private final MockWebServer server = new MockWebServer();
    private final String appId;
    private final String secret;
    private volatile JsonObject user;
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    /** The profiles by the access token issued for them. */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    public WeChatServer(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
    }

    public WeChatServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return WeChatServer.this.dispatch(request.getRequestUrl());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The base address the app's WeChat host is mapped to. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The WeChat user signed in on the phone; sex 1 male, 2 female. */
    public void signIn(String openid, String nickname, int sex, String headimgurl) {
        JsonObject profile = new JsonObject();
        profile.addProperty("openid", openid);
        profile.addProperty("nickname", nickname);
        profile.addProperty("sex", sex);
        profile.addProperty("headimgurl", headimgurl);
        user = profile;
    }

    private MockResponse dispatch(HttpUrl url) {
        // Unlike WeChat, grant_type goes unchecked, codes never expire (WeChat's lapse after five
        // minutes) and no refresh_token is returned.
        if (url.encodedPath().equals("/sns/oauth2/access_token")) {
            String code = url.queryParameter("code");
            if (!appId.equals(url.queryParameter("appid"))) {
                return error(40013, "invalid appid");
            }
            if (!secret.equals(url.queryParameter("secret"))) {
                return error(40125, "invalid appsecret");
            }
            if (code == null || code.isEmpty() || user == null) {
                return error(40029, "invalid code");
            }
            if (!usedCodes.add(code)) {
                return error(40163, "code been used");
            }
            String token = HmacSigner.sign(appId + "+++" + code);
            tokens.put(token, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", 7200);
            answer.addProperty("openid", user.get("openid").getAsString());
            answer.addProperty("scope", "snsapi_userinfo");
            return CloudServer.json(answer.toString());
        }
        if (url.encodedPath().equals("/sns/userinfo")) {
            // Tokens never expire here despite expires_in, and the profile lacks WeChat's
            // province, city, country and privilege fields.
            JsonObject profile = tokens.get(String.valueOf(url.queryParameter("access_token")));
            if (profile == null) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            if (!profile.get("openid").getAsString().equals(url.queryParameter("openid"))) {
                return error(40003, "invalid openid");
            }
            return CloudServer.json(profile.toString());
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse error(int code, String msg) {
        return CloudServer.json("{\"errcode\":" + code + ",\"errmsg\":\"" + msg + "\"}");
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
