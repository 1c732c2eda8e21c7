/*
 * Answers device-list, sensor-reading, alarm-history and dashboard queries for gas detectors. Each
 * method builds MyBatis-Plus QueryWrapper conditions, runs them through one of three injected
 * mappers, and then edits the returned records in place, adding formatted dates, split location
 * text, status labels or alarm messages. getAlarmRecords calls getGasList to load the devices
 * behind a page of alarms and joins the two lists by device code. getIndex loads the active
 * type-30 devices, then their grouped alarm rows, and counts each device by the record code of its
 * first matching row.
 */
package com.veldabex.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.veldabex.dao.AlarmDeviceMapper;
import com.veldabex.dao.AlarmRecordsMapper;
import com.veldabex.dao.ButaneDataMapper;
import com.veldabex.entity.AlarmRecord;
import com.veldabex.entity.ButaneData;
import com.veldabex.entity.Device;
import com.veldabex.service.DeviceService;
import com.veldabex.util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DeviceServiceImpl  implements DeviceService {
    private  static  final Logger log = LoggerFactory.getLogger(DeviceServiceImpl.class);
    /**
     * All three mappers are set once by the constructor: sensor readings, alarm records and device
     * rows respectively.
     */
    private final ButaneDataMapper butaneDataMapper;
    private final AlarmRecordsMapper alarmRecordsMapper;
    private final AlarmDeviceMapper alarmDeviceMapper;


    /**
     * 根据设备编码批量获取设备信息
     * @param devCodes
     * @return
     */
    public List<Device> getGasList(List<String> devCodes){
        // Only active devices are returned; when devCodes is null or empty the IN condition is
        // dropped, so every active device comes back rather than none.
        QueryWrapper<Device> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("ACTIVE", "1");
        queryWrapper.in(null != devCodes && devCodes.size()>0, "DEVCODE", devCodes);
        return alarmDeviceMapper.selectList( queryWrapper);
    }

    /**
     * 根据设备编码批量获取设备报警信息
     * @param devCodes
     * @return
     */
    public List<AlarmRecord> getAlarms(List<String> devCodes){

        QueryWrapper<AlarmRecord> queryWrapper = new QueryWrapper<>();
        // Grouping by device code and record code gives one row per (device, code) pair with that
        // pair's latest date, so a device with both code 0 and code 1 records yields two rows. A
        // null or empty devCodes drops the IN filter, as in getGasList.
        queryWrapper.select("DEVICE_CODE as deviceCode,RECORDCODE as recordcode ,max(RECORDDATE) as recorddate");
        queryWrapper.eq("ACTIVE", "1");
        queryWrapper.in(null != devCodes && devCodes.size()>0, "DEVICE_CODE", devCodes);
        queryWrapper.groupBy("DEVICE_CODE","RECORDCODE");
        queryWrapper.orderByDesc("RECORDDATE");

        return alarmRecordsMapper.selectList(queryWrapper);
    }

    @Override
    public Page<Device> getDevices(String phone, String devCode, String type, String shop, int pageNo, int pageSize) {
        Page<Device> page = new Page<>(pageNo, pageSize);

        if(StringUtils.isNotEmpty(type)){
            // Maps the caller's type onto the stored value: "1" becomes "0", "2" becomes "1", and
            // any other non-empty value, such as "3", becomes "2"; null or empty passes through
            // unfiltered.
            type = "1".equals(type)?"0":"2".equals(type)?"1":"2";
        }
        Page<Device> devicePage = alarmDeviceMapper.listPage(page, phone,devCode, type, shop);
        List<Device> deviceList = devicePage.getRecords();
        // Records are changed in place, so the returned page carries the derived door name,
        // position and status.
        deviceList.forEach(device -> {

            //从factory中拆分出位置和括号内的门牌名
            if(StringUtils.isNotEmpty(device.getFactory())&&device.getFactory().contains("（")&&device.getFactory().contains("）")){
                device.setDoorName(device.getFactory().substring(device.getFactory().indexOf("（")+1, device.getFactory().indexOf("）")));
                device.setPosition(device.getFactory().substring(0,device.getFactory().indexOf("（")));
            }
            // ASCII brackets are checked after full-width ones, so a value holding both kinds ends
            // with the ASCII split.
            if(StringUtils.isNotEmpty(device.getFactory())&&device.getFactory().contains("(")&&device.getFactory().contains(")")){
                device.setDoorName(device.getFactory().substring(device.getFactory().indexOf("(")+1, device.getFactory().indexOf(")")));
                device.setPosition(device.getFactory().substring(0,device.getFactory().indexOf("(")));
            }

            // An empty status reads as normal; "0" becomes the alarm label; any other stored value
            // becomes the offline label.
            if(StringUtils.isEmpty(device.getStatus())){
                device.setStatus("正常");
            }else{
                device.setStatus("0".equals(device.getStatus())?"报警":"离线");
            }
        });

        return  devicePage;
    }

    @Override
    public Page<ButaneData> getDatas(String devCode, int pageNo, int pageSize) {

        Page<ButaneData> page = new Page<>(pageNo, pageSize);

        QueryWrapper<ButaneData> queryWrapper = new QueryWrapper<>();
        // An empty devCode returns readings from all devices, newest LOGTIME first.
        queryWrapper.eq(StringUtils.isNotEmpty(devCode), "DEVCODE", devCode);
        queryWrapper.orderByDesc("LOGTIME");

        Page<ButaneData> dataPage = butaneDataMapper.selectPage(page, queryWrapper);
        List<ButaneData> butaneDataList = dataPage.getRecords();
        butaneDataList.forEach(butaneData -> {

            // Readings without a log time keep logtimeStr unset.
            if (null != butaneData.getLogtime()) {
                butaneData.setLogtimeStr(DateUtils.sdf7.format(butaneData.getLogtime()));
            }
        });
        return dataPage;
    }

    @Override
    public Page<AlarmRecord> getAlarmRecords(String devCode, String begTime, String endTime, int pageNo, int pageSize) {
        Page<AlarmRecord> page = new Page<>(pageNo, pageSize);

        QueryWrapper<AlarmRecord> queryWrapper = new QueryWrapper<>();
        // Limits results to active alarm rows (record code 0) from combustible gas detectors;
        // getIndex uses the same code 0 to count alarms.
        queryWrapper.eq("active", 1);
        queryWrapper.eq("RECORDCODE", 0);
        queryWrapper.eq("DEVICE_TYPE_NAME","可燃气体探测器");
        queryWrapper.eq(StringUtils.isNotEmpty(devCode), "DEVICE_CODE", devCode);
        // A time that fails to parse is refused, rather than running the query without its bounds.
        try {
            if(StringUtils.isNotEmpty(begTime)){
                queryWrapper.ge("RECORDDATE",DateUtils.sdf4.parse(begTime));
            }
            if(StringUtils.isNotEmpty(endTime)){
                queryWrapper.le("RECORDDATE",DateUtils.sdf4.parse(endTime));
            }
        }catch (ParseException e) {
            throw new IllegalArgumentException("时间格式应为yyyy-MM-dd HH:mm:ss", e);
        }
        queryWrapper.orderByDesc("RECORDDATE");

        Page<AlarmRecord> dataPage = alarmRecordsMapper.selectPage(page, queryWrapper);

        List<AlarmRecord> alarmRecordList = dataPage.getRecords();

        List<String> devCodeList = null;
        List<Device> deviceList = new ArrayList<>();
        // The guard matters because getGasList with an empty list would load every active device.
        // Codes are de-duplicated so each device is fetched once per page.
        if(null!=alarmRecordList&&alarmRecordList.size()>0){
            devCodeList = alarmRecordList.stream().map(AlarmRecord::getDeviceCode).collect(Collectors.toList());
            devCodeList = devCodeList.stream().distinct().collect(Collectors.toList());
            deviceList = getGasList(devCodeList);
        }

        for (AlarmRecord alarmRecord : alarmRecordList) {

            if (null != alarmRecord.getRecorddate()) {
                alarmRecord.setRecorddateStr(DateUtils.sdf4.format(alarmRecord.getRecorddate()));
            }
            deviceList.forEach(device -> {
                // Records whose device code has no active device get no alarmMsg.
                if(alarmRecord.getDeviceCode().equals(device.getDevCode())){

                    // Example: factory "Block A" and code D01 give "位于Block A的可燃气体探测器D01发生报警!"; an
                    // empty factory leaves the gap after "位于" blank.
                    alarmRecord.setAlarmMsg("位于".concat(StringUtils.isNotEmpty(device.getFactory())?device.getFactory():"")
                            .concat("的可燃气体探测器").concat(alarmRecord.getDeviceCode()).concat("发生报警!"));
                }
            });
        }

        return dataPage;
    }

    @Override
    public Map<String, Object> getIndex() {

        QueryWrapper<Device> queryWrapper = new QueryWrapper<>();
        // Only the device code is selected, because the counts below need nothing else.
        queryWrapper.select("DEVCODE as devCode");
        queryWrapper.eq("ACTIVE", "1");
        queryWrapper.eq("DEVICETYPE_ID", 30);

        List<Device> deviceList = alarmDeviceMapper.selectList(queryWrapper);


        Map<String, Object> resultMap = new HashMap<>();
        int devCount = 0;
        int alarmCount = 0;
        int offCount = 0;
        // With no matching devices, every count stays zero.
        if (null != deviceList && deviceList.size() > 0) {
            devCount = deviceList.size();
            List<String> devCodes = deviceList.stream().map(Device::getDevCode).collect(Collectors.toList());


            QueryWrapper<AlarmRecord> recordQueryWrapper = new QueryWrapper<>();
            recordQueryWrapper.select("DEVICE_CODE as deviceCode, RECORDCODE as recordcode ,max(RECORDDATE) as recorddate ");
            recordQueryWrapper.eq("ACTIVE", "1");
            recordQueryWrapper.in("DEVICE_CODE", devCodes);
            recordQueryWrapper.groupBy("DEVICE_CODE","RECORDCODE");
            recordQueryWrapper.orderByDesc("RECORDDATE");

            List<AlarmRecord> alarmRecordList = alarmRecordsMapper.selectList(recordQueryWrapper);

            // Each device is classed by the first grouped row returned for it: record code "0"
            // adds to alarmCount and any other code adds to offCount. break keeps each device to
            // one count, and devices with no row add to neither. Example: rows returned as
            // (D1,"0") then (D1,"2") count D1 once as an alarm.
            for (Device device : deviceList) {

                for (AlarmRecord alarmRecord : alarmRecordList) {

                    if (device.getDevCode().equals(alarmRecord.getDeviceCode())) {
                        if ("0".equals(alarmRecord.getRecordcode())) {
                            alarmCount++;
                            break;
                        } else {
                            //其他记录码视为离线
                            offCount++;
                            break;
                        }

                    }
                }
            }
        }
        resultMap.put("devCount", devCount);
        resultMap.put("alarmCount", alarmCount);
        resultMap.put("offCount", offCount);
        // Alarming devices count as online: 10 devices with 2 alarming and 3 offline give onCount
        // 7.
        resultMap.put("onCount", devCount - offCount);

        return resultMap;
    }

    @Override
    public Long count() {
        // One shop per distinct SIM number of the active gas detectors.
        return alarmRecordsMapper.count();
    }

    /**
     * Spring injects the three mappers through this single constructor.
     */
    public DeviceServiceImpl(final ButaneDataMapper butaneDataMapper, final AlarmRecordsMapper alarmRecordsMapper, final AlarmDeviceMapper alarmDeviceMapper) {
        this.butaneDataMapper = butaneDataMapper;
        this.alarmRecordsMapper = alarmRecordsMapper;
        this.alarmDeviceMapper = alarmDeviceMapper;
    }
}
