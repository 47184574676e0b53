/*
 * Replacement server (see ReplacementServer): upload signature and image upload, files served back under the image host.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UploadApi {
    /** The host the app loads images from; uploaded files are served back under it. */
    static final String IMAGE_HOST = "http://cdn-app.example";
    /** How long a signed upload policy stays good, in seconds. */
    static final long POLICY_SECONDS = 10 * 60;

    private UploadApi() {
    }

    static void register(ReplacementServer server) {
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        server.route("/get-uppic-sign", call -> sign(call, secret));
        server.route("/oss-upload", call -> upload(call, secret));
    }

    /** A policy (who may upload what until when) and its signature, for one upload. */
    private static Object sign(Call call, byte[] secret) throws Exception {
        Store.User user = call.requireUser();
        String type = call.required("type");
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("user", user.id);
        policy.put("type", type);
        policy.put("expires", System.currentTimeMillis() / 1000 + POLICY_SECONDS);
        String encoded = Base64.getEncoder().encodeToString(
                ReplacementServer.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return Call.ok("policy", encoded, "signature", signature(encoded, secret));
    }

    /** Takes the file of a signed policy, keeps it and answers the address it is served under. */
    private static Object upload(Call call, byte[] secret) throws Exception {
        String policy = call.required("policy");
        if (!signature(policy, secret).equals(call.param("signature"))) {
            throw new ReplacementServer.Fail("SIGNATURE_ERROR", "bad signature");
        }
        Map<?, ?> fields = ReplacementServer.GSON.fromJson(
                new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8), Map.class);
        if (((Number) fields.get("expires")).longValue() < System.currentTimeMillis() / 1000) {
            throw new ReplacementServer.Fail("POLICY_EXPIRED", "upload policy expired");
        }
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            throw new ReplacementServer.Fail("PARAM_ERROR", "missing file");
        }
        String name = call.param("key");
        String path = call.store.saveFile(name == null || name.isEmpty() ? "upload" : name.replaceAll("[^\\w.-]", "_"), file);
        return Call.ok("url", IMAGE_HOST + path);
    }

    private static String signature(String policy, byte[] secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(policy.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
