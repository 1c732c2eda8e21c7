/*
 * Holds a single shared AlarmRecord that the static initializer fills once with fixed defaults,
 * including active set to 1. Every call to getAlarmRecord returns that same instance.
 */
package com.veldabex.service;

import com.veldabex.entity.AlarmRecord;

public class AlarmRecordFly {


    private static  AlarmRecord alarmRecord = new AlarmRecord();

    static {
        alarmRecord.setIssend("0");
        alarmRecord.setDeviceTypeName("可燃气体探测器");
        alarmRecord.setIssend("0");
        alarmRecord.setItemname("default");
        alarmRecord.setMessage("1");
        alarmRecord.setMessageStatus("0");
        alarmRecord.setRecordcode("0");
        alarmRecord.setRecordcode("0");
        alarmRecord.setActive(1);
    }

    /**
     * Returns the shared object itself, so a change one caller makes is seen by every later
     * caller.
     */
    public static AlarmRecord getAlarmRecord() {
        return alarmRecord;
    }
}
