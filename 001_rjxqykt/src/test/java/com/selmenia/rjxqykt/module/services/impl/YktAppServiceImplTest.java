/*
 * Tests the app-code service against a portal process started once for the class: a separate JVM
 * runs the PortalStub source and prints its port, and GlobalUtils.URL is pointed at it before any
 * test runs. The portal's store lives for the whole class, so each test uses its own app keys and
 * does not depend on the others. Valid secrets come from EncrypDES.encrypt of the same key; a
 * secret encrypted from another key serves as the mismatched pair.
 */
package com.selmenia.rjxqykt.module.services.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWT;
import com.selmenia.rjxqykt.common.EncrypDES;
import com.selmenia.rjxqykt.common.GlobalUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YktAppServiceImplTest {

    private static Process portal;

    private final YktAppServiceImpl service = new YktAppServiceImpl();

    @BeforeAll
    static void startPortal() throws Exception {
        // Uses the launcher of the JVM running the tests, so the child runs the single source file
        // on the same Java; the stub path is relative to the working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Port 0 lets the child pick a free port, and its stderr is merged into the test output.
        portal = new ProcessBuilder(java, "../stubs/PortalStub.java", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // readLine blocks until the child prints its port, which it does only after its server has
        // started, so requests sent afterwards find it listening.
        GlobalUtils.URL = "http://127.0.0.1:" + new BufferedReader(new InputStreamReader(portal.getInputStream())).readLine();
    }

    @AfterAll
    static void stopPortal() {
        // Without this, the child process and its port outlive the test run.
        portal.destroy();
    }

    @Test
    void appCodeNeedsTheSecretOfTheKey() throws Exception {
        JSONObject valid = JSONObject.parseObject(service.appCode("app-a", new EncrypDES().encrypt("app-a")));
        assertTrue(valid.getBooleanValue("success"));
        assertFalse(valid.getJSONObject("data").getString("code").isEmpty());

        // A secret encrypted from another key must be refused with this exact message.
        JSONObject wrong = JSONObject.parseObject(service.appCode("app-a", new EncrypDES().encrypt("app-b")));
        assertFalse(wrong.getBooleanValue("success"));
        assertEquals("AppKey和APPSecret无效", wrong.getString("message"));
    }

    @Test
    void appAccessTokenNeedsTheStoredCode() throws Exception {
        String secret = new EncrypDES().encrypt("app-c");
        String code = JSONObject.parseObject(service.appCode("app-c", secret)).getJSONObject("data").getString("code");

        // Three failing cases follow: a changed code, a secret from another key, and a key for
        // which nothing was stored.
        assertFalse(JSONObject.parseObject(service.appAccessToken("app-c", secret, code + "x")).getBooleanValue("success"));
        assertFalse(JSONObject.parseObject(service.appAccessToken("app-c", new EncrypDES().encrypt("app-x"), code)).getBooleanValue("success"));
        // nothing stored for app-e: the store answers empty
        assertFalse(JSONObject.parseObject(service.appAccessToken("app-e", new EncrypDES().encrypt("app-e"), "")).getBooleanValue("success"));
        JSONObject answer = JSONObject.parseObject(service.appAccessToken("app-c", secret, code));
        assertTrue(answer.getBooleanValue("success"));
        // JWT.decode reads the claims without checking the signature; only the subject is compared
        // with the app key.
        assertEquals("app-c", JWT.decode(answer.getJSONObject("data").getString("AccessToken")).getSubject());
    }

    @Test
    void verifyAccessTokenAcceptsOnlyTheStoredToken() throws Exception {
        String secret = new EncrypDES().encrypt("app-d");
        String code = JSONObject.parseObject(service.appCode("app-d", secret)).getJSONObject("data").getString("code");
        String token = JSONObject.parseObject(service.appAccessToken("app-d", secret, code)).getJSONObject("data").getString("AccessToken");

        assertTrue(JSONObject.parseObject(service.VerifyAccessToken("app-d", token)).getBooleanValue("success"));
        // Appending one character must fail, and so must an unknown key with an empty token.
        assertFalse(JSONObject.parseObject(service.VerifyAccessToken("app-d", token + "x")).getBooleanValue("success"));
        assertFalse(JSONObject.parseObject(service.VerifyAccessToken("app-f", "")).getBooleanValue("success"));
    }
}
