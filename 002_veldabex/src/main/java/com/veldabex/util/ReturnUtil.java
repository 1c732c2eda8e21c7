/*
 * Wraps any payload in a ReturnDTO with code 200 and message success.
 */
package com.veldabex.util;

import com.veldabex.dto.ReturnDTO;

/**
 * @Description 返回体工具
 **/
public class ReturnUtil {

    public static ReturnDTO<Object> success(Object data) {
        return new ReturnDTO<>(200, "success", data);
    }
}
