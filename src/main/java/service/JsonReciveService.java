/*
 * Fetches content for a request held in ListenerService.pendingMessage and relays the outcome to
 * connected wearable nodes. onCreate builds a Wearable API client only when a request is pending,
 * onStartCommand connects it, and onConnected starts FetchMessageTask and stops the service. The
 * task reads GPS state on the UI thread, downloads on a background thread, then picks a path and
 * text and hands them to a MessageSenderThread. That thread sends to each node and then
 * disconnects the client. The inner classes share the client, placesFinder, locationManager and
 * gpsEnabled fields.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.developer.apphub.findplacesarroundme.NetworkHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.io.IOException;

public class JsonReciveService extends Service implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {
    GoogleApiClient apiClient;
    public NetworkHelper placesFinder;
    LocationManager locationManager;
    /**
     * Set in FetchMessageTask.onPreExecute and read in onPostExecute only to pick the GPS error
     * text.
     */
    boolean gpsEnabled;
    @Override
    public void onCreate() {
        super.onCreate();
    if(ListenerService.pendingMessage != null) {
        apiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        placesFinder = new NetworkHelper(getApplicationContext());
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
    }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Connecting is asynchronous, so the work starts in onConnected or ends in
        // onConnectionFailed; START_NOT_STICKY keeps the system from restarting the service after
        // it is killed.
        apiClient.connect();
        return START_NOT_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onConnected(Bundle bundle) {
        if(ListenerService.pendingMessage != null) {
            new FetchMessageTask().execute();
            // The task keeps running after stopSelf, and its sender thread disconnects the client
            // when done.
            stopSelf();
        }
    }
    @Override
    public void onConnectionSuspended(int i) {

    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // With no connection nothing can reach the watch, so the service just stops.
        stopSelf();
    }
    // Sends a message on the given path to every connected wearable node
    class MessageSenderThread extends Thread {
        String path;
        String text;
        MessageSenderThread(String p, String msg) {
            path = p;
            text = msg;
        }
        public void run() {
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(apiClient).await();
            for (Node node : nodes.getNodes()) {
                // Each call blocks on await, so this must stay off the main thread; the text is
                // encoded with the platform default charset.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(apiClient, node.getId(), path, text.getBytes()).await();
                if (result.getStatus().isSuccess())
                {
                    Log.v("myTag", "Message: {" + text + "} sent to: " + node.getDisplayName());
                }
                else
                {
                    Log.v("myTag", "ERROR: failed to send Message");
                }
                try {
                    // Spaces sends 200 ms apart, one pause after each node.
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // This thread is the client's last user; onConnected has already stopped the service.
            apiClient.disconnect();
        }
    }
    public class FetchMessageTask extends AsyncTask<Void, Void, Void> {
        private String message;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Sampled before the download so the error branch can tell a disabled GPS provider
            // apart from other failures.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        @Override
        protected Void doInBackground(Void... args) {
            if(ListenerService.pendingMessage != null && placesFinder.isNetworkAvailable()) {
                try {
                    // An IOException leaves message null, which sends onPostExecute into an error
                    // branch.
                    message = placesFinder.downloadContent(ListenerService.pendingMessage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void done) {
            super.onPostExecute(done);
            // Branch order sets priority: a downloaded result first, then no network, then GPS
            // off, else unknown error. Example: network up, GPS off and a null download give the
            // GPS text on /message_error.
            if (message != null) {
                new MessageSenderThread("/message_path1",message).start();
            }
            else if (!placesFinder.isNetworkAvailable()) {
                new MessageSenderThread("/message_error","Application Need Internet Connection").start();
            }
            else if(!gpsEnabled){
                new MessageSenderThread("/message_error","Application Need Location Service (GPS)").start();
            }
            else {
                new MessageSenderThread("/message_error","Unknown Error").start();
            }
        }
    }
}
