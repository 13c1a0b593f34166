/*
 * Drives each domain service bean from the admin application against MariaDB, with no web server.
 * Each test scopes its rows by a random task type or by codes and names carrying the RUN suffix,
 * so existing data doesn't change counts or order. Results are read back through the services' own
 * detail, list and page methods. JdbcTemplate queries check columns the services don't return,
 * such as accumulated counts and the logical-delete flag. Several tests sleep one second between
 * inserts because create_date ordering depends on whole-second timestamps.
 */
package com.quatatec.task.center.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.quatatec.task.center.domain.model.dto.MbrIntegralBatchTaskDetailListRequestDTO;
import com.quatatec.task.center.domain.model.entity.BatchTaskPO;
import com.quatatec.task.center.domain.model.entity.BatchTaskRecordPO;
import com.quatatec.task.center.domain.model.entity.CouponManualCouponPO;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchDetailPO;
import com.quatatec.task.center.domain.model.entity.MbrIntegralBatchPO;
import com.quatatec.task.center.domain.model.entity.WrbkMembersDowngradeResultsPO;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordDetailPO;
import com.quatatec.task.center.domain.model.entity.XxlJobRecordPO;
import com.quatatec.task.center.domain.service.IBatchTaskRecordService;
import com.quatatec.task.center.domain.service.IBatchTaskService;
import com.quatatec.task.center.domain.service.ICouponManualCouponService;
import com.quatatec.task.center.domain.service.ICouponManualService;
import com.quatatec.task.center.domain.service.IMbrIntegralBatchDetailService;
import com.quatatec.task.center.domain.service.IMbrIntegralBatchService;
import com.quatatec.task.center.domain.service.IWrbkMembersDowngradeResultsService;
import com.quatatec.task.center.domain.service.IXxlJobRecordDetailService;
import com.quatatec.task.center.domain.service.IXxlJobRecordService;
import com.quatatec.task.center.feign.model.bo.BatchTaskAddRequestDTO;
import com.quatatec.task.center.feign.model.bo.CouponManualAddRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualCouponAddRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualListRequestParam;
import com.quatatec.task.center.feign.model.bo.CouponManualUpdateStatusRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskDetailRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralAddBatchTaskRequestParam;
import com.quatatec.task.center.feign.model.bo.MbrIntegralBatchTaskListRequestParam;
import com.quatatec.task.center.feign.model.vo.CouponManualListResponse;
import com.quatatec.utils.responseinfo.ResponseData;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The domain services as Spring creates them, against MariaDB.
 */
@SpringBootTest(classes = TaskCenterAdminApplication.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
@ActiveProfiles("admin")
class DomainServicesTest {

    /**
     * Eight characters of a random UUID, appended to codes and names so filters by name fragment
     * match only this run's rows.
     */
    private static final String RUN = UUID.randomUUID().toString().substring(0, 8);

    @Autowired
    private IBatchTaskService batchTaskService;
    @Autowired
    private IBatchTaskRecordService batchTaskRecordService;
    @Autowired
    private ICouponManualService couponManualService;
    @Autowired
    private ICouponManualCouponService couponManualCouponService;
    @Autowired
    private IMbrIntegralBatchService mbrIntegralBatchService;
    @Autowired
    private IMbrIntegralBatchDetailService mbrIntegralBatchDetailService;
    @Autowired
    private IWrbkMembersDowngradeResultsService downgradeResultsService;
    @Autowired
    private IXxlJobRecordService xxlJobRecordService;
    @Autowired
    private IXxlJobRecordDetailService xxlJobRecordDetailService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void batchTasksAddPageAndUpdateStatus() throws Exception {
        // A random type from 1000 up gives this test its own set of batch tasks, so page(taskType,
        // ...) counts only the two added here.
        int taskType = ThreadLocalRandom.current().nextInt(1000, Integer.MAX_VALUE);
        String first = batchTaskService.add(BatchTaskAddRequestDTO.builder().taskName("first").taskType(taskType).build());
        Thread.sleep(1000); // create_date holds whole seconds
        String second = batchTaskService.add(BatchTaskAddRequestDTO.builder().taskName("second").taskType(taskType).build());
        // New tasks have status 1, so the status-1 page holds both. Passing "desc" sorts newest
        // first, while null sorts oldest first.
        assertEquals(List.of(second, first), codes(batchTaskService.page(taskType, 1, 1, 10, "desc")));
        assertEquals(List.of(first, second), codes(batchTaskService.page(taskType, null, 1, 10, null)));
        // With page size 1, only one record comes back, but the total still counts both tasks.
        assertEquals(1, batchTaskService.page(taskType, null, 1, 1, null).getRecords().size());
        assertEquals(2, batchTaskService.page(taskType, null, 1, 1, null).getTotal());
        // After first moves to status 5, the status-5 page holds only first.
        assertTrue(batchTaskService.updateStatus(first, 5));
        assertEquals(List.of(first), codes(batchTaskService.page(taskType, 5, 1, 10, null)));
    }

    @Test
    void batchTaskRecordsDetailKeysetPageAndUpdateStatus() {
        // Three records b1, b2 and b3 start with status 0. Paging status 0 above b1's id returns
        // the ids strictly greater than it, in order: b2 then b3.
        String batchTaskCode = "batch" + RUN;
        for (int i = 1; i <= 3; i++) {
            BatchTaskRecordPO record = new BatchTaskRecordPO();
            record.setBatchTaskCode(batchTaskCode);
            record.setBusinessCode("b" + i);
            batchTaskRecordService.save(record);
        }
        BatchTaskRecordPO first = batchTaskRecordService.detail(batchTaskCode, "b1");
        assertEquals(0, first.getStatus());
        IPage<BatchTaskRecordPO> page = batchTaskRecordService.page(batchTaskCode, 0, first.getId(), 1, 10);
        assertEquals(List.of("b2", "b3"), page.getRecords().stream().map(BatchTaskRecordPO::getBusinessCode).collect(Collectors.toList()));
        // The first change to status 2 reports true and stores the fail detail. Repeating status 2
        // with a null detail reports false, and the stored detail stays 失败. That leaves b3 as the
        // only status-0 record above b1.
        assertTrue(batchTaskRecordService.updateStatus(batchTaskCode, "b2", 2, "失败"));
        assertFalse(batchTaskRecordService.updateStatus(batchTaskCode, "b2", 2, null));
        assertEquals("失败", batchTaskRecordService.detail(batchTaskCode, "b2").getFailDetail());
        assertEquals(1, batchTaskRecordService.page(batchTaskCode, 0, first.getId(), 1, 10).getTotal());
    }

    @Test
    void couponManualTasksAddDetailUpdateAndRefuseADuplicateName() {
        // Adding the same task name twice returns code -1 with the duplicate-name message, and no
        // second task is added. A new task starts in status 15.
        CouponManualAddRequestParam param = CouponManualAddRequestParam.builder().taskName("发券" + RUN).couponType(0)
                .sendTime(LocalDateTime.now()).userCode("u1").build();
        ResponseData<String> added = couponManualService.add(param);
        assertEquals(0, added.getCode());
        ResponseData<String> duplicate = couponManualService.add(param);
        assertEquals(-1, duplicate.getCode());
        assertEquals("任务名称已存在", duplicate.getMessage());
        assertEquals(15, couponManualService.detail(added.getData()).getTaskStatus());
        // The first update sets status 25, memberCount 8, successCount 3 and failCount 1. The
        // second sends status 30 and successCount 2. Afterwards the status is 30 and memberCount
        // is still 8, success_count adds up to 3 + 2 = 5, and fail_count stays 1 because it was
        // null.
        assertTrue(couponManualService.updateStatus(CouponManualUpdateStatusRequestParam.builder()
                .couponManualCode(added.getData()).taskStatus(25).memberCount(8).successCount(3).failCount(1).build()));
        assertTrue(couponManualService.updateStatus(CouponManualUpdateStatusRequestParam.builder()
                .couponManualCode(added.getData()).taskStatus(30).successCount(2).build()));
        assertEquals(30, couponManualService.detail(added.getData()).getTaskStatus());
        assertEquals(8, couponManualService.detail(added.getData()).getMemberCount());
        assertEquals(Map.of("success_count", 5, "fail_count", 1),
                jdbc.queryForMap("SELECT success_count, fail_count FROM t_coupon_manual WHERE coupon_manual_code = ?", added.getData()));
    }

    @Test
    void couponsAddListAndDeleteLogically() {
        String manualCode = "manual" + RUN;
        couponManualCouponService.add(CouponManualCouponAddRequestParam.builder().couponManualCode(manualCode).couponDefinitionCode("c1").build());
        couponManualCouponService.add(CouponManualCouponAddRequestParam.builder().couponManualCode(manualCode).couponDefinitionCode("c2").build());
        // Takes the first listed coupon (c1) before deleting it, to keep its code for the direct
        // row check below.
        CouponManualCouponPO deleted = couponManualCouponService.list(manualCode).get(0);
        assertTrue(couponManualCouponService.delete(manualCode, "c1"));
        assertEquals(List.of("c2"), couponManualCouponService.list(manualCode).stream()
                .map(CouponManualCouponPO::getCouponDefinitionCode).collect(Collectors.toList()));
        // Delete keeps the row and sets valid to 0, and list leaves out rows marked that way.
        assertEquals(0, jdbc.queryForObject("SELECT valid FROM t_coupon_manual_coupon WHERE coupon_manual_coupon_code = ?",
                Integer.class, deleted.getCouponManualCouponCode()));
    }

    @Test
    void couponManualListJoinsCouponsFiltersAndPagesNewestFirst() throws Exception {
        // older has coupon type 0 and no user name. newer, added a second later, has type 110, a
        // user name, and three coupons, of which d3 is then deleted.
        String older = couponManualService.add(CouponManualAddRequestParam.builder().taskName("列表" + RUN + "a").couponType(0).build()).getData();
        Thread.sleep(1000); // create_date holds whole seconds
        String newer = couponManualService.add(CouponManualAddRequestParam.builder().taskName("列表" + RUN + "b").couponType(110)
                .userName("运营").build()).getData();
        couponManualCouponService.add(CouponManualCouponAddRequestParam.builder().couponManualCode(newer).couponDefinitionCode("d1" + RUN).couponDefinitionName("满减").build());
        couponManualCouponService.add(CouponManualCouponAddRequestParam.builder().couponManualCode(newer).couponDefinitionCode("d2" + RUN).couponDefinitionName("折扣").build());
        couponManualCouponService.add(CouponManualCouponAddRequestParam.builder().couponManualCode(newer).couponDefinitionCode("d3" + RUN).couponDefinitionName("删除").build());
        couponManualCouponService.delete(newer, "d3" + RUN);

        CouponManualListRequestParam param = new CouponManualListRequestParam();
        param.setTaskName("列表" + RUN);
        param.setPageSize(1);
        // The name filter matches both tasks, and page size 1 returns only the newest. Its coupon
        // names and codes come back comma-joined in insertion order, without the deleted d3.
        IPage<CouponManualListResponse> page = couponManualService.list(param);
        assertEquals(2, page.getTotal());
        CouponManualListResponse row = page.getRecords().get(0);
        assertEquals(newer, row.getCouponManualCode());
        assertEquals("满减,折扣", row.getCouponDefinitionNameList());
        assertEquals("d1" + RUN + ",d2" + RUN, row.getCouponDefinitionCodeList());

        param.setPageSize(10);
        assertEquals(List.of(newer, older), manualCodes(param));
        // Each filter alone picks its task: a live coupon code, a coupon name combined with the
        // name fragment, and the creator name. The deleted coupon code d3 matches nothing. The
        // task code combined with status 15 and type 0 matches only older.
        assertEquals(List.of(newer), manualCodes(CouponManualListRequestParam.builder().couponDefinitionCode("d2" + RUN).pageNum(1).pageSize(10).build()));
        assertEquals(List.of(newer), manualCodes(CouponManualListRequestParam.builder().taskName(RUN).couponDefinitionName("满减").pageNum(1).pageSize(10).build()));
        assertEquals(List.of(), manualCodes(CouponManualListRequestParam.builder().couponDefinitionCode("d3" + RUN).pageNum(1).pageSize(10).build()));
        assertEquals(List.of(older), manualCodes(CouponManualListRequestParam.builder().couponManualCode(older).taskStatus(15).couponType(0).pageNum(1).pageSize(10).build()));
        assertEquals(List.of(newer), manualCodes(CouponManualListRequestParam.builder().taskName(RUN).createUserName("运营").pageNum(1).pageSize(10).build()));
        LocalDateTime created = couponManualService.detail(newer).getCreateDate();
        // A window with start and end both equal to newer's create date matches newer, so both
        // bounds include the timestamp. Ending one second earlier leaves only older.
        assertEquals(List.of(newer), manualCodes(CouponManualListRequestParam.builder().taskName(RUN).createDateStart(created).createDateEnd(created).pageNum(1).pageSize(10).build()));
        assertEquals(List.of(older), manualCodes(CouponManualListRequestParam.builder().taskName(RUN).createDateEnd(created.minusSeconds(1)).pageNum(1).pageSize(10).build()));
    }

    @Test
    void integralBatchesAddAccumulateCountsAndListByNameAndWindow() {
        MbrIntegralAddBatchTaskRequestParam param = new MbrIntegralAddBatchTaskRequestParam();
        param.setTaskName("积分" + RUN);
        // updateStatus overwrites the status and adds to the counts. Starting from (1, 10, 1) and
        // applying (0, 5, null) gives status 0, success 10 + 5 = 15, and fail 1 unchanged.
        String code = mbrIntegralBatchService.add(param);
        assertTrue(mbrIntegralBatchService.updateStatus(code, 1, 10, 1));
        assertTrue(mbrIntegralBatchService.updateStatus(code, 0, 5, null));
        MbrIntegralBatchTaskListRequestParam list = new MbrIntegralBatchTaskListRequestParam();
        list.setTaskName(RUN);
        MbrIntegralBatchPO batch = mbrIntegralBatchService.list(list).getRecords().get(0);
        assertEquals(code, batch.getMbrIntegralBatchCode());
        assertEquals(0, batch.getStatus());
        assertEquals(15, batch.getSuccessCount());
        assertEquals(1, batch.getFailCount());
        // A window from the create date to one second later finds the batch. Ending exactly at the
        // create date finds none, so here the end bound excludes the timestamp.
        list.setCreateDateStart(batch.getCreateDate());
        list.setCreateDateEnd(batch.getCreateDate().plusSeconds(1));
        assertEquals(1, mbrIntegralBatchService.list(list).getTotal());
        list.setCreateDateEnd(batch.getCreateDate());
        assertEquals(0, mbrIntegralBatchService.list(list).getTotal());
    }

    @Test
    void integralDetailsAddDetailKeysetListAndUpdateStatus() {
        String batchCode = "integral" + RUN;
        // Only card1 gets changeIntegral 5. add returns the detail code that detail(batch, card)
        // later reports.
        String first = mbrIntegralBatchDetailService.add(MbrIntegralAddBatchTaskDetailRequestParam.builder().mbrIntegralBatchCode(batchCode).cardNo("card1").changeIntegral(5).build());
        mbrIntegralBatchDetailService.add(MbrIntegralAddBatchTaskDetailRequestParam.builder().mbrIntegralBatchCode(batchCode).cardNo("card2").build());
        mbrIntegralBatchDetailService.add(MbrIntegralAddBatchTaskDetailRequestParam.builder().mbrIntegralBatchCode(batchCode).cardNo("card3").build());
        MbrIntegralBatchDetailPO detail = mbrIntegralBatchDetailService.detail(batchCode, "card1");
        assertEquals(first, detail.getMbrIntegralBatchCodeDetail());
        assertEquals(5, detail.getChangeIntegral());

        MbrIntegralBatchTaskDetailListRequestDTO dto = new MbrIntegralBatchTaskDetailListRequestDTO();
        dto.setMbrIntegralBatchCode(batchCode);
        dto.setPageNum(1);
        dto.setPageSize(10);
        // Without minId, the list runs newest first: card3, card2, card1. With minId set to
        // card1's id, it returns only larger ids in ascending order: card2, card3.
        assertEquals(List.of("card3", "card2", "card1"), cards(mbrIntegralBatchDetailService.list(dto)));
        dto.setMinId(detail.getId());
        assertEquals(List.of("card2", "card3"), cards(mbrIntegralBatchDetailService.list(dto)));

        // Setting status 2 with a reason reports true, and repeating it with a null reason reports
        // false. The status filter then finds only card1, and the card number filter finds only
        // card2.
        assertTrue(mbrIntegralBatchDetailService.updateStatus(first, 2, "卡号无效"));
        assertFalse(mbrIntegralBatchDetailService.updateStatus(first, 2, null));
        dto.setMinId(null);
        dto.setStatus(2);
        assertEquals(List.of("card1"), cards(mbrIntegralBatchDetailService.list(dto)));
        dto.setStatus(null);
        dto.setCardNo("card2");
        assertEquals(List.of("card2"), cards(mbrIntegralBatchDetailService.list(dto)));
    }

    @Test
    void downgradeResultsKeysetPageAboveMinIdWithTheStatus() {
        // save fills in each generated id. The conditional keeps the first one, so minId is the
        // first record's id.
        long minId = 0;
        for (int status : new int[]{1, 1, 2, 1}) {
            WrbkMembersDowngradeResultsPO result = new WrbkMembersDowngradeResultsPO();
            result.setMbrMembersCode(RUN + status);
            result.setDowngradeStatus(status);
            downgradeResultsService.save(result);
            minId = minId == 0 ? result.getId() : minId;
        }
        // Statuses 1, 1, 2, 1 leave two status-1 rows above minId (the second and fourth saves),
        // so the total is 2 even with page size 1. From the first of those, one status-1 row
        // remains. The single status-2 row is also above minId.
        IPage<WrbkMembersDowngradeResultsPO> page = downgradeResultsService.list(minId, 1, 1);
        assertEquals(2, page.getTotal());
        WrbkMembersDowngradeResultsPO next = page.getRecords().get(0);
        assertTrue(next.getId() > minId);
        assertEquals(1, downgradeResultsService.list(next.getId(), 1, 10).getTotal());
        assertEquals(1, downgradeResultsService.list(minId, 2, 10).getTotal());
    }

    @Test
    void jobRecordsCountTodosAndMoveHandledOutOfThePlan() {
        String code = "job" + RUN;
        // The record starts with a plan count of 100.
        assertTrue(xxlJobRecordService.saveXxlJobRecord(code, "handler", 100, 0));
        xxlJobRecordService.updateHandleTodoCount(code, 4);
        xxlJobRecordService.updateHandleTodoCount(code, 6);
        // Recording 7 successes and 3 failures also takes them off the plan: 100 - 7 - 3 = 90.
        assertTrue(xxlJobRecordService.updateHandleCount(code, 7, 3));
        XxlJobRecordPO record = xxlJobRecordService.lambdaQuery().eq(XxlJobRecordPO::getXxlJobRecordCode, code).one();
        assertEquals(10, record.getHandleTodoCount());
        assertEquals(90, record.getPlanHandleCount());
        assertEquals(7, record.getHandleSucessCount());
        assertEquals(3, record.getHandleFailCount());
    }

    @Test
    void jobRecordDetailsHandleStatusFollowsTheResponseCode() {
        String code = "jobDetail" + RUN;
        // A response built from data alone counts as handled, and a response with code -1 as not
        // handled. The first call stores its parameter list serialized as the JSON array ["p"];
        // the second passes null parameters. Reading back in ascending id order puts the first
        // save at index 0.
        assertTrue(xxlJobRecordDetailService.saveXxlJobRecordDetail(code, List.of("p"), new ResponseData<>("ok")));
        assertTrue(xxlJobRecordDetailService.saveXxlJobRecordDetail(code, null, new ResponseData<>(-1, "失败")));
        List<XxlJobRecordDetailPO> details = xxlJobRecordDetailService.lambdaQuery().eq(XxlJobRecordDetailPO::getXxlJobRecordCode, code)
                .orderByAsc(XxlJobRecordDetailPO::getId).list();
        assertTrue(details.get(0).getHandleStatus());
        assertEquals("[\"p\"]", details.get(0).getHandleParam());
        assertNotNull(details.get(0).getHandleResponse());
        assertFalse(details.get(1).getHandleStatus());
        assertEquals(-1, details.get(1).getHandleCode());
        assertEquals("失败", details.get(1).getHandleMsg());
    }

    /**
     * Keeps the page's record order, so the callers' list comparisons check sorting as well as
     * membership.
     */
    private static List<String> codes(IPage<BatchTaskPO> page) {
        return page.getRecords().stream().map(BatchTaskPO::getBatchTaskCode).collect(Collectors.toList());
    }

    /**
     * Runs the coupon-manual list with the given filters and keeps only the task codes, in page
     * order.
     */
    private List<String> manualCodes(CouponManualListRequestParam param) {
        return couponManualService.list(param).getRecords().stream().map(CouponManualListResponse::getCouponManualCode).collect(Collectors.toList());
    }

    /**
     * Card numbers in page order, so the keyset and sort checks compare exact sequences.
     */
    private static List<String> cards(IPage<MbrIntegralBatchDetailPO> page) {
        return page.getRecords().stream().map(MbrIntegralBatchDetailPO::getCardNo).collect(Collectors.toList());
    }
}
