/*
 * getVivoSign builds the signed string, and verifySignature recomputes it from the same map. A map
 * that carries its own signature and signMethod entries still verifies, because both keys are
 * skipped when hashing.
 */
package com.jh.game.sdk.agent.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 支付签名：去掉 signature、signMethod 和空值，按参数名排序拼成 k=v&...，
 * 末尾加 & 与 appKey 的 MD5，再整体 MD5（小写十六进制）
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys by String comparison, so appId comes before cpOrderNumber and any
        // uppercase initial sorts before lowercase ones.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String key = e.getKey();
            if (!key.equals("signature") && !key.equals("signMethod") && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(key).append('=').append(e.getValue()).append('&');
            }
        }
        // Example: with appId=A1 and amount=600 the hashed text is amount=600&appId=A1& followed
        // by the hex MD5 of appKey; the trailing & after the last pair separates it from that
        // hash.
        return md5(sb.append(md5(appKey)).toString());
    }

    public static boolean verifySignature(Map<String, String> params, String appKey) {
        // Returns false when the map has no signature entry, since a computed hash never equals
        // null.
        return getVivoSign(params, appKey).equals(params.get("signature"));
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so a digest whose first bits are zero still yields 32
            // hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a MessageDigest algorithm every Java platform must provide, so this path is
            // not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
