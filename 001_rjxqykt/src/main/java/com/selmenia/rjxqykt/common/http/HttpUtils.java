/*
 * Sends a GET to url plus "?" plus param and returns the body decoded as UTF-8; param is appended
 * as given, so callers must URL-encode values themselves.
 */
package com.selmenia.rjxqykt.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP请求工具
 **/
public class HttpUtils {

    /**
     * GET url?param，原样返回响应内容
     */
    public static String sendGet(String url, String param) throws IOException {
        // The stream is read in 4096-byte chunks until read returns -1, and try-with-resources
        // closes it even when reading fails.
        try (InputStream in = new URL(url + "?" + param).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
