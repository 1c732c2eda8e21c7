/*
 * Serves HTTP endpoints under /veldabex. With no method restriction on @RequestMapping, they
 * accept any HTTP method, and @CrossOrigin lets them be called cross-origin. getToken turns an
 * OAuth code into a phone number: it gets an access token from OAuthUtil, caches it in Redis under
 * the code, checks the token, and then asks for the phone. The device, data, alarm and shop
 * endpoints pass their filters straight to DeviceService. Each successful result is wrapped by
 * ReturnUtil.success.
 */
package com.veldabex.controller;

import com.veldabex.dto.ReturnDTO;
import com.veldabex.service.DeviceService;
import com.veldabex.util.OAuthUtil;
import com.veldabex.util.ReturnUtil;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 控制器
 **/
@CrossOrigin
@RestController
@RequestMapping("/veldabex")
public class DeviceController {

    private static final Logger log = LoggerFactory.getLogger(DeviceController.class);

    /**
     * Only getPhone is called on this injected instance; token retrieval and checking use
     * OAuthUtil's static methods.
     */
    @Resource
    private OAuthUtil oAuthUtil;

    /**
     * Holds the access token keyed by the OAuth code, so keys and values are plain strings.
     */
    @Resource
    private RedisTemplate<String, String> redisTemplate;

    /**
     * Set once through the constructor, so every endpoint except getToken depends on it.
     */
    private final DeviceService deviceService;

    public DeviceController(DeviceService deviceService) {
        this.deviceService = deviceService;
    }

    /**
     * @Description: 获取toke和手机号
     */
    @RequestMapping(value = "/getToken")
    public ReturnDTO<Object> getToken(@RequestParam String code, @RequestParam boolean isAdmin) {
        String phone = "";
        // accessToken starts empty and is not read back from Redis, so the branch below runs on
        // every request and a fresh token is fetched each time.
        String accessToken = "";
        // 没有缓存，调接口获取
        if (StringUtils.isEmpty(accessToken)) {
            // isAdmin selects which token is fetched; the token is then stored under the code for
            // 10 minutes, replacing any earlier entry for the same code.
            accessToken = OAuthUtil.getAccessToken(isAdmin);
            // 缓存10分钟
            redisTemplate.opsForValue().set(code, accessToken, 10, TimeUnit.MINUTES);
        }
        // 取到token后，验证token
        boolean flag = OAuthUtil.checkAccessToken(accessToken, isAdmin);
        // token有效，获取手机号
        if (flag) {
            try {
                // getPhone needs both the checked token and the original code; any exception it
                // throws becomes a 500 response instead of propagating.
                phone = oAuthUtil.getPhone(accessToken, code, isAdmin);
                System.out.println(phone);
            } catch (Exception e) {
                e.printStackTrace();
                return new ReturnDTO<>(500, "获取手机号失败", null);
            }
        } else {
            // A token that fails the check is rejected before getPhone is called.
            return new ReturnDTO<>(500, "token无效", null);
        }

        // On success the phone string is the payload.
        return ReturnUtil.success(phone);
    }


    /**
     * @Description: 获取手机号查询设备列表
     */
    @RequestMapping(value = "/getDevices")
    public ReturnDTO<Object> getDevices(@RequestParam(required = false) String phone,
                                        @RequestParam(required = false) String devCode,
                                        @RequestParam(required = false) String type,
                                        @RequestParam(required = false) String shop,
                                        @RequestParam(value = "pageNo", defaultValue = "1") int pageNo,
                                        @RequestParam(value = "pageSize", defaultValue = "10") int pageSize) {
        // Filters left out of the request arrive as null; pageNo defaults to 1 and pageSize to 10
        // when absent.
        return ReturnUtil.success(deviceService.getDevices(phone, devCode, type, shop, pageNo, pageSize));
    }

    @RequestMapping(value = "/getDatas")
    public ReturnDTO<Object> getDatas(@RequestParam(required = false) String devCode,
                                      @RequestParam(value = "pageNo", defaultValue = "1") int pageNo,
                                      @RequestParam(value = "pageSize", defaultValue = "10") int pageSize) {
        // devCode may be null, and the paging defaults match getDevices.
        return ReturnUtil.success(deviceService.getDatas(devCode, pageNo, pageSize));
    }

    @RequestMapping(value = "/getAlarmRecords")
    public ReturnDTO<Object> getAlarmRecords(@RequestParam(required = false) String devCode,
                                             @RequestParam(required = false) String begTime,
                                             @RequestParam(required = false) String endTime,
                                             @RequestParam(value = "pageNo", defaultValue = "1") int pageNo,
                                             @RequestParam(value = "pageSize", defaultValue = "10") int pageSize) {
        // begTime and endTime are passed on as raw strings, so their format is interpreted by the
        // service.
        return ReturnUtil.success(deviceService.getAlarmRecords(devCode, begTime, endTime, pageNo, pageSize));
    }

    @RequestMapping(value = "/getIndex")
    public ReturnDTO<Object> getIndex() {
        return ReturnUtil.success(deviceService.getIndex());
    }

    /**
     * 获得商户数
     */
    @RequestMapping(value = "/getShops")
    public ReturnDTO<Object> getShops(){
        // Takes no parameters; the payload is whatever deviceService.count() returns.
        return  ReturnUtil.success(deviceService.count());
    }

}
