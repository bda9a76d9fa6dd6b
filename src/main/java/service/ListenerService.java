/*
 * Handles incoming wearable messages. For the /message_path path it stores the request text in the
 * static pendingMessage field, which JsonReciveService reads, and starts that service. Other paths
 * go to the default handling.
 */
package service;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerService extends WearableListenerService {

    public static String pendingMessage;
     @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Log.v("message","Sucess Recived ");
        if (messageEvent.getPath().equals("/message_path")) {
            Intent intent = new Intent   (this, JsonReciveService.class);
            // Insert the user's saved search radius into the received request
            pendingMessage = new String(messageEvent.getData()).replaceAll("/replacethiwithradius/", ""+getSharedPreferences("USER_RADIUS_SP", MODE_PRIVATE).getInt("USER_STATUS", 1000));
            startService(intent);
        } else {
            super.onMessageReceived(messageEvent);
        }
    }

}
