package com.veldabex.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 数据表 【VELDABEX_BUTANE_INFO】实体类
 * </pre>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("VELDABEX_BUTANE_INFO")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ButaneData extends Model<ButaneData> {

    /**
     *  ID  ID number
     */
    @TableId(value = "DBID")
    private Long id;
    /**
     * 设备编号
     */
    @TableField(value = "DEVCODE")
    private String devcode;
    /**
     * 状态
     */
    @TableField(value = "STATUS")
    private String status;
    /**
     * 描述
     */
    @TableField(value = "DESCN")
    private String descn;
    /**
     * 记录时间
     */
    @TableField(value = "LOGTIME")
    private Date logtime;

    /**
     * 记录时间字符串
     */
    @TableField(exist = false)
    private String logtimeStr;
}
