package com.dorvalia.one;

import android.app.Application;
import android.os.Build;

/**
 * The application: kept as a static instance once created, for code that has no Context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private final Configuration configuration = new Configuration();

    public static BaseApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so subclasses that call super.onCreate first can already use getInstance.
        instance = this;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * What the app knows of the device it runs on.
     */
    public static class Configuration {
        public int getApiLevel() {
            return Build.VERSION.SDK_INT;
        }
    }
}
