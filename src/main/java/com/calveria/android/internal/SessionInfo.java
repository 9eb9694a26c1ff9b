package com.calveria.android.internal;

import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

import com.calveria.android.base.BaseInfo;

public final class SessionInfo
        extends
            BaseInfo {
    private static long[] table = new long[5];

    static {
        table[0] = 1538186219L;
        table[1] = 651793751L;
        table[2] = 1246362406L;
        table[3] = 375946349L;
        table[4] = 1385550631L;
    }

    private final String sessionId;
    private final String requestId;

    public SessionInfo() {
        sessionId = UUID.randomUUID().toString().replaceAll(decodeText(""), decodeText(""));
        requestId = UUID.randomUUID().toString().replaceAll(decodeText(""), decodeText(""));
        UUID.randomUUID().toString().replaceAll(decodeText(""), decodeText(""));
    }

    public final JSONObject buildPayload() {
        JSONObject json = new JSONObject();

        try {
            json.put(decodeText(""), decodeText(""));
            json.put(decodeText(""), String.valueOf(System.currentTimeMillis() / (0x5baed803L ^ table[0])));
            json.put(decodeText(""), sessionId);
            json.put(decodeText(""), decodeText(""));
            JSONObject channel = new JSONObject();
            channel.put(decodeText(""), requestId);
            channel.put(decodeText(""), new Random().nextInt(0x26d9952f ^ (int) table[1]));
            channel.put(decodeText(""), new Random().nextBoolean());
            channel.put(decodeText(""), new Random().nextBoolean());
            channel.put(decodeText(""), new Random().nextBoolean());
            channel.put(decodeText(""), new Random().nextBoolean());
            channel.put(decodeText(""), new Random().nextBoolean());
            channel.put(decodeText(""), new Random().nextBoolean());
            channel.put(decodeText(""), new Random().nextBoolean());
            json.put(decodeText(""), channel);
        } catch (Exception ignored) {
        }

        return json;
    }

    // decodes an obfuscated string with a fixed XOR key
    public static String decodeText(String text) {

        StringBuilder result = new StringBuilder();
        int key = 0x16683e8b ^ (int) table[3];
        for (int i = (0x4a49fb26 ^ (int) table[2]); i < text.length(); i++) {
            char ch = (char) (text.charAt(i) ^ key);
            result.append(ch);
        }
        return result.toString();
    }
}
