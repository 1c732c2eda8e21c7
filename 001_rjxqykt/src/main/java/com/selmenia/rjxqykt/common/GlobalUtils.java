package com.selmenia.rjxqykt.common;

/**
 * 环境配置
 **/
public class GlobalUtils {

    //链接地址
     public static String URL = "https://portal.example";     /*线上地址*/
}
