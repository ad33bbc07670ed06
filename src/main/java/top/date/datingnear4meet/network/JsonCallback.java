/*
 * Receives a fetch's outcome: the parsed JSON object or the Volley error.
 */
package top.date.datingnear4meet.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface JsonCallback {

    void onSuccess(JSONObject object);
    void onError(VolleyError error);

}
