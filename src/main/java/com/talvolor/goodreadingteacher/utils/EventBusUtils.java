/*
 * Wraps the default greenrobot EventBus so that register does nothing for an object already on the
 * bus and unregister does nothing for one not on it; post sends events to the default bus's
 * current subscribers.
 */
package com.talvolor.goodreadingteacher.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    /**
     * EventBus.register 保证只注册一次。
     */
    public static void register(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    /**
     * EventBus.unregister 保证至少被注册过一次。
     */
    public static void unregister(Object object) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    /**
     * EventBus.post
     */
    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
}
