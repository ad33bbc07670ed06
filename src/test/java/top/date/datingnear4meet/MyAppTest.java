/*
 * Checks that Robolectric creates the app as MyApp and that its startup activates AppMetrica with
 * the placeholder key before turning on activity auto tracking.
 */
package top.date.datingnear4meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import top.date.datingnear4meet.utillities.MyApp;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void startActivatesAnalyticsWithItsKey() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // ShadowLog keeps the log calls made while the app was created, so index 0 must be the
        // activation.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppMetrica");
        assertEquals("activated with key YOUR_APPMETRICA_API_KEY", logs.get(0).msg);
        assertEquals("activity auto tracking on", logs.get(1).msg);
    }
}
