package com.veldabex.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
*@Description: 有毒有害气体检测工具保存实体
*/
@Data
@TableName("data_gas")
public class DataGasDector {
    /**
     * Maps to column ID; with no IdType set, MyBatis-Plus applies its global default id strategy
     * on insert.
     */
    @TableId("ID")
    private Long id;
    private String devcode;//工具序列号码
    private String wellCode;//井号
    private String strength;//场强
    private String descn;//描述
    private String sinr;//载噪比
    private String rsrp;//接受信号强度
    private String pci;//pci码
    private Date uptime;//更新时间
    private Date logtime;//创建时间
}
