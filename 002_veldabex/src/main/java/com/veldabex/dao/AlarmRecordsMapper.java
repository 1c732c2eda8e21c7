/*
 * Typed to AlarmRecord, so BaseMapper's CRUD targets ALARM_ALARM_RECORD. Its custom queries,
 * however, all read ALARM_DEVICE: two lookups by device code and a count of distinct SIM ids.
 */
package com.veldabex.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.veldabex.entity.AlarmRecord;
import com.veldabex.entity.Device;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <pre>
 * 处理数据表 【ALARM_ALARM_RECORD】的Dao层
 * </pre>
 */
@Mapper
public interface AlarmRecordsMapper extends BaseMapper<AlarmRecord> {

    /**
     * Returns the DBID of the active device with this code.
     */
    @Select("SELECT  DBID FROM ALARM_DEVICE WHERE ACTIVE=1  AND DEVCODE=#{devcode} ")
    Long getDevcode(@Param("devcode") String devcode);

    /**
     * The aliases map columns onto Device properties, so this returns a Device although the mapper
     * is typed to AlarmRecord.
     */
    @Select("SELECT  DBID as id, DEVCODE as devCode, DEVNAME as devName, FACTORY as factory, SIMID as simid " +
            "FROM ALARM_DEVICE WHERE ACTIVE=1  AND DEVCODE=#{devcode} ")
    Device getDevice(@Param("devcode") String devcode);

    /**
     * Repeated SIM ids count once, so three active type-30 devices sharing one SIMID add 1.
     */
    @Select("select count(distinct( a.simid)) from alarm_device a where a.active=1 and a.devicetype_id=30")
    Long count();
}
