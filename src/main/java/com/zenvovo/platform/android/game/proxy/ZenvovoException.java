/*
 * Checked exception carrying only a message, passed to callbacks to report a platform error.
 */
package com.zenvovo.platform.android.game.proxy;

/**
 * 平台回调中的错误
 */
public class ZenvovoException extends Exception {

    public ZenvovoException(String message) {
        super(message);
    }
}
