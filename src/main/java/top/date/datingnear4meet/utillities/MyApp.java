/*
 * Runs once per process before any activity starts, activating AppMetrica analytics and turning on
 * automatic activity tracking.
 */
package top.date.datingnear4meet.utillities;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


        // The key string passed here identifies the app to AppMetrica.
        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");

        YandexMetricaConfig configAppMetrica = configBuilder.build();
        YandexMetrica.activate(getApplicationContext(), configAppMetrica);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
