/*
 * Issues an HMAC-SHA256-signed JWT whose subject is the app key, with a random token ID and the
 * current issue time but no expiry claim, so two tokens for one key always differ.
 */
package com.selmenia.rjxqykt.common;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Date;
import java.util.UUID;

/**
 * 生成应用访问令牌AccessToken（JWT）
 **/
public class JWTUtil {

    //签名密钥
    private static final Algorithm ALGORITHM = Algorithm.HMAC256("rjxqykt-access-token");

    public String createJWT(String appKey) {
        return JWT.create()
                .withSubject(appKey)
                .withJWTId(UUID.randomUUID().toString())
                .withIssuedAt(new Date())
                .sign(ALGORITHM);
    }
}
