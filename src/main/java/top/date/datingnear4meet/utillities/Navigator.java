/*
 * Singleton that starts one activity from another, optionally finishing the source.
 */
package top.date.datingnear4meet.utillities;

import android.app.Activity;
import android.content.Intent;

public class Navigator {

    private static Navigator instance;

    public static Navigator getInstance( ) {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public void openActivity (Activity source, Class<?> destination, boolean isShouldFinish) {
        Intent intent = new Intent(source, destination);
        source.startActivity(intent);
        // Finishing after startActivity drops the source from the back stack, so Back will not
        // return to it.
        if (isShouldFinish) {
            source.finish();
        }
    }

    public void openActivityWithUrl(Activity source, Class<?> destination, boolean isShouldFinish, String url) {
        Intent intent = new Intent(source, destination);
        // The destination must read the URL under the extra key "url".
        intent.putExtra("url", url);
        source.startActivity(intent);
        if (isShouldFinish) {
            source.finish();
        }
    }
}
