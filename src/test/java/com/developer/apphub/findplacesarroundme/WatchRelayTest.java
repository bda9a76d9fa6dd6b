package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import service.JsonReciveService;
import service.ListenerService;

/** Play services' part, handing the watch's message to ListenerService, is played by the test. */
public class WatchRelayTest extends AppTest {
    /**
     * ListenerService swaps /replacethiwithradius/ for the radius: 1000 with nothing saved, or the
     * saved USER_STATUS value.
     */
    static final String REQUEST = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=48.2,16.37"
            + "&radius=/replacethiwithradius/&types=atm&key=KEY";

    /** Hands the message to ListenerService, and runs the JsonReciveService it starts, if any. */
    Intent receive(String path, String data) {
        ListenerService listener = Robolectric.buildService(ListenerService.class).create().get();
        listener.onMessageReceived(new MessageEvent() {
            public String getPath() {
                return path;
            }

            public byte[] getData() {
                return data.getBytes();
            }
        });
        // Null when the listener started no service, as for an ignored path; the null is returned
        // as is.
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            assertEquals(JsonReciveService.class.getName(), started.getComponent().getClassName());
            // Robolectric only records started services, so the intent is delivered by hand, with
            // flags 0 and start id 1.
            Robolectric.buildService(JsonReciveService.class, started).create().startCommand(0, 1);
            settle();
        }
        return started;
    }

    /** What reached the watch: "path text", once the sender thread has sent it. */
    static String sentToWatch() throws InterruptedException {
        // The reply is sent from another thread, so this polls every 50 ms, at most 100 times,
        // which is about five seconds.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Wearable").isEmpty(); i++) {
            Thread.sleep(50);
        }
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Wearable");
        assertEquals(1, sent.size());
        return sent.get(0).msg;
    }

    @Test
    public void aPlacesRequestGetsTheRadiusAndItsJsonGoesBackToTheWatch() throws Exception {
        Intent message = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://watch/message_path")).setPackage(app.getPackageName());
        // Checks that the manifest resolves the message action to ListenerService, the step that
        // receive() then skips.
        assertEquals(ListenerService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);
        receive("/message_path", REQUEST);
        assertEquals(REQUEST.replace("/replacethiwithradius/", "1000"), ListenerService.pendingMessage);
        String sent = sentToWatch();
        // The reply's path is /message_path1 and its text is the JSON answer.
        assertTrue(sent, sent.startsWith("/message_path1 {"));
        assertTrue(sent.contains("\"name\":\"Corner ATM\""));
    }

    @Test
    public void theSavedRadiusIsPutIn() {
        app.getSharedPreferences("USER_RADIUS_SP", 0).edit().putInt("USER_STATUS", 5000).commit();
        receive("/message_path", REQUEST);
        assertTrue(ListenerService.pendingMessage.contains("&radius=5000&"));
    }

    @Test
    public void offlineTheErrorGoesToTheWatch() throws Exception {
        offline();
        receive("/message_path", REQUEST);
        assertEquals("/message_error Application Need Internet Connection", sentToWatch());
    }

    @Test
    public void anotherPathStartsNothing() {
        assertNull(receive("/other_path", REQUEST));
        assertNull(ListenerService.pendingMessage);
    }
}
