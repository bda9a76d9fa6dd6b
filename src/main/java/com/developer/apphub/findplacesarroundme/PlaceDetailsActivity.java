/*
 * Shows one place's details, fetched for the id in the "placeid" extra, as HTML in a WebView.
 * onCreate loads an interstitial and, when a network is available, starts UrlTask. UrlTask only
 * hands the URL through its background step, then starts DetailsFetchTask from its main-thread
 * callback. DetailsFetchTask downloads the response, parseDetails turns it into a map and also
 * sets the activity's latitude and longitude fields, and showDetails renders the map with every
 * value HTML-escaped. The take-me button and the ad listener are each given this activity, and
 * showInterstitialAd shows the ad only after it has loaded.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailsActivity extends CustomActionBarActivity {

    /**
     * An activity field written and read by DetailsFetchTask on its worker thread.
     */
    String responseJson;
    public NetworkHelper networkClient;
    WebView webView;
    TextView takeMeButton;

    InterstitialAd interstitialAd;
    /**
     * Set as strings by parseDetails from the result's geometry.location, and only when that
     * object exists.
     */
    String latitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_details);


        networkClient = new NetworkHelper(this);

        webView = (WebView)findViewById(R.id.wv_place_details);
        takeMeButton = (TextView)findViewById(R.id.takeme);
        webView.getSettings().setUseWideViewPort(false);



        Intent intent = getIntent();
        // When the extra is absent, placeId is null, and concatenating it puts the text "null"
        // into the query.
        String placeId = intent.getStringExtra("placeid");



        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullpageid));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);



        interstitialAd.setAdListener(new PlaceDetailsAdListener(this));


        // The id is inserted by plain concatenation, without URL encoding.
        String detailsQueryString = "https://maps.googleapis.com/maps/api/place/details/json?placeid="+placeId+
                 "&key=YOUR_API_KEY";

        takeMeButton.setOnClickListener(new TakeMeClickListener(this));


        // Without a network only a toast is shown. No task runs, and the WebView stays empty.
        if(networkClient.isNetworkAvailable()) {

            new UrlTask().execute(detailsQueryString);
        }
        else {
            Toast.makeText(this,"Please connect to internet",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * storeUrl returns params[0]. If there are no params, the exception is caught and logged and
     * null is passed on.
     */
    private class UrlTask extends AsyncTask<String,Void,String>{
        String url=null;
        @Override
        protected String doInBackground(String... params) {
            return storeUrl(params);
        }

        @Override
        protected void onPostExecute(String s) {
            runDetailsTask(s);
        }

        protected String storeUrl(String... params){
            try {
                url=params[0];
            } catch (Exception e) {

                Log.d("Background Task", e.toString());
            }
       return url;
        }

        protected void runDetailsTask(String s){
            // Started from onPostExecute, so the new task is executed from the main thread, where
            // AsyncTask.execute must be called.
            DetailsFetchTask detailsFetchTask = new DetailsFetchTask();
            detailsFetchTask.execute(s);
        }

    }


    /**
     * Optional fields fall back to "-NA-" when absent or JSON null. A missing geometry.location
     * throws before any put, so the returned map is empty; a missing result returns null.
     */
    private HashMap<String, String> parseDetails(JSONObject jObject) {

        JSONObject jPlace = null;
        try {
            jPlace = jObject.getJSONObject("result");
        } catch (JSONException e1) {
            // No result, as in an error status: nothing to show.
            e1.printStackTrace();
            return null;
        }

        HashMap<String, String> map = new HashMap<String, String>();

        // These names serve both as JSON keys and as map keys, except the phone value, which is
        // stored under "formatted_phone". showDetails reads the map with these same keys.
        String nameString = "name";
        String iconString="icon";
        String vicinityString="vicinity";
        String latitudeString="lat";
        String longitudeString="lng";
        String formatted_addressString="formatted_address";
        String formatted_phoneString="formatted_phone_number";
        String websiteString="website";
        String ratingString="rating";
        String international_phone_numberString="international_phone_number";
        String urlString="url";

        String nameVal = "-NA-";
        String iconVal="-NA-";
        String vicinityVal="-NA-";
        String formatted_addressVal="-NA-";
        String formatted_phoneVal="-NA-";
        String websiteVal="-NA-";
        String ratingVal="-NA-";
        String international_phone_numberVal="-NA-";
        String urlVal="-NA-";

        try {
            // isNull is true both for a missing key and for a JSON null, so either one keeps the
            // "-NA-" default.
            if (!jPlace.isNull(nameString)) {
                nameVal = jPlace.getString(nameString);
            }
            if (!jPlace.isNull(iconString)) {
                iconVal = jPlace.getString(iconString);
            }

            if (!jPlace.isNull(vicinityString)) {
                vicinityVal = jPlace.getString(vicinityString);
            }

            if (!jPlace.isNull(formatted_addressString)) {
                formatted_addressVal = jPlace.getString(formatted_addressString);
            }

            if (!jPlace.isNull(formatted_phoneString)) {
                formatted_phoneVal = jPlace.getString(formatted_phoneString);
            }

            if (!jPlace.isNull(websiteString)) {
                websiteVal = jPlace.getString(websiteString);
            }

            if (!jPlace.isNull(ratingString)) {
                ratingVal = jPlace.getString(ratingString);
            }

            if (!jPlace.isNull(international_phone_numberString)) {
                international_phone_numberVal = jPlace.getString(international_phone_numberString);
            }

            if (!jPlace.isNull(urlString)) {
                urlVal = jPlace.getString(urlString);
            }
            latitude = jPlace.getJSONObject("geometry").getJSONObject("location").getString(latitudeString);
            longitude = jPlace.getJSONObject("geometry").getJSONObject("location").getString(longitudeString);

            map.put(nameString, nameVal);
            map.put(iconString, iconVal);
            map.put(vicinityString, vicinityVal);
            map.put(latitudeString, "");
            map.put(longitudeString, "");
            map.put(formatted_addressString, formatted_addressVal);
            map.put("formatted_phone", formatted_phoneVal);
            map.put(websiteString, websiteVal);
            map.put(ratingString, ratingVal);
            map.put(international_phone_numberString, international_phone_numberVal);
            map.put(urlString, urlVal);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }


    private class DetailsFetchTask extends AsyncTask<String,Void,HashMap<String,String>> {
        @Override
        protected HashMap<String,String> doInBackground(String... url) {
            return fetchDetails(url);
        }

        @Override
        protected void onPostExecute(HashMap<String,String> mapDetailsPlaces) {
            showDetails(mapDetailsPlaces);
        }

        /**
         * Returns null when there is no network, the download throws, the JSON does not parse, or
         * the response has no "result". showDetails ignores null.
         */
        protected HashMap<String,String> fetchDetails(String... details){


    HashMap<String,String> myDetails= null;
            if(networkClient.isNetworkAvailable()){
                if(details!=null) {

                    try {
                        responseJson = networkClient.downloadContent(details[0]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }}
            }
            else {
                // A toast needs a looper, so it is shown from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlaceDetailsActivity.this,"Internet Connection Needed",Toast.LENGTH_LONG).show();
                    }
                });
            }

            if(responseJson!=null){
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    myDetails= parseDetails(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        return myDetails;
        }

        protected void showDetails(HashMap<String,String> detailsMap){

            // A null map leaves the WebView untouched.
            if (detailsMap == null) {
                return;
            }

            String name = detailsMap.get("name");
            String icon = detailsMap.get("icon");
            String vicinity = detailsMap.get("vicinity");
            String lat = detailsMap.get("lat");
            String lng = detailsMap.get("lng");

            String formattedAddress = detailsMap.get("formatted_address");
            String formattedPhone = detailsMap.get("formatted_phone");
            String website = detailsMap.get("website");
            String rating = detailsMap.get("rating");
            String internationalPhoneNumber = detailsMap.get("international_phone_number");
            String url = detailsMap.get("url");

            StringBuilder detailsList = new StringBuilder("");

            // Every value goes through htmlText, so markup characters in the data appear as text
            // and missing fields appear as "-NA-".
            detailsList.append("<html><body bgcolor='#ffffff'><img style='float:left' src='"+htmlText(icon)+"' /><h3><center>"+htmlText(name)+"</center></h3>");
            detailsList.append("<br style='clear:both' /><hr  />");
            detailsList.append("<p><b>Address :</b> "+htmlText(formattedAddress)+"</p>");
            detailsList.append("<p><b>Phone :</b> "+htmlText(formattedPhone)+"</p>");
            detailsList.append("<p><b>Website :</b>   <a href='"+htmlText(website)+"'>"+htmlText(website)+ "</a></p>");
            detailsList.append("<p><b>Rating :</b> "+htmlText(rating)+"</p>");
            detailsList.append("<p><b>International Phone  : </b>"+htmlText(internationalPhoneNumber)+ "</p>");
            detailsList.append("<p><b>URL  :</b> <a href='"+htmlText(url)+"'>"+htmlText(url)+ "</p></body></html>");

            // Loaded with an empty base URL and the utf-8 encoding.
            webView.loadDataWithBaseURL("", detailsList.toString(), "text/html", "utf-8", "");

        }


    }

    /**
     * String.valueOf turns null into "null" before encoding. Example: "A&B" becomes "A&amp;B".
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Does nothing when isLoaded() returns false.
     */
    final void showInterstitialAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


}
