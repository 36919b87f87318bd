package com.dorvalia.one;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameApplication extends BaseApplication {

    /**
     * Downloads in flight, marked by key; download threads write it.
     */
    public static final Map<String, Boolean> queueMap = new ConcurrentHashMap<String, Boolean>();

    /**
     * The folder that downloaded images are written to.
     */
    public static String BITMAPCACHE;

    @Override
    public void onCreate() {
        super.onCreate();
        File dir = new File(getCacheDir(), "bitmap");
        dir.mkdirs();
        // Null until onCreate runs. The path is set whether or not mkdirs created the folder.
        BITMAPCACHE = dir.getPath();
    }
}
