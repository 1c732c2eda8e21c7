/*
 * Reads ALARM_DEVICE rows as Device objects. Beyond BaseMapper's CRUD, it looks up a device's DBID
 * by code, lists active type-30 devices with an optional SIM filter, and runs a paged query.
 */
package com.veldabex.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.veldabex.entity.Device;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <pre>
 * 处理数据表 【ALARM_DEVICE】的Dao层
 * </pre>
 */
@Mapper
public interface AlarmDeviceMapper extends BaseMapper<Device> {

    /**
     * Only active rows count; MyBatis returns null when no row matches and throws when more than
     * one does.
     */
    @Select("SELECT  DBID FROM ALARM_DEVICE WHERE ACTIVE=1  AND DEVCODE=#{devcode} ")
    Long getDevcode(@Param("devcode") String devcode);

    /**
     * A non-null phone is matched anywhere inside SIMID, so phone "138" keeps every SIMID
     * containing "138"; the column aliases fill Device's properties.
     */
    @Select("<script> SELECT  DBID as id, DEVCODE as devCode, DEVNAME as devName, FACTORY as factory, SIMID as simid " +
            "FROM ALARM_DEVICE where ACTIVE=1 and devicetype_id=30 " +
            "<when test='phone !=null'>   AND SIMID  like CONCAT(CONCAT('%',#{phone}),'%')  </when> </script>")
    List<Device> getDevices(@Param("phone") String phone);

    /**
     * The Page argument carries page number and size, and MyBatis-Plus pagination fills the
     * returned Page with that slice of rows.
     */
    Page<Device> listPage(Page<Device> page,@Param("phone") String phone,@Param("devCode") String devCode, @Param("type") String type,@Param("factory") String factory);
}
