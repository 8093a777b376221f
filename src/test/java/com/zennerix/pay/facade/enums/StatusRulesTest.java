/*
 * Fixes which status moves allowStatusChange accepts in the two enums. For orders, the test allows
 * payment from waiting and staying in or retrying a refund. It also checks that there is no way
 * out of a closed or refunded order and no move at all from an unrecognised code such as 9. For
 * transfers, PROCESSING may end in SUCCESS or FAIL but not in an unknown code, and neither end
 * state may return to PROCESSING.
 */
package com.zennerix.pay.facade.enums;

import static com.zennerix.pay.facade.enums.OrderStatusEnum.CLOSE_PAY;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.FAIL_REFUND;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.REFUNDING;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.SUCCESS_PAY;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.SUCCESS_REFUND;
import static com.zennerix.pay.facade.enums.OrderStatusEnum.WAIT_PAY;
import static com.zennerix.pay.facade.enums.TransferStatusEnum.FAIL;
import static com.zennerix.pay.facade.enums.TransferStatusEnum.PROCESSING;
import static com.zennerix.pay.facade.enums.TransferStatusEnum.SUCCESS;
import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class StatusRulesTest {

    @Test
    void orderStatusMoves() {
        assertThat(OrderStatusEnum.allowStatusChange(WAIT_PAY.getStatus(), SUCCESS_PAY.getStatus())).isTrue();
        assertThat(OrderStatusEnum.allowStatusChange(WAIT_PAY.getStatus(), REFUNDING.getStatus())).isFalse();
        assertThat(OrderStatusEnum.allowStatusChange(CLOSE_PAY.getStatus(), SUCCESS_PAY.getStatus())).isFalse();
        assertThat(OrderStatusEnum.allowStatusChange(SUCCESS_REFUND.getStatus(), REFUNDING.getStatus())).isFalse();
        // Staying in REFUNDING is accepted, which the facade tests rely on when a refund callback
        // repeats a status.
        assertThat(OrderStatusEnum.allowStatusChange(REFUNDING.getStatus(), REFUNDING.getStatus())).isTrue();
        assertThat(OrderStatusEnum.allowStatusChange(FAIL_REFUND.getStatus(), REFUNDING.getStatus())).isTrue();
        // An unknown current status gives false rather than an exception.
        assertThat(OrderStatusEnum.allowStatusChange((byte) 9, WAIT_PAY.getStatus())).isFalse();
    }

    @Test
    void transferStatusMoves() {
        assertThat(TransferStatusEnum.allowStatusChange(PROCESSING.getStatus(), SUCCESS.getStatus())).isTrue();
        assertThat(TransferStatusEnum.allowStatusChange(PROCESSING.getStatus(), FAIL.getStatus())).isTrue();
        assertThat(TransferStatusEnum.allowStatusChange(PROCESSING.getStatus(), (byte) 10)).isFalse();
        assertThat(TransferStatusEnum.allowStatusChange(SUCCESS.getStatus(), PROCESSING.getStatus())).isFalse();
        assertThat(TransferStatusEnum.allowStatusChange(FAIL.getStatus(), PROCESSING.getStatus())).isFalse();
    }
}
