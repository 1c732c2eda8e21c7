/*
 * Drives the /veldabex endpoints through MockMvc inside a full Spring Boot context, with a real
 * database and Redis. A sign-in server runs as a child JVM from the OAuthStub source. Before each
 * test the three tables are truncated and reseeded with five devices, their alarm records and
 * butane readings. The expected totals of three leave out GAS004, seeded with ACTIVE 0, and
 * GAS005, seeded with device type 31. The child is started once in the property hook and destroyed
 * after the class.
 */
package com.veldabex.controller;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.util.NestedServletException;

@SpringBootTest
@AutoConfigureMockMvc
class DeviceControllerTest {

    private static Process oauth;

    private static String port;

    @Resource
    private MockMvc mockMvc;

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Resource
    private RedisTemplate<String, String> redisTemplate;

    @DynamicPropertySource
    static void startOAuth(DynamicPropertyRegistry registry) throws Exception {
        // once per class: a context that fails to load asks again for each test
        if (oauth == null) {
            // The child runs on the same Java launcher as the tests; the stub path is relative to
            // the working directory.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // Port 0 picks a free port, and the C1 argument makes the server answer that phone
            // number for login code C1; no other code has a phone.
            oauth = new ProcessBuilder(java, "../stubs/OAuthStub.java", "0", "C1=13800000001")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // The printed port is kept in a static field so later calls of this hook reuse the
            // running process.
            port = new BufferedReader(new InputStreamReader(oauth.getInputStream())).readLine();
        }
        // Supplied lazily, so OAuthUtil's oauth.url resolves to the child's port when the context
        // is built.
        registry.add("oauth.url", () -> "http://127.0.0.1:" + port);
    }

    @AfterAll
    static void stopOAuth() {
        oauth.destroy();
    }

    @BeforeEach
    void rows() {
        // Truncating first means each test sees exactly the rows seeded here, whatever earlier
        // tests left behind.
        jdbcTemplate.execute("TRUNCATE ALARM_DEVICE, ALARM_ALARM_RECORD, VELDABEX_BUTANE_INFO");
        // GAS001 and GAS002 share one SIM number, which both the phone filter and the shop count
        // depend on.
        device("GAS001", "市场路1号(幸福餐馆)", "13800000001", 30, 1);
        device("GAS002", "河畔路2号（清风茶楼）", "13800000001", 30, 1);
        device("GAS003", "", "13900000003", 30, 1);
        device("GAS004", "", "13900000004", 30, 0);
        device("GAS005", "", "13900000005", 31, 1);
        // GAS001 alarming, GAS002 offline (its newest code is 1), GAS003 normal (its only record is inactive)
        record("GAS001", 0, "2026-01-02 10:00:00", 1, "可燃气体探测器");
        record("GAS002", 0, "2026-01-01 10:00:00", 1, "可燃气体探测器");
        record("GAS002", 1, "2026-01-01 11:00:00", 1, "可燃气体探测器");
        record("GAS003", 0, "2026-01-03 10:00:00", 0, "可燃气体探测器");
        record("GAS005", 0, "2026-01-02 12:00:00", 1, "其他探测器");
        // Logtimes are inserted out of order, so the newest-first check proves the endpoint sorts
        // rather than returning insertion order.
        for (String logtime : new String[]{"2026-01-01 10:00:00", "2026-01-01 12:00:00", "2026-01-01 11:00:00"}) {
            jdbcTemplate.update("INSERT INTO VELDABEX_BUTANE_INFO (DEVCODE, STATUS, LOGTIME) VALUES ('GAS001', '0', ?::timestamp)", logtime);
        }
        // This reading belongs to another device, so the devCode filter must keep GAS001's total
        // at 3.
        jdbcTemplate.update("INSERT INTO VELDABEX_BUTANE_INFO (DEVCODE, STATUS, LOGTIME) VALUES ('GAS002', '0', '2026-01-01 13:00:00')");
    }

    /**
     * The device name is set to devCode as well.
     */
    private void device(String devCode, String factory, String simid, int type, int active) {
        jdbcTemplate.update("INSERT INTO ALARM_DEVICE (DEVCODE, DEVNAME, FACTORY, SIMID, DEVICETYPE_ID, ACTIVE) VALUES (?, ?, ?, ?, ?, ?)",
                devCode, devCode, factory, simid, type, active);
    }

    private void record(String devCode, int recordCode, String recordDate, int active, String typeName) {
        jdbcTemplate.update("INSERT INTO ALARM_ALARM_RECORD (DEVICE_CODE, DEVICE_TYPE_NAME, RECORDCODE, RECORDDATE, ACTIVE) VALUES (?, ?, ?, ?::timestamp, ?)",
                devCode, typeName, recordCode, recordDate, active);
    }

    private ResultActions call(String url) throws Exception {
        return mockMvc.perform(get("/veldabex/" + url));
    }

    @Test
    void getDevicesPagesSplitsFactoryAndWordsStatus() throws Exception {
        // Page 1 of size 2 holds the first two of the three devices. FACTORY is split at an ASCII
        // or full-width opening bracket into position (the text before it) and doorName (the text
        // inside it). The newest record code becomes a status word.
        call("getDevices?pageNo=1&pageSize=2")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records[*].devCode", contains("GAS001", "GAS002")))
                .andExpect(jsonPath("$.data.records[*].status", contains("报警", "离线")))
                .andExpect(jsonPath("$.data.records[*].position", contains("市场路1号", "河畔路2号")))
                .andExpect(jsonPath("$.data.records[*].doorName", contains("幸福餐馆", "清风茶楼")));
        call("getDevices?pageNo=2&pageSize=2")
                .andExpect(jsonPath("$.data.records[*].devCode", contains("GAS003")))
                .andExpect(jsonPath("$.data.records[*].status", contains("正常")));
    }

    @Test
    void getDevicesFiltersByPhoneDevCodeShopAndType() throws Exception {
        // Phone and devCode match parts of SIMID and DEVCODE, and shop matches within FACTORY.
        // Types 1, 2 and 3 select the alarming, offline and normal device respectively.
        call("getDevices?phone=1380").andExpect(jsonPath("$.data.records[*].devCode", contains("GAS001", "GAS002")));
        call("getDevices?devCode=003").andExpect(jsonPath("$.data.records[*].devCode", contains("GAS003")));
        call("getDevices?shop=清风").andExpect(jsonPath("$.data.records[*].devCode", contains("GAS002")));
        call("getDevices?type=1").andExpect(jsonPath("$.data.records[*].devCode", contains("GAS001")));
        call("getDevices?type=2").andExpect(jsonPath("$.data.records[*].devCode", contains("GAS002")));
        call("getDevices?type=3").andExpect(jsonPath("$.data.records[*].devCode", contains("GAS003")));
        // Empty parameters act as no filter, leaving all three devices.
        call("getDevices?phone=&devCode=&shop=&type=").andExpect(jsonPath("$.data.total").value(3));
    }

    @Test
    void getDatasPagesOneDeviceNewestFirst() throws Exception {
        // Only GAS001's three readings count; page 1 of size 2 holds the 12:00 reading and then
        // the 11:00 one.
        call("getDatas?devCode=GAS001&pageSize=2")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records[*].logtimeStr", contains("2026-01-01 12:00:00", "2026-01-01 11:00:00")));
    }

    @Test
    void getAlarmRecordsKeepsGasAlarmsBetweenTheTimes() throws Exception {
        // Inside the window, GAS002's later record carries code 1 and GAS005's comes from another
        // detector type, while GAS003's falls after endTime, leaving only GAS001's. The message
        // joins FACTORY, the detector type name and the device code.
        call("getAlarmRecords?begTime=2026-01-01 10:30:00&endTime=2026-01-03 00:00:00")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].recorddateStr").value("2026-01-02 10:00:00"))
                .andExpect(jsonPath("$.data.records[0].alarmMsg").value("位于市场路1号(幸福餐馆)的可燃气体探测器GAS001发生报警!"));
    }

    @Test
    void getAlarmRecordsRefusesAMalformedBegTime() {
        // The test expects the parse failure to come out of MockMvc as a NestedServletException,
        // the wrapper for an exception the request did not handle.
        assertThrows(NestedServletException.class, () -> call("getAlarmRecords?begTime=yesterday&endTime=2026-01-01 00:00:00"));
    }

    @Test
    void getIndexCountsDevicesAlarmsOfflineAndOnline() throws Exception {
        // Of the three devices, one is alarming and one offline; onCount 2 equals devCount 3 minus
        // offCount 1, so an alarming device counts as online.
        call("getIndex")
                .andExpect(jsonPath("$.data.devCount").value(3))
                .andExpect(jsonPath("$.data.alarmCount").value(1))
                .andExpect(jsonPath("$.data.offCount").value(1))
                .andExpect(jsonPath("$.data.onCount").value(2));
    }

    @Test
    void getShopsCountsDistinctSimIds() throws Exception {
        // The three counted devices use two distinct SIM numbers, because GAS001 and GAS002 share
        // one.
        call("getShops").andExpect(jsonPath("$.data").value(2));
    }

    @Test
    void getTokenAnswersThePhoneOfTheLoginCode() throws Exception {
        // Deleting C1 first lets the check below see only what this call wrote to Redis.
        redisTemplate.delete("C1");
        call("getToken?code=C1&isAdmin=false").andExpect(jsonPath("$.data").value("13800000001"));
        assertFalse(redisTemplate.opsForValue().get("C1").isEmpty());
        // The admin app resolves the same code to the same phone, because the server maps codes to
        // phones without regard to the app.
        call("getToken?code=C1&isAdmin=true").andExpect(jsonPath("$.data").value("13800000001"));
        // An unknown code yields an empty string, which matches getPhone's default when the answer
        // has no phone.
        call("getToken?code=C9&isAdmin=false").andExpect(jsonPath("$.data").value(""));
    }
}
