// Stand-in for the Wearable API's listener service; Play services would create it and hand it
// each message from the watch.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WearableListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Play services' version returns its own binder here.
        return null;
    }

    /** Does nothing by default. */
    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
