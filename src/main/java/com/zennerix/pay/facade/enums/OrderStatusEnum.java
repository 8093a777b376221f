/*
 * Lists the order states, each with its byte code and the codes it may move to next.
 * allowStatusChange checks a proposed transition by scanning values(). The codes are not in
 * declaration order (0, 3, 1, 7, 6, 8), so lookups go by status and never by ordinal.
 */
package com.zennerix.pay.facade.enums;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 订单状态枚举类
 */

public enum OrderStatusEnum {
    /**
     * WAIT_PAY (0) may go to 3 or 1. CLOSE_PAY (3) and SUCCESS_REFUND (6) have empty lists, so no
     * change out of them is allowed.
     */
    WAIT_PAY((byte) 0, "\u5f85\u652f\u4ed8", Lists.newArrayList((byte)3, (byte)1)),
    CLOSE_PAY((byte) 3, "\u5173\u95ed\u652f\u4ed8", Lists.newArrayList()),
    SUCCESS_PAY((byte) 1, "\u5df2\u652f\u4ed8", Lists.newArrayList((byte) 7)),
    /**
     * REFUNDING lists its own code 7, so 7 to 7 passes, and FAIL_REFUND can go back to 7.
     */
    REFUNDING((byte) 7, "\u9000\u6b3e\u4e2d", Lists.newArrayList((byte) 6, (byte) 8, (byte) 7)),
    SUCCESS_REFUND((byte) 6, "\u9000\u6b3e\u5b8c\u6210", Lists.newArrayList()),
    FAIL_REFUND((byte) 8, "\u9000\u6b3e\u5931\u8d25", Lists.newArrayList((byte)7));

    private final Byte status;
    private final String desc;
    private final List<Byte> nextStatusList;

    /**
     * 判断状态改变是否允许
     */
    public static boolean allowStatusChange(Byte currentStatus, Byte nextStatus) {
        // Returns the answer for the first entry whose code matches. For current 1 and next 7,
        // SUCCESS_PAY holds 7, so the result is true; for current 1 and next 0 it is false. A null
        // or unknown currentStatus matches nothing and gives false.
        for (OrderStatusEnum orderStatusEnum : OrderStatusEnum.values()) {
            if (orderStatusEnum.getStatus().equals(currentStatus)) {
                return orderStatusEnum.getNextStatusList().contains(nextStatus);
            }
        }
        return false;
    }

    public Byte getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public List<Byte> getNextStatusList() {
        return nextStatusList;
    }


    OrderStatusEnum(final Byte status,final String desc,final List<Byte> nextStatusList) {
        this.status = status;
        this.desc = desc;
        this.nextStatusList = nextStatusList;
    }
}
