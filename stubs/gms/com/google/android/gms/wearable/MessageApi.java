// Stand-in for the Wearable API's messages: a message to the stand-in watch is delivered by
// writing its path and text to the log, tag "Wearable"; any other node is unknown and fails.
package com.google.android.gms.wearable;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class MessageApi {
    static final String TAG = "Wearable";

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        boolean delivered = NodeApi.WATCH.getId().equals(nodeId);
        if (delivered) {
            Log.i(TAG, path + " " + new String(data));
        }
        return new PendingResult<>(new SendMessageResult(new Status(delivered)));
    }

    public static class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }
}
