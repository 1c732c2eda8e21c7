/*
 * Shares two formats with the same second-precision pattern, so either one formats and parses
 * identical text.
 */
package com.veldabex.util;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * @Description 日期格式（线程安全，可在各请求间共用）
 **/
public class DateUtils {

    public static final FastDateFormat sdf4 = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    public static final FastDateFormat sdf7 = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
}
