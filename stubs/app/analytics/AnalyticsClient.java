/*
 * getInstance keeps the first client in a static field; logEvent stores a copy of the parameters
 * tagged with origin and name and raises the count for that name, and the query, count, property
 * and bundle methods read that in-memory state under the object's lock.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.api.AnalyticsSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the analytics service's client, which cannot be had here. It keeps everything in
 * memory: logged events can be queried and counted, properties read back, bundles saved or
 * discarded. Nothing leaves the device.
 */
public class AnalyticsClient {
    private static AnalyticsClient instance;

    private final String source, label, token;
    private final String sessionId = UUID.randomUUID().toString();
    private final String deviceId = UUID.randomUUID().toString();
    private final long timestamp = System.currentTimeMillis();
    private final List<Bundle> events = new ArrayList<>();
    private final List<Bundle> sent = new ArrayList<>();
    private final List<Bundle> saved = new ArrayList<>();
    private final Map<String, Object> properties = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final AnalyticsSession session = new AnalyticsSession(this);

    private AnalyticsClient(String source, String label, String token) {
        this.source = source;
        this.label = label;
        this.token = token;
    }

    /** One client per process: later calls return the first one, whatever their arguments. */
    public static synchronized AnalyticsClient getInstance(Context context, String source, String label,
                                                           String token, Bundle options) {
        if (instance == null) {
            instance = new AnalyticsClient(source, label, token);
        }
        return instance;
    }

    public AnalyticsSession getSession() {
        return session;
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params == null ? Bundle.EMPTY : params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
        Integer count = counts.get(name);
        counts.put(name, count == null ? 1 : count + 1);
    }

    public void putEvent(String origin, String name, Bundle params) {
        logEvent(origin, name, params);
    }

    /** Events of that origin and name; a null argument matches any. */
    public synchronized List<Bundle> queryEvents(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle event : events) {
            if ((origin == null || origin.equals(event.getString("origin")))
                    && (name == null || name.equals(event.getString("name")))) {
                found.add(event);
            }
        }
        return found;
    }

    public synchronized int getCount(String name) {
        Integer count = counts.get(name);
        return count == null ? 0 : count;
    }

    public synchronized void setProperty(String origin, String name, Object value) {
        properties.put(name, value);
    }

    /** Properties whose name starts with prefix (null: all); internal ones start with "_". */
    public synchronized Map<String, Object> getAll(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            String key = entry.getKey();
            if ((prefix == null || key.startsWith(prefix)) && (includeInternal || !key.startsWith("_"))) {
                all.put(key, entry.getValue());
            }
        }
        return all;
    }

    public synchronized void removeKey(String name) {
        properties.remove(name);
    }

    /** Forgets a property and the count kept under that name. */
    public synchronized void deleteKey(String name) {
        properties.remove(name);
        counts.remove(name);
    }

    /** Records the bundle as sent; with wantResult, answers with a copy that carries the send time. */
    public synchronized Bundle sendBundle(Bundle bundle, boolean wantResult) {
        sent.add(bundle);
        if (!wantResult) {
            return null;
        }
        Bundle result = new Bundle(bundle);
        result.putLong("sent_at", System.currentTimeMillis());
        return result;
    }

    public synchronized void saveBundle(Bundle bundle) {
        saved.add(bundle);
    }

    public synchronized void discardBundle(Bundle bundle) {
        saved.remove(bundle);
    }

    public void trackScreen(Activity activity, String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass != null ? screenClass : activity.getClass().getSimpleName());
        logEvent("app", "screen_view", params);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }
}
