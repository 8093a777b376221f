/*
 * Stand-in for the pay-service and its payment channels (Alipay, WeChat Pay), which can't be had
 * here. It keeps everything in memory and verifies, decrypts and settles nothing: its channels
 * answer unpaid, and only the callbacks that a caller forwards change a state.
 */
package com.zennerix.pay.stub;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennerix.pay.facade.NotifyService;
import com.zennerix.pay.facade.OrderService;
import com.zennerix.pay.facade.PayComplaintService;
import com.zennerix.pay.facade.PayConfigFacadeService;
import com.zennerix.pay.facade.PayService;
import com.zennerix.pay.facade.TransferSchedulerService;
import com.zennerix.pay.facade.TransferService;
import com.zennerix.pay.facade.WechatFacadeService;
import com.zennerix.pay.facade.constants.PayConstants;
import com.zennerix.pay.facade.constants.TransferConstants;
import com.zennerix.pay.facade.enums.OrderStatusEnum;
import com.zennerix.pay.facade.enums.TransferStatusEnum;
import com.zennerix.pay.facade.model.NotificationParseDto;
import com.zennerix.pay.facade.model.Order;
import com.zennerix.pay.facade.model.OrderCallbackResult;
import com.zennerix.pay.facade.model.PayConfigDto;
import com.zennerix.pay.facade.model.RefundResult;
import com.zennerix.pay.facade.model.TransferDTO;
import com.zennerix.pay.facade.model.TransferOrderBean;
import com.zennerix.pay.facade.model.TransferWechatCancelDTO;
import com.zennerix.pay.facade.model.TransferWechatCancelResultDTO;
import com.zennerix.pay.facade.model.TransferWechatDTO;
import com.zennerix.pay.facade.model.TransferWechatQueryDTO;
import com.zennerix.pay.facade.model.TransferWechatQueryResultDTO;
import com.zennerix.pay.facade.model.TransferWechatResultDTO;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@SpringBootApplication(proxyBeanMethods = false)
@RestController
public class PayServiceStandIn implements PayService, OrderService, NotifyService, WechatFacadeService,
        PayComplaintService, PayConfigFacadeService, TransferService, TransferSchedulerService {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final List<PayConfigDto> configs;
    private final Map<Integer, List<NotificationParseDto>> complaints = new ConcurrentHashMap<>();
    private final List<TransferOrderBean> transfers = new CopyOnWriteArrayList<>();
    private final Map<String, TransferWechatQueryResultDTO> wechatTransfers = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> tasks = new ConcurrentHashMap<>();
    private final ObjectMapper objectMapper;
    private BigDecimal balance;

    public PayServiceStandIn(ObjectMapper objectMapper,
                             @Value("${stand-in.balance:1000}") BigDecimal balance,
                             @Value("${stand-in.private-key:stand-in-private-key}") String privateKey,
                             @Value("${stand-in.wx-key:stand-in-wx-key}") String wxKey) {
        this.objectMapper = objectMapper;
        this.balance = balance;
        this.configs = Arrays.asList(
                new PayConfigDto().setId(1).setPayType(PayConstants.ALIPAY).setPrivateKey(privateKey),
                new PayConfigDto().setId(2).setPayType(PayConstants.WEIXIN).setWxKey(wxKey));
    }

    public static void main(String[] args) {
        SpringApplication.run(PayServiceStandIn.class, args);
    }

    private synchronized boolean move(String orderId, Byte nextStatus) {
        Order order = orders.get(orderId);
        if (order == null || !OrderStatusEnum.allowStatusChange(order.getStatus(), nextStatus)) {
            return false;
        }
        order.setStatus(nextStatus);
        return true;
    }

    @Override
    public String pay(Order order) {
        order.setStatus(OrderStatusEnum.WAIT_PAY.getStatus());
        orders.put(order.getOrderId(), order);
        return order.getPayType() + ":" + order.getOrderId() + ":" + order.getAmount();
    }

    @Override
    public void close(Order order) {
        move(order.getOrderId(), OrderStatusEnum.CLOSE_PAY.getStatus());
    }

    /**
     * The channels report nothing new, so query, refundQuery and queryResults change nothing.
     */
    @Override
    public void query(Order order) {
    }

    @Override
    public RefundResult refund(Order order) {
        move(order.getOrderId(), OrderStatusEnum.REFUNDING.getStatus());
        RefundResult result = new RefundResult();
        result.setOrderId(order.getOrderId());
        result.setStatus(findByOrderNum(order.getOrderId()));
        return result;
    }

    @Override
    public void refundQuery(Order order) {
    }

    @Override
    public void queryResults() {
    }

    @Override
    public Byte findByOrder(Order order) {
        return findByOrderNum(order.getOrderId());
    }

    @Override
    public Byte findByOrderNum(String orderNum) {
        Order order = orders.get(orderNum);
        return order == null ? null : order.getStatus();
    }

    @Override
    public Order findOrder(String orderId) {
        return orders.get(orderId);
    }

    @Override
    public void aliNotify(OrderCallbackResult result) {
        move(result.getOrderId(), result.getStatus());
    }

    @Override
    public String wxRefundNotify(OrderCallbackResult result) {
        return String.valueOf(move(result.getOrderId(), result.getStatus()));
    }

    @Override
    public String wxPayNotify(OrderCallbackResult result) {
        return String.valueOf(move(result.getOrderId(), result.getStatus()));
    }

    private Optional<PayConfigDto> config(String bid) {
        return configs.stream().filter(c -> c.getId().toString().equals(bid)).findFirst();
    }

    @Override
    public String pk(String bid) {
        return config(bid).map(PayConfigDto::getPrivateKey).orElse(null);
    }

    @Override
    public String wxKey(String bid) {
        return config(bid).map(PayConfigDto::getWxKey).orElse(null);
    }

    @Override
    public void wxPayTransferNotify(OrderCallbackResult orderResult) {
        transferState(orderResult);
    }

    private boolean transferState(OrderCallbackResult result) {
        TransferWechatQueryResultDTO transfer = wechatTransfers.get(result.getOrderId());
        if (transfer == null) {
            return false;
        }
        for (TransferStatusEnum status : TransferStatusEnum.values()) {
            if (status.getStatus().equals(result.getStatus())) {
                transfer.setState(status.name());
            }
        }
        return true;
    }

    private OrderCallbackResult read(NotificationParseDto parseDto) {
        try {
            return objectMapper.readValue(parseDto.getBody(), OrderCallbackResult.class);
        } catch (JsonProcessingException e) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage());
        }
    }

    @Override
    public String notificationParse(NotificationParseDto parseDto) {
        return wxPayNotify(read(parseDto));
    }

    @Override
    public String transferNotificationParse(NotificationParseDto transferNotificationParseDto) {
        return transferState(read(transferNotificationParseDto)) ? TransferConstants.SUCCESS : "false";
    }

    @Override
    public void saveComplaintUrl(Integer ruleId, Boolean create) {
        if (create) {
            complaints.putIfAbsent(ruleId, new CopyOnWriteArrayList<>());
        } else {
            complaints.remove(ruleId);
        }
    }

    @Override
    public Object queryComplaintUrl(Integer ruleId) {
        List<NotificationParseDto> notifications = complaints.get(ruleId);
        if (notifications == null) {
            return null;
        }
        Map<String, Object> complaint = new HashMap<>();
        complaint.put("url", ServletUriComponentsBuilder.fromCurrentContextPath()
                .path("/pay/complaint/notify").queryParam("id", ruleId).toUriString());
        complaint.put("notifications", notifications);
        return complaint;
    }

    @Override
    public void notify(Integer ruleId, NotificationParseDto parseDto) {
        List<NotificationParseDto> notifications = complaints.get(ruleId);
        if (notifications != null) {
            notifications.add(parseDto);
        }
    }

    @Override
    public PayConfigDto queryByOrderId(String orderId) {
        Order order = orders.get(orderId);
        return order == null ? null : configs.stream()
                .filter(c -> c.getPayType().equals(order.getPayType())).findFirst().orElse(null);
    }

    @Override
    public synchronized String transfer(TransferDTO transferDto) {
        TransferOrderBean transfer = new TransferOrderBean();
        transfer.setOrderNo(UUID.randomUUID().toString());
        transfer.setAccount(transferDto.getAccount());
        transfer.setAmount(transferDto.getAmount());
        transfer.setType(transferDto.getType());
        transfer.setCreateTime(LocalDateTime.now().format(TIME));
        boolean covered = balance.compareTo(transferDto.getAmount()) >= 0;
        if (covered) {
            balance = balance.subtract(transferDto.getAmount());
        }
        transfer.setStatus((covered ? TransferStatusEnum.SUCCESS : TransferStatusEnum.FAIL).getStatus());
        transfers.add(transfer);
        return transfer.getOrderNo();
    }

    @Override
    public synchronized String queryAccount() {
        return balance.toPlainString();
    }

    private static LocalDateTime time(String value) {
        try {
            return LocalDateTime.parse(value, TIME);
        } catch (DateTimeParseException e) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage());
        }
    }

    @Override
    public List<TransferOrderBean> getOrderListFromDb(String start, String end) {
        LocalDateTime from = time(start);
        LocalDateTime to = time(end);
        return transfers.stream().filter(t -> {
            LocalDateTime created = time(t.getCreateTime());
            return !created.isBefore(from) && !created.isAfter(to);
        }).collect(Collectors.toList());
    }

    @Override
    public Integer transferCount(String start, String end) {
        return getOrderListFromDb(start, end).size();
    }

    @Override
    public TransferWechatResultDTO wechatTransfer(TransferWechatDTO wechatDto) {
        TransferWechatQueryResultDTO transfer = new TransferWechatQueryResultDTO();
        transfer.setOutOrderNo(wechatDto.getOutOrderNo());
        transfer.setTransferBillNo(UUID.randomUUID().toString());
        transfer.setOpenId(wechatDto.getOpenId());
        transfer.setAmount(wechatDto.getAmount());
        transfer.setState(TransferStatusEnum.PROCESSING.name());
        wechatTransfers.put(transfer.getOutOrderNo(), transfer);
        TransferWechatResultDTO result = new TransferWechatResultDTO();
        result.setOutOrderNo(transfer.getOutOrderNo());
        result.setTransferBillNo(transfer.getTransferBillNo());
        result.setTransferTime(LocalDateTime.now().format(TIME));
        result.setState(transfer.getState());
        result.setPackageInfo("package=" + transfer.getTransferBillNo());
        return result;
    }

    @Override
    public TransferWechatQueryResultDTO wechatTransferQuery(TransferWechatQueryDTO queryDto) {
        return wechatTransfers.get(queryDto.getOutOrderNo());
    }

    @Override
    public synchronized TransferWechatCancelResultDTO wechatTransferCancel(TransferWechatCancelDTO cancelDto) {
        TransferWechatQueryResultDTO transfer = wechatTransfers.get(cancelDto.getOutOrderNo());
        if (transfer == null) {
            return null;
        }
        if (TransferStatusEnum.PROCESSING.name().equals(transfer.getState())) {
            transfer.setState("CANCELLED");
        }
        TransferWechatCancelResultDTO result = new TransferWechatCancelResultDTO();
        result.setOutOrderNo(transfer.getOutOrderNo());
        result.setTransferBillNo(transfer.getTransferBillNo());
        result.setState(transfer.getState());
        return result;
    }

    @Override
    public String submit(String start, String end, String amount) {
        try {
            String taskId = UUID.randomUUID().toString();
            tasks.put(taskId, Arrays.asList(time(start), time(end), new BigDecimal(amount)));
            return taskId;
        } catch (NumberFormatException e) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage());
        }
    }

    @Override
    public String deleteTask(String taskId) {
        return String.valueOf(tasks.remove(taskId) != null);
    }
}
