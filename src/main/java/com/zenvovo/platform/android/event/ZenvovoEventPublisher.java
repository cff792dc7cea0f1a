/*
 * Singleton event bus. Receivers register, and publish scans each receiver's declared methods for
 * a matching @Subscribe and invokes them reflectively. The receiver set is copy-on-write, so
 * registering or unregistering during a publish does not disturb the loop already running.
 */
package com.zenvovo.platform.android.event;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 事件发布：把事件交给每个已注册接收者中订阅了它的方法
 */
public class ZenvovoEventPublisher {

    private static final ZenvovoEventPublisher instance = new ZenvovoEventPublisher();
    /**
     * A set, so a receiver registered twice still gets each event once.
     */
    private final Set<ZenvovoSDKEventReceiver> receivers = new CopyOnWriteArraySet<ZenvovoSDKEventReceiver>();

    public static ZenvovoEventPublisher getInstance() {
        return instance;
    }

    public void register(ZenvovoSDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(ZenvovoSDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Calls each @Subscribe(event = event) method of every registered receiver with args. A method
     * that fails is logged, and the others still get the event.
     */
    public void publish(String event, Object... args) {
        for (ZenvovoSDKEventReceiver receiver : receivers) {
            // getDeclaredMethods covers only the receiver's own class, so subscribed methods
            // inherited from a superclass are not called.
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && subscribe.event().equals(event)) {
                    try {
                        method.setAccessible(true);
                        // The args must match the method's parameters in count and type, or invoke
                        // throws and the failure is logged.
                        method.invoke(receiver, args);
                    } catch (Exception e) {
                        Log.e("ZenvovoEventPublisher", "cannot deliver " + event + " to " + method, e);
                    }
                }
            }
        }
    }
}
