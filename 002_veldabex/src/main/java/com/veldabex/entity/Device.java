package com.veldabex.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * <pre>
 * 数据表 【ALARM_DEVICE】实体类
 * </pre>
 */
@Data
@TableName("ALARM_DEVICE")
public class Device {

	/**
	 *  ID  ID number
	 */
	@TableId(value = "DBID")
	private Long id;
	/**
	 * 设备编号
	 */
	@TableField(value = "DEVCODE")
	private String devCode;
	/**
	 * 设备名称
	 */
	@TableField(value = "DEVNAME")
	private String devName;
	/**
	 * 位置(门牌名)
	 */
	@TableField(value = "FACTORY")
	private String factory;
	/**
	 * SIM卡号（手机号）
	 */
	@TableField(value = "SIMID")
	private String simid;

	/**
	 * 状态：最新报警记录码
	 */
	@TableField(exist = false)
	private String status;

	/**
	 * 门牌名
	 */
	@TableField(exist = false)
	private String doorName;

	/**
	 * 位置
	 */
	@TableField(exist = false)
	private String position;
}
