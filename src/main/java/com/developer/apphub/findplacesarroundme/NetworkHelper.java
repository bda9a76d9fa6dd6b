/*
 * Provides two network jobs to the activities. The first is a connectivity check that counts only
 * a connected Wi-Fi or mobile network. The second is a blocking HTTP GET that returns the whole
 * response body as one string. The two boolean fields are rewritten on every check and are not
 * read by downloadContent.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkHelper {

    private Context context;
    private boolean wifiConnected;
    private boolean mobileConnected;
    private final String userAgent = "Mozilla/5.0";

    public NetworkHelper(Context context) {
        this.context = context;
        wifiConnected = false;
        mobileConnected = false;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // A connected network of any other type leaves both flags false, so the method returns
            // false.
            wifiConnected = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            mobileConnected = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
        } else {
            wifiConnected = false;
            mobileConnected = false;
        }

        if (wifiConnected || mobileConnected) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * This blocks until the whole body is read, so callers must run it off the main thread, where
     * Android throws on network access. Lines are appended without separators, because readLine
     * drops line endings.
     */
    public String downloadContent(String urlString) throws IOException {
        StringBuffer stringBuffer;
        URL url = new URL(urlString);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Times are in milliseconds: 15 s to connect and 10 s between reads. A timeout surfaces as
        // an IOException.
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.setRequestProperty("User-Agent", userAgent);
        httpURLConnection.setDoInput(true);

        httpURLConnection.connect();
        httpURLConnection.getResponseCode();
        BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
        String inputLine;
        stringBuffer = new StringBuffer();

        while ((inputLine = in.readLine()) != null) {
            stringBuffer.append(inputLine);
        }
        in.close();
        httpURLConnection.disconnect();

        return stringBuffer.toString();
    }
}
