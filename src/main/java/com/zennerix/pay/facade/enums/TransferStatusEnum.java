/*
 * Lists transfer states and their permitted next states. allowStatusChange checks a proposed
 * change by scanning values() for the current code. Each state's code and list are exposed both as
 * public final fields and through getters.
 */
package com.zennerix.pay.facade.enums;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 转账状态以及状态流转
 */
public enum TransferStatusEnum {
    /**
     * A processing transfer may end as SUCCESS (1) or FAIL (0); both are final.
     */
    PROCESSING((byte) 2, Lists.newArrayList((byte) 1, (byte) 0)),
    FAIL((byte) 0, Lists.newArrayList()),
    SUCCESS((byte) 1, Lists.newArrayList());

    public final Byte status;
    public final List<Byte> nextStatusList;

    /**
     * 判断状态改变是否允许
     */
    public static boolean allowStatusChange(Byte currentStatus, Byte nextStatus) {
        // For current 2 and next 1, PROCESSING holds 1, so the result is true. From 0 or 1 every
        // change is false because their lists are empty, and a null or unmatched current also
        // returns false.
        for (TransferStatusEnum transferStatusEnum : TransferStatusEnum.values()) {
            if (transferStatusEnum.getStatus().equals(currentStatus)) {
                return transferStatusEnum.getNextStatusList().contains(nextStatus);
            }
        }
        return false;
    }

    public Byte getStatus() {
        return status;
    }

    public List<Byte> getNextStatusList() {
        return nextStatusList;
    }

    TransferStatusEnum(final Byte status, final List<Byte> nextStatusList) {
        this.status = status;
        this.nextStatusList = nextStatusList;
    }
}
