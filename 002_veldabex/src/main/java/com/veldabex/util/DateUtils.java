package com.veldabex.util;

import java.text.SimpleDateFormat;

/**
 * @Description 日期格式
 **/
public class DateUtils {

    public static final SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat sdf7 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
