/*
 * Issues GET requests for JSON objects through one shared Volley queue and hands each result to a
 * JsonCallback. Each callback is held only weakly, so a result is forwarded only while the caller
 * still holds its callback elsewhere.
 */
package top.date.datingnear4meet.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class JsonRequester {

    Context context;
    /**
     * Static, so it is built with the context of whichever instance fetches first; later
     * instances' contexts are not used for it.
     */
    static RequestQueue queue;

    public JsonRequester(Context context) {
        this.context = context;
    }

    public void fetch(String url, JsonCallback callback) {
        // One Volley queue, built and started by the first call, serves every fetch.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }

        // Held weakly so a pending request does not keep the callback alive
        final WeakReference<JsonCallback> callbackRef = new WeakReference<>(callback);

        // The null body means no JSON is sent with the GET; Volley delivers both listeners on the
        // main thread by default.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // Null here means the callback was collected, and the response is silently
                // dropped.
                JsonCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                JsonCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }
        );
        queue.add(request);

    }



}
