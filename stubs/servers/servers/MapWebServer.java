/*
 * Replacement of the Tencent map WebService (apis.map.qq.com, which can't be had here): a local
 * HTTP server that answers the place suggestion (/ws/place/v1/suggestion/: the places whose name
 * holds the keyword, nearest the given location first, with their sub-places) and the reverse
 * geocoder (/ws/geocoder/v1/: the place nearest the given location as its landmark) from the
 * places of servers/map_places.json, in the service's response shapes. start() points the app's
 * map host at it.
 */
package servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalletia.devring.DevRing;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Okio;

/**
 * Answers both endpoints only from the bundled place list, not from the live service's data.
 * Unlike the real WebService, which rejects a request without a valid key, this one never reads
 * the key parameter. It also fills only a few fields of the real response shapes.
 */
public class MapWebServer extends Dispatcher {
    /** The service's page size. */
    private static final int PAGE_SIZE = 10;

    private final JSONArray places;

    public MapWebServer() throws IOException {
        try (InputStream in = MapWebServer.class.getResourceAsStream("/servers/map_places.json")) {
            places = JSON.parseArray(Okio.buffer(Okio.source(in)).readUtf8());
        }
    }

    /** Starts a server on a free port of 127.0.0.1 and sends the app's map requests to it. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new MapWebServer());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        DevRing.ringComponent().httpConfig().mapHost("apis.map.qq.com", server.url("/").toString());
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String[] location = String.valueOf(url.queryParameter("location")).split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(location[0]);
            lng = Double.parseDouble(location[1]);
        } catch (RuntimeException e) {
            return answer(error("location"));
        }
        switch (url.encodedPath()) {
            case "/ws/place/v1/suggestion/":
                return answer(suggestion(url.queryParameter("keyword"), lat, lng));
            case "/ws/geocoder/v1/":
                return answer(geocoder(lat, lng));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private JSONObject suggestion(String keyword, double lat, double lng) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return error("keyword");
        }
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < places.size(); i++) {
            if (places.getJSONObject(i).getString("title").contains(keyword.trim())) {
                found.add(places.getJSONObject(i));
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(place, lat, lng)));
        JSONArray data = new JSONArray();
        JSONArray subPois = new JSONArray();
        // Only the first page of ten is ever returned, because page_index and page_size, which the
        // real suggestion service honours, are not read here. The count field still gives the full
        // number of matches.
        for (JSONObject place : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            JSONObject item = new JSONObject();
            item.put("id", place.getString("id"));
            item.put("title", place.getString("title"));
            item.put("address", place.getString("address"));
            item.put("type", place.getIntValue("type"));
            item.put("location", place.getJSONObject("location"));
            item.put("_distance", Math.round(distance(place, lat, lng)));
            data.add(item);
            JSONArray subs = place.getJSONArray("sub_pois");
            for (int i = 0; subs != null && i < subs.size(); i++) {
                JSONObject sub = (JSONObject) subs.getJSONObject(i).clone();
                sub.put("parent_id", place.getString("id"));
                sub.put("address", place.getString("address"));
                subPois.add(sub);
            }
        }
        JSONObject answer = ok();
        answer.put("count", found.size());
        answer.put("data", data);
        answer.put("sub_pois", subPois);
        return answer;
    }

    private JSONObject geocoder(double lat, double lng) {
        JSONObject nearest = null;
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (nearest == null || distance(place, lat, lng) < distance(nearest, lat, lng)) {
                nearest = place;
            }
        }
        JSONObject location = new JSONObject();
        location.put("lat", lat);
        location.put("lng", lng);
        JSONObject result = new JSONObject();
        result.put("location", location);
        if (nearest != null) {
            JSONObject landmark = new JSONObject();
            landmark.put("id", nearest.getString("id"));
            landmark.put("title", nearest.getString("title"));
            landmark.put("location", nearest.getJSONObject("location"));
            landmark.put("_distance", String.format(Locale.US, "%.1f", distance(nearest, lat, lng)));
            JSONObject reference = new JSONObject();
            reference.put("landmark_l2", landmark);
            result.put("address", nearest.getString("address"));
            result.put("address_reference", reference);
        }
        JSONObject answer = ok();
        answer.put("result", result);
        return answer;
    }

    private static JSONObject ok() {
        JSONObject answer = new JSONObject();
        answer.put("status", 0);
        answer.put("message", "query ok");
        return answer;
    }

    /** The service's answer to a missing or malformed parameter. */
    private static JSONObject error(String parameter) {
        JSONObject answer = new JSONObject();
        answer.put("status", 310);
        answer.put("message", "请求参数信息有误: " + parameter);
        return answer;
    }

    private static MockResponse answer(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body.toJSONString());
    }

    /** Metres along the earth's surface (haversine) from (lat, lng) to the place. */
    private static double distance(JSONObject place, double lat, double lng) {
        JSONObject location = place.getJSONObject("location");
        double dLat = Math.toRadians(location.getDoubleValue("lat") - lat);
        double dLng = Math.toRadians(location.getDoubleValue("lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(location.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
