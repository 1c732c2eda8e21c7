/*
 * Holds host status values, all as strings; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString.
 */
package com.veldabex.model;

import lombok.Data;

/**
*@Description: 主机状态数据
*/
@Data
public class HostData {
    private String model;
    private String dev_id;
    private String chip_id;
    private String mfd_day;
    private String sw_ver;
    private String hw_ver;
    private String duration;
    private String d_ch_cnt;
    private String a_ch_cnt;
}
