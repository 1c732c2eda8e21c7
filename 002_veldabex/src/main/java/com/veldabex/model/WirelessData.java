package com.veldabex.model;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. Every field is a String, and the
 * ranges noted below are not checked here.
 */
@Data
public class WirelessData {

    /** 终端型号 **/
    private String model;
    /** IMEI码 **/
    private String IMEI;
    /** ICCID **/
    private String ICCID;
    /** 软件版本号 Major.Minor.Patch **/
    private String sw_ver;
    /** 硬件版本号 Major.Minor.Patch **/
    private String hw_ver;
    /** 传感器通道数量 *
     * 1 表示终端将只使用通道一；默认值为1
     * 2 表示终端将采集并上报通道一和通道二的监测数据；若终端需要在一个无线传输单元中既要
     * 上报监测气体数据，同时还要上报防爆环境气体数据，则可以使用本设置，通常在该设备工作在
     * 防爆区域时有效；
     * 每台终端可以下发最多 8 条传感器配置指令。
     */
    private String ch_cnt;
    /** 心跳间隔; 精度：1 秒; 单位：秒 **/
    private String heartbeat_inv;
    /** 上报监测值的数量; 单位：个 **/
    private String up_pcnt;
    /** 上报监测值间隔; 精度：1 S; 单位：秒 **/
    private String up_pcnt_inv;
    /** 范围：0～99, 99-无法获得该值 **/
    private String csq;


}
