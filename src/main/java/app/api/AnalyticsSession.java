/*
 * Thin facade over an AnalyticsClient in which every instance method forwards its arguments
 * unchanged to the wrapped delegate and returns its result, so all behaviour of events, keys,
 * bundles and screen tracking lies in AnalyticsClient. create gets a session by asking
 * AnalyticsClient.getInstance for a client and returning the session that client hands back.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsClient;

import java.util.List;
import java.util.Map;

public class AnalyticsSession {
    /**
     * Public and final, so one client serves every call for the life of this session.
     */
    public final AnalyticsClient delegate;

    public AnalyticsSession(AnalyticsClient analyticsClient) {
        this.delegate = analyticsClient;
    }

    /**
     * The five arguments reach AnalyticsClient.getInstance in the same order; the session returned
     * is the client's own, not a new wrapper built here.
     */
    public static AnalyticsSession create(Context context, String str, String str2, String str3, Bundle bundle) {
        return AnalyticsClient.getInstance(context, str, str2, str3, bundle).getSession();
    }

    public void deleteKey(String str) {
        this.delegate.deleteKey(str);
    }

    public void putEvent(String str, String str2, Bundle bundle) {
        this.delegate.putEvent(str, str2, bundle);
    }

    public void removeKey(String str) {
        this.delegate.removeKey(str);
    }

    public long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    public String getSessionId() {
        return this.delegate.getSessionId();
    }

    public String getToken() {
        return this.delegate.getToken();
    }

    public List<Bundle> queryEvents(String str, String str2) {
        return this.delegate.queryEvents(str, str2);
    }

    public String getDeviceId() {
        return this.delegate.getDeviceId();
    }

    public String getSource() {
        return this.delegate.getSource();
    }

    public String getLabel() {
        return this.delegate.getLabel();
    }

    public int getCount(String str) {
        return this.delegate.getCount(str);
    }

    public Map<String, Object> getAll(String str, String str2, boolean z) {
        return this.delegate.getAll(str, str2, z);
    }

    public void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    /**
     * Both send methods share delegate.sendBundle, and the boolean says whether a result is
     * wanted; false here, so any returned Bundle is dropped.
     */
    public void sendBundle(Bundle bundle) {
        this.delegate.sendBundle(bundle, false);
    }

    /**
     * Same call with true, handing the delegate's Bundle back to the caller.
     */
    public Bundle sendBundleForResult(Bundle bundle) {
        return this.delegate.sendBundle(bundle, true);
    }

    public void saveBundle(Bundle bundle) {
        this.delegate.saveBundle(bundle);
    }

    public void discardBundle(Bundle bundle) {
        this.delegate.discardBundle(bundle);
    }

    public void trackScreen(Activity activity, String str, String str2) {
        this.delegate.trackScreen(activity, str, str2);
    }

    public void setProperty(String str, String str2, Object obj) {
        this.delegate.setProperty(str, str2, obj);
    }
}
