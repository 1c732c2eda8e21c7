/*
 * Returns a random UUID with its four hyphens removed, leaving 32 hex characters.
 */
package com.selmenia.rjxqykt.common;

import java.util.UUID;

/**
 * 随机生成回调标识CODE
 **/
public class CodeUtil {

    public String randomUtil() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
