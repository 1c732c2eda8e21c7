/*
 * Calls the sign-in service for either the admin or the user app, chosen by isAdmin, to fetch an
 * access token, check one, or turn a login code into a phone number. The bean copies itself into a
 * static field once Spring has injected its settings, so the static methods work only after that.
 * Every call goes through get, which builds the query, sends it with HttpUtils.sendGet and parses
 * the JSON answer.
 */
package com.veldabex.util;

import com.alibaba.fastjson.JSONObject;
import com.selmenia.rjxqykt.common.http.HttpUtils;

import java.net.URLEncoder;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description 统一认证：管理端/用户端应用的令牌和用户手机号
 **/
@Component
public class OAuthUtil {

    private static OAuthUtil settings;

    @Value("${oauth.url}")
    private String url;

    @Value("${oauth.admin.app-key}")
    private String adminAppKey;

    @Value("${oauth.admin.app-secret}")
    private String adminAppSecret;

    @Value("${oauth.user.app-key}")
    private String userAppKey;

    @Value("${oauth.user.app-secret}")
    private String userAppSecret;

    @PostConstruct
    public void init() {
        // If more than one instance is created, the last one initialized supplies the settings.
        settings = this;
    }

    /**
     * 用应用的AppKey和AppSecret获取访问令牌
     */
    public static String getAccessToken(boolean isAdmin) {
        // Null when the answer has no accessToken field.
        return get("/accessToken", "appKey", appKey(isAdmin),
                "appSecret", isAdmin ? settings.adminAppSecret : settings.userAppSecret).getString("accessToken");
    }

    /**
     * 验证访问令牌是否属于该应用且有效
     */
    public static boolean checkAccessToken(String accessToken, boolean isAdmin) {
        // A missing valid field reads as false.
        return get("/checkAccessToken", "appKey", appKey(isAdmin), "accessToken", accessToken).getBooleanValue("valid");
    }

    /**
     * 根据登录code获取用户手机号，没有时为空
     */
    public String getPhone(String accessToken, String code, boolean isAdmin) {
        // A missing phone becomes an empty string rather than null.
        return StringUtils.defaultString(get("/phone", "appKey", appKey(isAdmin), "accessToken", accessToken,
                "code", code).getString("phone"));
    }

    private static String appKey(boolean isAdmin) {
        return isAdmin ? settings.adminAppKey : settings.userAppKey;
    }

    /**
     * GET url+path?name=value&...，返回的JSON
     */
    private static JSONObject get(String path, String... nameValues) {
        try {
            StringBuilder param = new StringBuilder();
            // Names are appended as given and only values are encoded, so get("/x", "code", "a b")
            // sends code=a+b. An odd argument count or a null value fails here and is reported
            // like a failed call.
            for (int i = 0; i < nameValues.length; i += 2) {
                param.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            return JSONObject.parseObject(HttpUtils.sendGet(settings.url + path, param.toString()));
        } catch (Exception e) {
            // Any failure, including I/O and parse errors, surfaces as an unchecked
            // IllegalStateException naming the path.
            throw new IllegalStateException("统一认证接口调用失败：" + path, e);
        }
    }
}
