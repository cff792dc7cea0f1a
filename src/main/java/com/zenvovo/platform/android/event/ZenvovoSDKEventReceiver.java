package com.zenvovo.platform.android.event;

/**
 * A receiver of SDK events: its @Subscribe methods, private ones too, get the published events.
 */
public interface ZenvovoSDKEventReceiver {
}
