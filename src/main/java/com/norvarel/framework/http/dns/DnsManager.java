/*
 * Resolves host names for the HTTP clients through the system resolver and remembers the latest
 * successful answer for each host. Falling back to a remembered answer stays off until activate is
 * called. After that it serves any host that has resolved at least once in this process.
 */
package com.norvarel.framework.http.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * DNS of the clients: the system resolver; once activated, a host the system cannot resolve is
 * answered with the addresses it last resolved to.
 */
public class DnsManager implements Dns {
    private static DnsManager instance;
    private final Map<String, List<InetAddress>> known = new ConcurrentHashMap<>();
    private volatile boolean active;

    public static synchronized DnsManager getInstance(Context context) {
        if (instance == null) {
            instance = new DnsManager();
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public void activate(Context context) {
        active = true;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
            // Every successful lookup overwrites the stored list, even while inactive, so the
            // fallback is always the most recent answer.
            known.put(hostname, addresses);
            return addresses;
        } catch (UnknownHostException e) {
            List<InetAddress> last = known.get(hostname);
            // A host that never resolved before still fails with the original exception.
            if (active && last != null) {
                return last;
            }
            throw e;
        }
    }
}
