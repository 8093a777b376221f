/*
 * Runs each facade job through the Feign clients that PayFacadeExample declares, against a
 * pay-service application started in the same JVM on a free port. That service is created once by
 * the static property hook, shared by every test and closed after all of them. Most order tests
 * start from paid(), which registers an order and forwards a successful pay callback, so later
 * steps start in SUCCESS_PAY. Each test makes its own random order and transfer numbers so that
 * tests sharing the service do not see each other's orders.
 */
package com.zennerix.pay.facade;

import static com.zennerix.pay.facade.enums.OrderStatusEnum.CLOSE_PAY;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.FAIL_REFUND;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.REFUNDING;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.SUCCESS_PAY;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.SUCCESS_REFUND;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.WAIT_PAY;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zennerix.pay.example.PayFacadeExample;
import com.zennerix.pay.facade.constants.PayConstants;
import com.zennerix.pay.facade.constants.TransferConstants;
import com.zennerix.pay.facade.enums.TransferStatusEnum;
import com.zennerix.pay.facade.model.NotificationParseDto;
import com.zennerix.pay.facade.model.Order;
import com.zennerix.pay.facade.model.OrderCallbackResult;
import com.zennerix.pay.facade.model.TransferDTO;
import com.zennerix.pay.facade.model.TransferOrderBean;
import com.zennerix.pay.facade.model.TransferWechatCancelDTO;
import com.zennerix.pay.facade.model.TransferWechatDTO;
import com.zennerix.pay.facade.model.TransferWechatQueryDTO;
import com.zennerix.pay.stub.PayServiceStandIn;

import feign.FeignException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Each job through the facade clients, wired as the example caller wires them, against the
 * stand-in pay-service started on a free port.
 */
@SpringBootTest(classes = PayFacadeExample.class, webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = "spring.main.allow-bean-definition-overriding=true")
class PayFacadeJobsTest {

    /**
     * This is the same second-precision pattern that the service uses for createTime, so the
     * test's time windows compare directly with stored transfers.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static ConfigurableApplicationContext payService;

    @Autowired
    private PayService pay;
    @Autowired
    private OrderService orders;
    @Autowired
    private NotifyService notify;
    @Autowired
    private PayComplaintService complaints;
    @Autowired
    private PayConfigFacadeService configs;
    @Autowired
    private TransferService transfers;
    @Autowired
    private TransferSchedulerService scheduler;
    @Autowired
    private WechatFacadeService wechat;

    @DynamicPropertySource
    static void payService(DynamicPropertyRegistry registry) {
        // Port 0 lets the server pick a free port. The real port is read back afterwards from
        // local.server.port.
        payService = new SpringApplicationBuilder(PayServiceStandIn.class).run("--server.port=0");
        // @SpringBootTest does not run the example's main, so this registry entry is the only
        // place the pay-service URI comes from. The supplier is evaluated lazily, after the
        // service has started.
        registry.add("spring.cloud.discovery.client.simple.instances.pay-service[0].uri",
                () -> "http://localhost:" + payService.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stop() {
        payService.close();
    }

    private Order paid(byte payType) throws Exception {
        Order order = new Order();
        order.setOrderId(UUID.randomUUID().toString());
        order.setPayType(payType);
        order.setAmount(new BigDecimal("12.50"));
        // The expected answer is payType:orderId:amount. With orderId "abc", the answer is the
        // payType byte's decimal value followed by ":abc:12.50"; the scale of "12.50" is kept in
        // the output.
        assertThat(pay.pay(order)).isEqualTo(payType + ":" + order.getOrderId() + ":12.50");
        // "true" means the service accepted the move to SUCCESS_PAY, so every order returned from
        // here is already paid.
        assertThat(notify.wxPayNotify(callback(order.getOrderId(), SUCCESS_PAY.getStatus()))).isEqualTo("true");
        return order;
    }

    private static OrderCallbackResult callback(String orderId, Byte status) {
        OrderCallbackResult result = new OrderCallbackResult();
        result.setOrderId(orderId);
        result.setStatus(status);
        return result;
    }

    @Test
    void payAndClose() throws Exception {
        // This order has no payType or amount; pay still registers it as WAIT_PAY. query changes
        // nothing here, so close is what moves the order to CLOSE_PAY.
        Order open = new Order();
        open.setOrderId(UUID.randomUUID().toString());
        pay.pay(open);
        pay.query(open);
        pay.close(open);
        assertThat(orders.findByOrder(open)).isEqualTo(CLOSE_PAY.getStatus());

        Order paid = paid(PayConstants.ALIPAY);
        // A paid order cannot be closed, so close is refused and the status stays SUCCESS_PAY.
        pay.close(paid);
        assertThat(orders.findByOrder(paid)).isEqualTo(SUCCESS_PAY.getStatus());
    }

    @Test
    void statusAndOrderReadBack() throws Exception {
        Order order = paid(PayConstants.WEIXIN);
        // The call is made only to show that it leaves the paid status untouched.
        orders.queryResults();
        assertThat(orders.findByOrderNum(order.getOrderId())).isEqualTo(SUCCESS_PAY.getStatus());
        // isEqualByComparingTo ignores scale, so 12.5 and 12.50 both pass.
        assertThat(orders.findOrder(order.getOrderId()).getAmount()).isEqualByComparingTo("12.50");
        // An unknown id is answered with null by both reads, not with an error.
        assertThat(orders.findOrder("unknown")).isNull();
        assertThat(orders.findByOrderNum("unknown")).isNull();
    }

    @Test
    void payAndRefundCallbacks() throws Exception {
        Order order = paid(PayConstants.WEIXIN);
        // Moving a paid order back to WAIT_PAY is refused, and the refusal comes back as the
        // string "false".
        assertThat(notify.wxPayNotify(callback(order.getOrderId(), WAIT_PAY.getStatus()))).isEqualTo("false");
        // The refund answer carries the order's status after the request, here REFUNDING.
        assertThat(pay.refund(order).getStatus()).isEqualTo(REFUNDING.getStatus());
        pay.refundQuery(order);
        // The following steps depend on their order: REFUNDING goes to FAIL_REFUND, aliNotify
        // moves it back to REFUNDING (it returns nothing, so it is not asserted), and only then is
        // SUCCESS_REFUND accepted.
        assertThat(notify.wxRefundNotify(callback(order.getOrderId(), FAIL_REFUND.getStatus()))).isEqualTo("true");
        notify.aliNotify(callback(order.getOrderId(), REFUNDING.getStatus()));
        assertThat(notify.wxRefundNotify(callback(order.getOrderId(), SUCCESS_REFUND.getStatus()))).isEqualTo("true");
        // A second refund cannot leave SUCCESS_REFUND, so the reported status stays
        // SUCCESS_REFUND.
        assertThat(pay.refund(order).getStatus()).isEqualTo(SUCCESS_REFUND.getStatus());

        // bid "1" selects config id 1, which holds the private key, and "2" selects id 2, which
        // holds the WeChat key. Both expected strings are the service's default property values.
        assertThat(notify.pk("1")).isEqualTo("stand-in-private-key");
        assertThat(notify.wxKey("2")).isEqualTo("stand-in-wx-key");
    }

    @Test
    void complaintNotifications() {
        NotificationParseDto complaint = new NotificationParseDto();
        complaint.setBody("{\"complaint_id\":\"c1\"}");
        // Saving with create=true has to come first; a notification for a rule that was never
        // saved is dropped.
        complaints.saveComplaintUrl(5, true);
        complaints.notify(5, complaint);
        Map<?, ?> saved = (Map<?, ?>) complaints.queryComplaintUrl(5);
        // The URL is built from the current request's context path, so only its suffix is fixed.
        assertThat((String) saved.get("url")).endsWith("/pay/complaint/notify?id=5");
        assertThat(saved.get("notifications").toString()).contains("c1");

        // Saving with create=false removes the rule together with its stored notifications, so the
        // query then gives null.
        complaints.saveComplaintUrl(5, false);
        assertThat(complaints.queryComplaintUrl(5)).isNull();
    }

    @Test
    void configByOrderId() throws Exception {
        Order order = paid(PayConstants.WEIXIN);
        // The config is chosen by the order's payType, so a WEIXIN order yields the config that
        // carries the WeChat key.
        assertThat(configs.queryByOrderId(order.getOrderId()).getWxKey()).isEqualTo("stand-in-wx-key");
    }

    @Test
    void transfersAndAccount() {
        // createTime drops fractions of a second and both bounds are inclusive, so the window
        // opens one second early and closes one second late to be sure it catches both transfers.
        String before = LocalDateTime.now().minusSeconds(1).format(TIME);
        // The starting balance is read rather than assumed, so the test does not depend on the
        // default of 1000.
        BigDecimal balance = new BigDecimal(transfers.queryAccount());
        TransferDTO transfer = new TransferDTO();
        transfer.setAccount("payee");
        transfer.setType(TransferConstants.PROMOTION);
        transfer.setAmount(new BigDecimal("40"));
        String done = transfers.transfer(transfer);
        // Asking for the full starting balance after 40 has left is refused. From 1000: the 40
        // transfer leaves 960, then 1000 exceeds 960, so it is recorded as FAIL and the balance
        // stays 960.
        transfer.setAmount(balance);
        String refused = transfers.transfer(transfer);
        assertThat(new BigDecimal(transfers.queryAccount())).isEqualByComparingTo(balance.subtract(new BigDecimal("40")));

        String after = LocalDateTime.now().plusSeconds(1).format(TIME);
        // hasSize(2) holds only while no other test makes transfers inside this window. toMap
        // would also throw on a repeated order number.
        assertThat(transfers.getOrderListFromDb(before, after).stream()
                .collect(Collectors.toMap(TransferOrderBean::getOrderNo, TransferOrderBean::getStatus)))
                .containsEntry(done, TransferStatusEnum.SUCCESS.getStatus())
                .containsEntry(refused, TransferStatusEnum.FAIL.getStatus()).hasSize(2);
        assertThat(transfers.transferCount(before, after)).isEqualTo(2);
        // A window with no transfers counts zero instead of failing.
        assertThat(transfers.transferCount("2000-01-01 00:00:00", "2000-01-02 00:00:00")).isZero();
    }

    @Test
    void wechatTransfers() throws Exception {
        // The first transfer is cancelled while still PROCESSING. The second is moved to SUCCESS
        // by the callback first, so cancelling it leaves SUCCESS in place.
        String[] outOrderNos = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        for (String outOrderNo : outOrderNos) {
            TransferWechatDTO start = new TransferWechatDTO();
            start.setOutOrderNo(outOrderNo);
            start.setBusinessType(1);
            start.setWxAppId("wx-app");
            start.setAmount(BigDecimal.ONE);
            assertThat(transfers.wechatTransfer(start).getState()).isEqualTo("PROCESSING");
        }
        // The service stores the matching enum's name as the state, which is why "SUCCESS" is
        // compared as a string below.
        notify.wxPayTransferNotify(callback(outOrderNos[1], TransferStatusEnum.SUCCESS.getStatus()));
        TransferWechatCancelDTO cancel = new TransferWechatCancelDTO();
        cancel.setOutOrderNo(outOrderNos[0]);
        assertThat(transfers.wechatTransferCancel(cancel).getState()).isEqualTo("CANCELLED");
        cancel.setOutOrderNo(outOrderNos[1]);
        assertThat(transfers.wechatTransferCancel(cancel).getState()).isEqualTo("SUCCESS");

        TransferWechatQueryDTO query = new TransferWechatQueryDTO();
        query.setOutOrderNo(outOrderNos[0]);
        query.setBusinessType(1);
        query.setWxAppId("wx-app");
        assertThat(transfers.wechatTransferQuery(query).getState()).isEqualTo("CANCELLED");
        // A wxAppId of a single space has to be answered with HTTP 400, which Feign raises as
        // FeignException.BadRequest.
        query.setWxAppId(" ");
        assertThatThrownBy(() -> transfers.wechatTransferQuery(query)).isInstanceOf(FeignException.BadRequest.class);
    }

    @Test
    void transferTasks() {
        // The first delete finds the task and answers "true"; the second finds nothing and answers
        // "false". An amount of "ten" cannot be parsed, so that submission is answered with 400.
        String taskId = scheduler.submit("2026-01-01 00:00:00", "2026-01-31 00:00:00", "100.00");
        assertThat(scheduler.deleteTask(taskId)).isEqualTo("true");
        assertThat(scheduler.deleteTask(taskId)).isEqualTo("false");
        assertThatThrownBy(() -> scheduler.submit("2026-01-01 00:00:00", "2026-01-31 00:00:00", "ten"))
                .isInstanceOf(FeignException.BadRequest.class);
    }

    @Test
    void notificationParses() throws Exception {
        Order order = new Order();
        order.setOrderId(UUID.randomUUID().toString());
        pay.pay(order);
        NotificationParseDto notification = new NotificationParseDto();
        // The body is JSON with the two OrderCallbackResult fields. Parsing applies it as a pay
        // callback, moving the fresh WAIT_PAY order to SUCCESS_PAY.
        notification.setBody("{\"orderId\":\"" + order.getOrderId() + "\",\"status\":" + SUCCESS_PAY.getStatus() + "}");
        assertThat(wechat.notificationParse(notification)).isEqualTo("true");
        assertThat(orders.findByOrder(order)).isEqualTo(SUCCESS_PAY.getStatus());
        // The same body sent to the transfer parser gives "false", because no WeChat transfer
        // carries this order id.
        assertThat(wechat.transferNotificationParse(notification)).isEqualTo("false");
    }
}
