/*
 * Runs two library helpers against the Robolectric application. ResourceHelper looks a string up
 * by its resource name. An AnalyticsSession, built with a name pair, a token and a Bundle, records
 * events and properties and reports them back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import app.api.AnalyticsSession;
import app.resources.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void stringResourceIsReadByNameAndUnknownNameGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(com.quasafen.sabinaquiz.R.string.app_name),
                ResourceHelper.getResourceString(context, "app_name"));
        // An unknown name yields null here, unlike StringResourceReader, which throws for one.
        assertNull(ResourceHelper.getResourceString(context, "no_such_string"));
    }

    @Test
    public void sessionForwardsToItsClient() {
        AnalyticsSession session = AnalyticsSession.create(RuntimeEnvironment.getApplication(), "app", "quiz", "token", new Bundle());
        Bundle params = new Bundle();
        params.putInt("score", 12);
        session.logEvent("app", "game_end", params);

        assertEquals(1, session.queryEvents("app", "game_end").size());
        assertEquals(12, session.queryEvents("app", "game_end").get(0).getInt("score"));
        // The event logged once under game_end is counted by its name alone, with no namespace
        // argument.
        assertEquals(1, session.getCount("game_end"));

        session.setProperty("app", "level", 3);
        assertEquals(3, session.getAll("app", null, false).get("level"));
        session.removeKey("level");
        // removeKey needs only the key. With level removed, the app namespace holds nothing.
        assertTrue(session.getAll("app", null, false).isEmpty());
        assertEquals("token", session.getToken());
    }
}
