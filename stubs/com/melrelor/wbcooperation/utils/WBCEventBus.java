// Stand-in for the partner bank pay-later SDK (not served by any registry): the SDK's event bus; the SDK's pages that post its events can't be had.
package com.melrelor.wbcooperation.utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WBCEventBus {
    public enum WBCEventType {
        Empty,
        StartLoading,
        FinishLoading,
        DeviceNotSafe
    }

    private static final WBCEventBus INSTANCE = new WBCEventBus();

    public final List<WeakReference<Object>> mSubscriberList = new CopyOnWriteArrayList<>();

    public static WBCEventBus getInstance() {
        return INSTANCE;
    }

    public void unregister(Object listener) {
        for (WeakReference<Object> ref : mSubscriberList) {
            Object o = ref.get();
            if (o == null || o == listener) {
                mSubscriberList.remove(ref);
            }
        }
    }

    /** Hands the event to each subscriber that takes it (an onMessageEvent(WBCEventType) method). */
    public void post(WBCEventType type) {
        for (WeakReference<Object> ref : mSubscriberList) {
            Object o = ref.get();
            if (o == null) {
                continue;
            }
            try {
                o.getClass().getMethod("onMessageEvent", WBCEventType.class).invoke(o, type);
            } catch (ReflectiveOperationException e) {
                // a subscriber without the method takes no events
            }
        }
    }
}
