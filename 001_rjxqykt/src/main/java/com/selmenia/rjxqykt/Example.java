/*
 * Runs the portal handshake from the command line. The first argument goes into the shared
 * GlobalUtils.URL, the second is the app key, and an optional third is the secret. It then asks
 * the service for a code, trades that code for an access token and verifies the token, printing
 * each raw JSON answer in turn.
 */
package com.selmenia.rjxqykt;

import com.alibaba.fastjson.JSONObject;
import com.selmenia.rjxqykt.common.EncrypDES;
import com.selmenia.rjxqykt.common.GlobalUtils;
import com.selmenia.rjxqykt.module.services.YktAppService;
import com.selmenia.rjxqykt.module.services.impl.YktAppServiceImpl;

/**
 * 示例：PORTAL_URL APP_KEY [APP_SECRET]，依次获取CODE、AccessToken并验证AccessToken
 */
public class Example {
    public static void main(String[] args) throws Exception {
        GlobalUtils.URL = args[0];
        String appKey = args[1];
        //没有AppSecret时用EncrypDES生成
        String appSecret = args.length > 2 ? args[2] : new EncrypDES().encrypt(appKey);
        YktAppService service = new YktAppServiceImpl();

        String codeJson = service.appCode(appKey, appSecret);
        System.out.println(codeJson);
        JSONObject codeData = JSONObject.parseObject(codeJson).getJSONObject("data");
        // Stops after printing a reply that has no data object; the same check guards the
        // verification step.
        if (codeData == null) {
            return;
        }
        String tokenJson = service.appAccessToken(appKey, appSecret, codeData.getString("code"));
        System.out.println(tokenJson);
        JSONObject tokenData = JSONObject.parseObject(tokenJson).getJSONObject("data");
        if (tokenData == null) {
            return;
        }
        System.out.println(service.VerifyAccessToken(appKey, tokenData.getString("AccessToken")));
    }
}
