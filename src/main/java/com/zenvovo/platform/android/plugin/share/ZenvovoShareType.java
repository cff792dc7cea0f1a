/*
 * Only one kind of shared content is defined here: photo.
 */
package com.zenvovo.platform.android.plugin.share;

/**
 * 分享内容的类型
 */
public enum ZenvovoShareType {
    photo
}
