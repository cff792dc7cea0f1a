/*
 * Only one share channel is defined here: sharesdk.
 */
package com.zenvovo.platform.android.plugin.share;

/**
 * 分享渠道，即分享插件的名字
 */
public enum ZenvovoShareChannelType {
    sharesdk
}
