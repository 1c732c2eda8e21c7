/*
 * Implements a three-step handshake and returns each outcome as a JSON string built from a
 * ReponseResult. appCode accepts a key whose secret decrypts back to that key, makes a random code
 * and sends it, keyed by the app key, to a remote store over HTTP GET. appAccessToken repeats the
 * secret check, reads the stored value for that key and, if it equals the supplied code, creates a
 * JWT and sends it to the store under the same key. VerifyAccessToken reads the value for the key
 * again and compares it with the given token. The same read endpoint and key serve steps two and
 * three, so the calls must run in that order.
 */
package com.selmenia.rjxqykt.module.services.impl;

import com.alibaba.fastjson.JSONObject;
import com.selmenia.rjxqykt.common.CodeUtil;
import com.selmenia.rjxqykt.common.EncrypDES;
import com.selmenia.rjxqykt.common.GlobalUtils;
import com.selmenia.rjxqykt.common.JWTUtil;
import com.selmenia.rjxqykt.common.http.HttpUtils;
import com.selmenia.rjxqykt.common.http.ReponseResult;
import com.selmenia.rjxqykt.module.services.YktAppService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 服务号表 服务实现类
 * </p>
 */
public class YktAppServiceImpl implements YktAppService {

    /**
     * String.valueOf turns a null value into the text "null" instead of throwing. UTF-8 is a
     * charset every Java runtime must support, so the checked exception is rethrown unchecked.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String appCode(String Appkey, String AppSecret) {
        ReponseResult<Map<String, String>> result = new ReponseResult<>();
        //解密字符串
        String DecryptedAppSecret ="";
        try {
            EncrypDES des = new EncrypDES();
            // If decryption throws, the error is only printed and DecryptedAppSecret stays empty,
            // so the equality check below fails for any non-empty key.
            DecryptedAppSecret = des.decrypt(AppSecret);
            // An encrypt-then-decrypt round trip of the key that is only written to standard
            // output; it does not affect the result.
            System.out.println("解密后的字符："+des.decrypt(des.encrypt(Appkey)));
            System.out.println("AppKey："+Appkey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The secret is valid only if it decrypts to the key itself: a secret that decrypts to
        // "demoKey" passes only with Appkey "demoKey". A null Appkey throws NullPointerException
        // here.
        if (Appkey.equals(DecryptedAppSecret)) {
            Map<String, String> data = new HashMap<String, String>();
            CodeUtil codeUtil = new CodeUtil();
            //随机生成字符串
            String code = codeUtil.randomUtil();
            data.put("code",code);
            try {
                //将生成的code和AppKey 一起存入Redis中
                String Url = GlobalUtils.URL+"/sto/yktApp/RedisSetCode";
                StringBuilder builder = new StringBuilder();
                builder.append("Key=");
                builder.append(encodeParam(Appkey));
                builder.append("&Value=");
                builder.append(encodeParam(code));
                String param = builder.toString();
                // The response body is ignored; only a thrown exception counts as a storage
                // failure, which returns a message without setting data or success.
                HttpUtils.sendGet(Url,param);
            } catch (Exception e) {
                e.printStackTrace();
                result.setMessage("Code存储失败");
                return JSONObject.toJSONString(result);
            }
            // Reached only after the code was sent to the store without an exception.
            result.setData(data);
            result.setMessage("验证通过，返回第三方应用临时票据Code");
            result.setSuccess(true);
        }else{
            result.setData(null);
            result.setMessage("AppKey和APPSecret无效");
            result.setSuccess(false);
        }
        return JSONObject.toJSONString(result);
    }

    @Override
    public String appAccessToken(String Appkey, String AppSecret, String Code) {
        ReponseResult<Map<String, String>> result = new ReponseResult<>();
        String DecryptedAppSecret = "";
        //从redis中获取code
        String redisCode = "";
        try {
            //解密AppSecret
            DecryptedAppSecret = new EncrypDES().decrypt(AppSecret);
            String Url = GlobalUtils.URL+"/sto/yktApp/RedisGet";
            StringBuilder builder = new StringBuilder();
            builder.append("Key=");
            builder.append(encodeParam(Appkey));
            String param = builder.toString();
            // The response body is taken as the stored code. Decryption and lookup share one try
            // block, so a decryption error also skips the lookup and leaves redisCode empty.
            redisCode = HttpUtils.sendGet(Url,param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All three conditions must hold; the isEmpty test keeps an empty stored value from
        // matching an empty Code.
        if (Appkey.equals(DecryptedAppSecret) && !redisCode.isEmpty() && redisCode.equals(Code)) {
            JWTUtil jwtUtils = new JWTUtil();
            //生成jwt
            String AccessToken = jwtUtils.createJWT(Appkey);
            //存放到Redis中
            String Url = GlobalUtils.URL+"/sto/yktApp/RedisSetAccessToken";
            StringBuilder builder = new StringBuilder();
            builder.append("Key=");
            builder.append(encodeParam(Appkey));
            builder.append("&Value=");
            builder.append(encodeParam(AccessToken));
            String param = builder.toString();
            // Unlike appCode, a failure to store the token is only printed, and the token is still
            // returned with success set to true.
            try {
                HttpUtils.sendGet(Url,param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, String> data = new HashMap<String, String>();
            data.put("AccessToken",AccessToken);
            result.setData(data);
            result.setMessage("验证通过，返回第三方应用令牌Token");
            result.setSuccess(true);
        }else{
            result.setData(null);
            result.setMessage("code无效，无法获取Token");
            result.setSuccess(false);
        }
        return JSONObject.toJSONString(result);
    }

    @Override
    public String VerifyAccessToken(String AppKey, String AccessToken) {
        ReponseResult<Map<String, String>> result = new ReponseResult<>();
        String redisAccessToken = "";
        try {
            //从redis中查看是否有该AccessToken
            String Url = GlobalUtils.URL+"/sto/yktApp/RedisGet";
            StringBuilder builder = new StringBuilder();
            builder.append("Key=");
            builder.append(encodeParam(AppKey));
            String param = builder.toString();
            // Reads the value stored under AppKey; on any exception redisAccessToken stays empty
            // and the token is reported invalid.
            redisAccessToken = HttpUtils.sendGet(Url,param);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Valid only when the stored value is non-empty and exactly equal to the given token; the
        // JWT is not parsed or checked for expiry here, and no data is set on success.
        if (!redisAccessToken.isEmpty() && redisAccessToken.equals(AccessToken)) {
            result.setMessage("AccessToken有效");
            result.setSuccess(true);
        }else{
            result.setData(null);
            result.setMessage("AccessToken无效");
            result.setSuccess(false);
        }
        return JSONObject.toJSONString(result);
    }
}
