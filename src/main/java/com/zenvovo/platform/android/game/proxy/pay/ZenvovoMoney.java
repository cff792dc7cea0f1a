/*
 * Holds an amount as an exact BigDecimal parsed from text, so "4.99" keeps its two places with no
 * float rounding.
 */
package com.zenvovo.platform.android.game.proxy.pay;

import java.math.BigDecimal;

/**
 * 金额，如 "6" 或 "4.99"
 */
public class ZenvovoMoney {

    private final BigDecimal value;

    /**
     * Text that is not a number throws NumberFormatException.
     */
    public ZenvovoMoney(String amount) {
        value = new BigDecimal(amount);
    }

    public BigDecimal valueOfMoney() {
        return value;
    }
}
