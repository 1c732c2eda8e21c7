package com.selmenia.rjxqykt.module.services;

/**
 * <p>
 * 服务号表 服务类
 * </p>
 *
 */
public interface YktAppService {

    /**
     * 根据凭证AppKey 密钥AppSecret 获取应用回调标识CODE
     * @param appKey
     * @param appSecret
     * @return
     */
    String appCode(String appKey, String appSecret);

    /**
     * 根据凭证AppKey 密钥AppSecret 回调标识CODE 获取应用访问令牌AccessToken
     * @param appKey
     * @param appSecret
     * @param code
     * @return
     */
    String appAccessToken(String appKey, String appSecret, String code);

    /**
     * 返回AccessToken是否有效
     * @param appKey
     * @param accessToken
     * @return
     */
    String VerifyAccessToken(String appKey, String accessToken);
}
