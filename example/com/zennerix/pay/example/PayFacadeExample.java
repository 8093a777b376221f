/*
 * Starts a non-web Spring Boot context whose Feign clients from com.zennerix.pay.facade reach
 * pay-service through the simple discovery client. It then runs one order and one transfer through
 * those clients and prints each answer. The order calls share the orderId set by the first call,
 * so pay has to come first: it registers the order, and the forwarded callback, the read-back and
 * the refund all name that order.
 */
package com.zennerix.pay.example;

import com.zennerix.pay.facade.NotifyService;
import com.zennerix.pay.facade.OrderService;
import com.zennerix.pay.facade.PayService;
import com.zennerix.pay.facade.TransferService;
import com.zennerix.pay.facade.constants.PayConstants;
import com.zennerix.pay.facade.constants.TransferConstants;
import com.zennerix.pay.facade.enums.OrderStatusEnum;
import com.zennerix.pay.facade.model.Order;
import com.zennerix.pay.facade.model.OrderCallbackResult;
import com.zennerix.pay.facade.model.TransferDTO;

import java.math.BigDecimal;
import java.util.UUID;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A caller of pay-service, found through Spring Cloud's simple discovery client at
 * http://localhost:8080 unless --pay-service.port says otherwise: pays an order, forwards its
 * WeChat pay callback, reads it back, refunds it, makes a transfer and reads the account.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.zennerix.pay.facade")
public class PayFacadeExample {

    public static void main(String[] args) throws Exception {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(PayFacadeExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.main.allow-bean-definition-overriding=true",
                        "spring.cloud.discovery.client.simple.instances.pay-service[0].uri="
                                + "http://localhost:${pay-service.port:8080}")
                .run(args)) {
            Order order = new Order();
            // A random UUID gives each run a new order, so repeated runs never reuse an orderId
            // that the service already holds.
            order.setOrderId(UUID.randomUUID().toString());
            order.setPayType(PayConstants.WEIXIN);
            // Building the amount from a string keeps the exact value and scale 9.90, which a
            // double literal would not.
            order.setAmount(new BigDecimal("9.90"));
            System.out.println("pay: " + context.getBean(PayService.class).pay(order));

            // The caller forwards the callback already mapped to an OrderCallbackResult, so it
            // passes the byte status code of SUCCESS_PAY rather than a raw channel message.
            OrderCallbackResult paid = new OrderCallbackResult();
            paid.setOrderId(order.getOrderId());
            paid.setStatus(OrderStatusEnum.SUCCESS_PAY.getStatus());
            System.out.println("wxPayNotify: " + context.getBean(NotifyService.class).wxPayNotify(paid));
            System.out.println("findOrder: " + context.getBean(OrderService.class).findOrder(order.getOrderId()));
            System.out.println("refund: " + context.getBean(PayService.class).refund(order));

            // The transfer is independent of the order above; it only needs the same running
            // context.
            TransferDTO transfer = new TransferDTO();
            transfer.setAccount("payee@example.com");
            transfer.setAmount(new BigDecimal("25.00"));
            transfer.setType(TransferConstants.ACTIVITY);
            TransferService transfers = context.getBean(TransferService.class);
            System.out.println("transfer: " + transfers.transfer(transfer));
            // The account is read after the transfer, so the printed balance already reflects it.
            System.out.println("queryAccount: " + transfers.queryAccount());
        }
    }
}
