/*
 * Maps one ALARM_ALARM_RECORD row through MyBatis-Plus; extending Model gives each instance
 * active-record CRUD methods. Lombok generates accessors, plus equals and hashCode that ignore
 * superclass state. active has no @TableField, so it maps to a column by MyBatis-Plus naming
 * rules. recorddateStr and alarmMsg are marked exist = false, so they never reach the table and
 * only carry display values.
 */
package com.veldabex.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <pre>
 * 数据表 【ALARM_ALARM_RECORD】实体类
 * </pre>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ALARM_ALARM_RECORD")
public class AlarmRecord extends Model<AlarmRecord> {

	/**
	 * Model is Serializable, so this fixes the version of the serialized form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 *  ID  ID number
	 */
	@TableId(value = "DBID")
	private Long dbid;
	/**
	 * 设备编号
	 */
	@TableField(value = "DEVICE_CODE")
	private String deviceCode;
	/**
	 * 设备类型名称
	 */
	@TableField(value = "DEVICE_TYPE_NAME")
	private String deviceTypeName;
	/**
	 * 是否发送
	 */
	@TableField(value = "ISSEND")
	private String issend;
	/**
	 * 数据项名称
	 */
	@TableField(value = "ITEMNAME")
	private String itemname;
	/**
	 * 数据项内容
	 */
	@TableField(value = "ITEMVALUE")
	private String itemvalue;
	/**
	 * 报警消息
	 */
	@TableField(value = "MESSAGE")
	private String message;
	/**
	 * 消息状态
	 */
	@TableField(value = "MESSAGE_STATUS")
	private String messageStatus;
	/**
	 * 记录编号
	 */
	@TableField(value = "RECORDCODE")
	private String recordcode;
	/**
	 * 记录时间
	 */
	@TableField(value = "RECORDDATE")
	private Date recorddate;
	/**
	 * 设备ID
	 */
	@TableField(value = "DEVICE_ID")
	private Long deviceId;
	/**
	 * 有效标记
	 */
	private Integer active;

	/**
	 * 记录时间字符串
	 */
	@TableField(exist = false)
	private String recorddateStr;

	/**
	 * 报警消息
	 */
	@TableField(exist = false)
	private String alarmMsg;

}
