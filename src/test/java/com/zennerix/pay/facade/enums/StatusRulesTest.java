package com.zennerix.pay.facade.enums;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class StatusRulesTest {

    @Test
    void orderStatusMoves() {
        assertThat(OrderStatusEnum.allowStatusChange((byte) 0, (byte) 1)).isTrue();
        assertThat(OrderStatusEnum.allowStatusChange((byte) 0, (byte) 7)).isFalse();
        assertThat(OrderStatusEnum.allowStatusChange((byte) 3, (byte) 1)).isFalse();
        assertThat(OrderStatusEnum.allowStatusChange((byte) 6, (byte) 7)).isFalse();
        assertThat(OrderStatusEnum.allowStatusChange((byte) 7, (byte) 7)).isTrue();
        assertThat(OrderStatusEnum.allowStatusChange((byte) 8, (byte) 7)).isTrue();
        assertThat(OrderStatusEnum.allowStatusChange((byte) 9, (byte) 0)).isFalse();
    }

    @Test
    void transferStatusMoves() {
        assertThat(TransferStatusEnum.allowStatusChange((byte) 2, (byte) 1)).isTrue();
        assertThat(TransferStatusEnum.allowStatusChange((byte) 2, (byte) 0)).isTrue();
        assertThat(TransferStatusEnum.allowStatusChange((byte) 2, (byte) 10)).isFalse();
        assertThat(TransferStatusEnum.allowStatusChange((byte) 1, (byte) 2)).isFalse();
        assertThat(TransferStatusEnum.allowStatusChange((byte) 0, (byte) 2)).isFalse();
    }
}
