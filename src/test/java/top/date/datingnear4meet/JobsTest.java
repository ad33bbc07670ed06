/*
 * Tests the networking and navigation helpers under Robolectric. The fetch helper starts a local
 * HTTP server that answers every path with the given body. It sends one request through
 * JsonRequester and runs the main looper until a callback stores its argument, then returns either
 * the JSONObject or the VolleyError. The first test uses it to check that an object reaches
 * onSuccess and an array reaches onError. The second checks that Navigator starts the target
 * activity and finishes the source only when told to.
 */
package top.date.datingnear4meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import java.lang.ref.Reference;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.date.datingnear4meet.network.JsonCallback;
import top.date.datingnear4meet.network.JsonRequester;
import top.date.datingnear4meet.utillities.Navigator;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private Object fetch(String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length is counted in chars, which matches the byte count only for ASCII bodies
            // like those used here.
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // A one-element array lets the anonymous callback write the outcome; null means no
        // callback has run yet.
        Object[] result = new Object[1];
        JsonCallback callback = new JsonCallback() {
            public void onSuccess(JSONObject object) { result[0] = object; }
            public void onError(VolleyError error) { result[0] = error; }
        };
        new JsonRequester(RuntimeEnvironment.getApplication())
                .fetch("http://127.0.0.1:" + server.getAddress().getPort() + "/", callback);
        // Volley delivers callbacks through the main looper, which Robolectric only runs when
        // idled, so this polls for at most about 5 seconds (500 × 10 ms) and returns null on
        // timeout.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Keeps the callback strongly reachable until the wait is over.
        Reference.reachabilityFence(callback);
        server.stop(0);
        return result[0];
    }

    @Test
    public void fetchHandsAJsonObjectToOnSuccessAndElseToOnError() throws Exception {
        assertEquals("v", ((JSONObject) fetch("{\"k\":\"v\"}")).getString("k"));
        assertTrue(fetch("[1]") instanceof VolleyError);
        // Volley starts 4 NetworkDispatcher threads per queue, so 4 after two JsonRequester
        // instances means they share one queue; separate queues would give 8.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher).count());
    }

    @Test
    public void navigatorStartsTheDestinationAndFinishesOnlyWhenAsked() {
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.getInstance().openActivity(source, Activity.class, false);
        Intent intent = shadowOf(source).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(!source.isFinishing());
        // The true flag should finish the source, and the URL travels as the "url" extra.
        Navigator.getInstance().openActivityWithUrl(source, Activity.class, true, "http://a/");
        intent = shadowOf(source).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://a/", intent.getStringExtra("url"));
        assertTrue(source.isFinishing());
    }
}
