package com.veldabex.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.veldabex.entity.AlarmRecord;
import com.veldabex.entity.ButaneData;
import com.veldabex.entity.Device;

import java.util.Map;

/**
 * pageNo and pageSize go straight into a MyBatis-Plus Page. Empty filter strings add no condition.
 */
public  interface DeviceService {

    /**
     * 根据条件查询设备列表
     * @param phone
     * @param devCode
     * @param type
     * @param shop
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Page<Device> getDevices(String phone, String devCode, String type, String shop, int pageNo, int pageSize);

    /**
     * 根据条件查询设备数据列表
     * @param devCode
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Page<ButaneData>getDatas(String devCode, int pageNo, int pageSize);

    /**
     * 根据条件查询设备报警数据
     * @param devCode
     * @param begTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Page<AlarmRecord>getAlarmRecords(String devCode, String begTime, String endTime, int pageNo, int pageSize);

    /**
     * 首页查询
     * @return
     */
    public Map<String, Object>getIndex();

    /**
     * The number of shops: distinct SIM numbers of active gas detectors, counted by AlarmRecordsMapper.
     */
    public Long count();
}
