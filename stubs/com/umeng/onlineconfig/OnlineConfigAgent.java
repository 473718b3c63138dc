// Stand-in for the Umeng online config service (an outside analytics service, not rebuilt here):
// updateOnlineConfig only notes when the config was last asked for.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    /** When updateOnlineConfig was last called, in ms; 0 before. */
    public long lastUpdate;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
        lastUpdate = System.currentTimeMillis();
    }
}
