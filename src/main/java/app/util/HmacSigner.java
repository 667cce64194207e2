package app.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the login and socket tokens: HMAC-SHA256 in lower-case hex under the key that the server
 * shares, a setting (empty until the app or a run sets it).
 */
public class HmacSigner {

    /**
     * Read on every sign call, so a change applies to the next signature.
     */
    public static String key = "";

    public static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // A zero byte stands for the empty key, which SecretKeySpec refuses; HMAC pads keys
            // with zeros, so the result is the same.
            byte[] keyBytes = key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // %02x on a byte gives two digits even when the byte is negative (-1 gives ff), so
                // the 32-byte MAC always becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing algorithm, comes out unchecked.
            throw new IllegalStateException(e);
        }
    }
}
