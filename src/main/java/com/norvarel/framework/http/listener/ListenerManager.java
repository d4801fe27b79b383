/*
 * Holds the listeners that BasicConfig.notifyResponse and notifyError loop over; the copy-on-write
 * list lets those loops run while listeners are added, without a ConcurrentModificationException.
 */
package com.norvarel.framework.http.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    private static final ListenerManager instance = new ListenerManager();
    private final List<HttpListener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstance() {
        return instance;
    }

    public void addListener(HttpListener listener) {
        listeners.add(listener);
    }

    public List<HttpListener> getListeners() {
        return listeners;
    }
}
