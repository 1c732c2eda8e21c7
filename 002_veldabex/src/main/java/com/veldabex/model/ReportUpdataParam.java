package com.veldabex.model;

import lombok.Data;

/**
*@Description: 传感器数据接收类
*/
@Data
public class ReportUpdataParam {
    /**
     * Every value, including counts and time, stays a string; callers must parse it and handle
     * malformed text.
     */
    private String msg_type;//消息类型
    private String event_change;//事件修改
    private String error_val;//异常值
    private String ch_cnt;//通道数量
    private String erro_cnt;//异常数量
    private String alarm_low_cnt;//低报数量
    private String alarm_high_cnt;//高报数量
    private String offline_cnt;//离线数量
    private String rtd_val;//RTD数值
    private String adc_val;//ADC数值
    private String status_val;//状态值
    private String time;//时间
}
