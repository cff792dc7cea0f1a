/*
 * Parameter names whose constant names are read as config tag names; GetEveData walks all of them.
 */
package com.zenvovo.platform.android.game.proxy.init;

/**
 * 平台参数：每个值是 assets/funcellconfig.xml 中同名元素
 */
public enum PlatformParamsType {
    PlatformType,
    ClientId
}
