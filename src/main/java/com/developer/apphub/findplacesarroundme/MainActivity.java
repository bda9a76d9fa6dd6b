/*
 * Sets up the main screen: a grid of category icons, each with its own click listener, a banner
 * ad, the device location, and an options menu with search and a radius setting. FetchPlacesTask
 * runs one places query. onPreExecute shows a progress dialog and may reset the list. loadPlaces
 * downloads and parses the response into Place objects, with distances from LocationTracker's
 * static coordinates. displayResults then either refreshes SearchActivity's list for a next page
 * or opens SearchActivity. The task and its callers share state only through public static fields,
 * so queryUrl or nextPageUrl and isLoadingNextPage must be set before the task is executed, and
 * onCreate must already have created networkClient.
 */
package com.developer.apphub.findplacesarroundme;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ResourceType")
public class MainActivity extends CustomActionBarActivity {


    /**
     * Public and static, so any class can read or change it without an instance of this activity.
     */
    public static String title="Find Places";

    /**
     * Created in onCreate and read by the static FetchPlacesTask, which has no other way to reach
     * a network client.
     */
    public static NetworkHelper networkClient;

    /**
     * The static LocationTracker.latitude and longitude fields are filled in onCreate or
     * onRequestPermissionsResult through this tracker, and loadPlaces measures every distance from
     * them.
     */
    public static LocationTracker locationTracker;

    /**
     * loadPlaces uses nextPageUrl when isLoadingNextPage is true, otherwise queryUrl. The one in
     * use must be non-null before the task runs, because replaceAll is called on it directly.
     */
    public static String queryUrl=null,nextPageUrl=null;

    /**
     * Replaced with a new list in onPreExecute unless isLoadingNextPage is true. In that case new
     * results are appended to the existing list.
     */
    public static ArrayList<Place> places;

    /**
     * Sent unchanged to SearchActivity as the "placeid" extra when a first-page load finishes.
     */
    public static String selectedPlaceId;

    /**
     * loadPlaces sets this to R.drawable.search for each result parsed while useAddress is true.
     * Otherwise the task leaves it as it is.
     */
    public static int selectedIconResId = 0;

    /**
     * Updated by every parsed response: set from "next_page_token" when present, otherwise set
     * back to null, so it always reflects the latest response with a status.
     */
    public static String nextPageToken;

    /**
     * Chooses the address key loadPlaces reads: "formatted_address" when true, "vicinity" when
     * false. A result without the chosen key throws JSONException, which ends the whole loop, so
     * results after it are dropped and those before it stay in places.
     */
    public static Boolean useAddress = false;
    private AdView adView;


    ImageView policeIcon,fireStationIcon,discoIcon,atmIcon,bankIcon,taxiIcon,petrolIcon,salonIcon,restaurantIcon,
            cafeIcon,educationIcon,hospitalIcon,hotelIcon,busStopIcon,laundryIcon,barIcon
            ,bookstoreIcon,mallsIcon,goodsStoreIcon,electronicStoreIcon;

    ListView listSearch;
    /**
     * Read three times per task: to choose the URL, to skip the list reset, and to choose the
     * display branch. displayResults sets it back to false after a next page is shown.
     */
    public static boolean isLoadingNextPage=false;


    /**
     * Final with a constant initializer, so it counts as a constant and can serve as the case
     * label in onRequestPermissionsResult.
     */
    private final int permissionRequestCode=1;

    String keyword;

    /**
     * Static so the task can create it in onPreExecute and dismiss it in displayResults. Only one
     * dialog is tracked, the one from the latest task.
     */
    public static ProgressDialog progressDialog;

    /**
     * onCreateOptionsMenu copies this list into the search adapter, so later changes here do not
     * reach an adapter that already exists.
     */
    ArrayList<String> suggestions = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created before the permission branch below, which reads location through it.
        locationTracker = new LocationTracker(this);


        atmIcon = (ImageView)findViewById(R.id.atm);


        bankIcon = (ImageView)findViewById(R.id.bank);
        taxiIcon = (ImageView)findViewById(R.id.texi);
        listSearch = (ListView)findViewById(R.id.list_search);
        policeIcon = (ImageView)findViewById(R.id.police);
        discoIcon= (ImageView)findViewById(R.id.disco);
        fireStationIcon = (ImageView)findViewById(R.id.fire_station);
        petrolIcon = (ImageView)findViewById(R.id.petrol);
        salonIcon = (ImageView)findViewById(R.id.salon);
        restaurantIcon = (ImageView)findViewById(R.id.restraurant);
        cafeIcon = (ImageView)findViewById(R.id.cafe);
        educationIcon = (ImageView)findViewById(R.id.education);
        hospitalIcon = (ImageView)findViewById(R.id.hospital);
        hotelIcon = (ImageView)findViewById(R.id.hotel);
        busStopIcon = (ImageView)findViewById(R.id.busstop);
        laundryIcon = (ImageView)findViewById(R.id.laundry);
        barIcon = (ImageView)findViewById(R.id.bar);
        bookstoreIcon = (ImageView)findViewById(R.id.bookstore);
        mallsIcon=(ImageView)findViewById(R.id.malls);
        goodsStoreIcon=(ImageView)findViewById(R.id.goodsstore);
        electronicStoreIcon=(ImageView)findViewById(R.id.electronicstore);




        // Built with the application context rather than the activity, and stored statically for
        // the task.
        networkClient = new NetworkHelper(getApplicationContext());


        int currentapiVersion = Build.VERSION.SDK_INT;

        // Banner ad

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");



        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The banner loads on its own; nothing else in this activity waits for it.
        adView.loadAd(adRequest);


        // On API 23+ without the permission, location is read only after a grant, in
        // onRequestPermissionsResult. Older devices, or a permission already held, read it here.
        if(currentapiVersion>Build.VERSION_CODES.LOLLIPOP_MR1 && !hasLocationPermission()) {

            requestLocationPermissions();
        }
        else{
            // Copies a fix into the static coordinates only when the tracker reports one.
            if (locationTracker.isLocationAvailable()) {

                LocationTracker.latitude = locationTracker.getLatitude();
                LocationTracker.longitude = locationTracker.getLongitude();

            }

            else if(networkClient.isNetworkAvailable()){
                // With a network but no fix, the user is told to check location settings and
                // tracking is started, so the static coordinates stay unchanged here.
                Toast.makeText(getApplicationContext(), "Unable To Fetch Location , Check Your Location/GPS Settings", Toast.LENGTH_LONG).show();
                locationTracker.startTracking();
            }

            else {
                // Neither a fix nor a network: only a message is shown, and tracking is not
                // started.
                Toast.makeText(getApplicationContext(), "Unable To Fetch Location , Check Your Internet Connectivity",Toast.LENGTH_LONG).show();
            }

        }

        // Each category icon gets its own listener instance, and each is given this activity. The
        // last three pass this, which is the same object as MainActivity.this.
        policeIcon.setOnClickListener(new PoliceClickListener(MainActivity.this));

        petrolIcon.setOnClickListener(new GasStationClickListener(MainActivity.this));

        fireStationIcon.setOnClickListener(new FireStationClickListener(MainActivity.this));

        discoIcon.setOnClickListener(new NightClubClickListener(MainActivity.this));

        atmIcon.setOnClickListener(new AtmClickListener(MainActivity.this));

        bankIcon.setOnClickListener(new BankClickListener(MainActivity.this));

        taxiIcon.setOnClickListener((new TaxiStandClickListener(MainActivity.this)));

        salonIcon.setOnClickListener(new SalonClickListener(MainActivity.this));

        restaurantIcon.setOnClickListener(new RestaurantClickListener(MainActivity.this));

        cafeIcon.setOnClickListener(new CafeClickListener(MainActivity.this));

        educationIcon.setOnClickListener(new EducationClickListener(MainActivity.this));

        hospitalIcon.setOnClickListener(new HospitalClickListener(MainActivity.this));

        hotelIcon.setOnClickListener(new LodgingClickListener(MainActivity.this));

        busStopIcon.setOnClickListener(new BusStopClickListener(MainActivity.this));

        laundryIcon.setOnClickListener(new LaundryClickListener(MainActivity.this));

        barIcon.setOnClickListener(new BarClickListener(MainActivity.this));

        bookstoreIcon.setOnClickListener(new BookStoreClickListener(MainActivity.this));

        mallsIcon.setOnClickListener(new ShoppingMallClickListener(this));

        goodsStoreIcon.setOnClickListener(new HomeGoodsClickListener(this));

        electronicStoreIcon.setOnClickListener(new ElectronicsStoreClickListener(this));


    }



    /**
     * Static, so it keeps no hidden reference to MainActivity and reaches the screen only through
     * the context and activity passed to its constructor. AsyncTask calls onPreExecute on the main
     * thread, doInBackground on a worker thread, and then onPostExecute on the main thread.
     */
    public static class FetchPlacesTask extends AsyncTask<Void,Void,Void> {
        String requestUrl;
        Context context;
        Activity activity;
        String status;
        /**
         * Stays null when there is no network or the download throws. Parsing is then skipped, and
         * places keeps whatever onPreExecute left in it.
         */
        private  String responseJson;

        @Override
        protected Void doInBackground(Void... params) {
            return loadPlaces(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            displayResults(aVoid);
        }

        FetchPlacesTask(Context mContext, Activity mActivity){
            context=mContext;
            activity=mActivity;
        }





        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The title is removed and the background made transparent before show, and the custom
            // layout is set after show. setCancelable(false) keeps the dialog up until
            // displayResults dismisses it.
            progressDialog=new ProgressDialog(activity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.progressdialog);
            // Skipping the reset for a next page lets paged results accumulate in one list.
            if(!isLoadingNextPage){

            places = new ArrayList<>();
            }
        }



        /**
         * Runs on the worker thread and always returns null. Its results go into the static places
         * list and the task's status field.
         */
        protected Void loadPlaces(Void... params){

            if(networkClient.isNetworkAvailable()){

                if(isLoadingNextPage){

                    // Only spaces are encoded. For example "coffee shop" becomes "coffee%20shop",
                    // and every other character is sent as is.
                    requestUrl = nextPageUrl.replaceAll(" ", "%20");
                }
                else {
                    requestUrl = queryUrl.replaceAll(" ", "%20");
                }

                if(requestUrl!=null) {

                    try {
                        responseJson = networkClient.downloadContent(requestUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                // A toast needs a looper, so it is shown from the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, " Internet Connection Needed", Toast.LENGTH_LONG).show();
                    }
                });
            }

            if(responseJson!=null){
                JSONObject responseObject = null;
                try {
                    responseObject = new JSONObject(responseJson);
                    JSONArray jsonArray=null;
                    // getString throws when "status" is absent. The catch below then leaves status
                    // null and adds nothing.
                    status = responseObject.getString("status");
                    if(responseObject.has("next_page_token")){
                        nextPageToken = responseObject.getString("next_page_token");
                    }else{
                        nextPageToken = null;
                    }

                    // Only the "OK" status parses results. Any other status adds nothing, and
                    // displayResults shows an error toast for it.
                    if(status.equals("OK")){
                        jsonArray = responseObject.getJSONArray("results");

                        for(int j=0;j<jsonArray.length();j++){
                            Place place = new Place();
                            JSONObject currentPlace = jsonArray.getJSONObject(j);
                            String placeName = currentPlace.getString("name");

                            place.name=placeName;
                            if(useAddress){
                                selectedIconResId = R.drawable.search;
                                String address = currentPlace.getString("formatted_address");
                                place.address=address;
                            }
                            else {
                                String vicinity = currentPlace.getString("vicinity");
                                place.address=vicinity;

                            }
                            JSONObject geometryObject = currentPlace.getJSONObject("geometry");
                            String placeId = currentPlace.getString("place_id");

                            place.placeId=placeId;
                            JSONObject locationObject = geometryObject.getJSONObject("location");
                            String latitude = locationObject.getString("lat");
                            String longitude = locationObject.getString("lng");

                            // The place keeps this result's lat and lng strings. The distance
                            // below parses them back to doubles.
                            place.latitude =latitude;
                            place.longitude =longitude;


                            double latitude2;
                            double longitude2;

                            // The device position is the one last copied into the static fields,
                            // not a fresh reading.
                            latitude2 = LocationTracker.latitude;
                            longitude2 = LocationTracker.longitude;


                            double distance = distanceMeters(latitude2, longitude2, Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
                            // Rounded to one decimal place, so for example 1234.567 meters is
                            // stored as 1234.6.
                            distance = roundTo(distance, 1);



                            // Stored as text, so 1234.6 becomes "1234.6".
                            place.distance =distance + "";
                            places.add(place);

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
    return null;
    }

        /**
         * Runs on the main thread, after the dialog has been up for the whole download.
         */
        protected void displayResults(Void aVoid){
            super.onPostExecute(aVoid);

           if(isLoadingNextPage) {
               // A new adapter is built over the whole accumulated list. The selection then moves
               // to index SearchActivity.totalItemCount-1, so the list stays at the end of the
               // earlier results rather than jumping to the top.
               PlaceListAdapter adapter = new PlaceListAdapter(activity, places);
               adapter.notifyDataSetChanged();

               SearchActivity.listView.setAdapter(adapter);
              SearchActivity.listView.setSelection(SearchActivity.totalItemCount-1);
               progressDialog.dismiss();

              // Cleared here so that the next task starts as a fresh search unless a caller sets
              // the flag again.
              isLoadingNextPage=false;


           }
            else {

               progressDialog.dismiss();

               // Written as "OK".equals(status) so a null status, left by a failed download, shows
               // the toast instead of throwing. SearchActivity is opened either way.
               if (!"OK".equals(status)) {
                   Toast.makeText(context, "Unable to get data ", Toast.LENGTH_LONG).show();

               }
               Intent intent = new Intent(activity, SearchActivity.class);
               intent.putExtra("placeid", selectedPlaceId);

               activity.startActivity(intent);

           }


        }
    }

    /**
     * The hint shows the radius stored under "USER_STATUS" in "USER_RADIUS_SP", or 0 if none was
     * saved. The field accepts digits only, and RadiusInputListener receives the EditText to read
     * the value.
     */
    private void showRadiusDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to change your radius?");
        alertDialogBuilder.setMessage("Enter radius is meters");

        final EditText input = new EditText(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        SharedPreferences sharedPreferences = getSharedPreferences("USER_RADIUS_SP", MODE_PRIVATE);
        int radius = sharedPreferences.getInt("USER_STATUS", 0);
        input.setHint(""+radius);
        input.setLayoutParams(lp);

        input .setInputType(InputType.TYPE_CLASS_NUMBER);
        alertDialogBuilder.setView(input);
        alertDialogBuilder.setIcon(R.drawable.radius);
        alertDialogBuilder.setPositiveButton("Sumbit", new RadiusInputListener(this,input));
        alertDialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(this));
        alertDialogBuilder.show();

    }


    /**
     * Only ACCESS_FINE_LOCATION is checked. The other permissions requested below do not affect
     * this result.
     */
    private boolean hasLocationPermission() {
        int res = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        return res == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * The request is made when shouldShowRequestPermissionRationale returns false for at least one
     * of the listed permissions. ACCESS_FINE_LOCATION is placed first in the array, and
     * onRequestPermissionsResult depends on that position.
     */
    private void requestLocationPermissions() {

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.INTERNET)
                || !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CHANGE_NETWORK_STATE) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_NETWORK_STATE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_PHONE_STATE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WAKE_LOCK) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CHANGE_NETWORK_STATE)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{ Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.INTERNET,
                            Manifest.permission.CHANGE_NETWORK_STATE , Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (locationTracker.isLocationAvailable()) {

                        LocationTracker.latitude = locationTracker.getLatitude();
                        LocationTracker.longitude = locationTracker.getLongitude();

                    }

                    else if(networkClient.isNetworkAvailable()){
                        Toast.makeText(getApplicationContext(), "Unable To Fetch Location , Check Your Location/GPS Settings", Toast.LENGTH_LONG).show();
                        locationTracker.startTracking();
                    }

                    else {
                        Toast.makeText(getApplicationContext(), "Unable To Fetch Location , Check Your Internet Connectivity",Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Hides the home, up and title items so the action bar holds only the menu.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

        }

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem search = menu.findItem(R.id.action_search);
        // The expand listener and the query listener below share this one adapter, so both work on
        // the same suggestion list.
        final ArrayAdapter<String> searchAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,new ArrayList<String>(suggestions));

        MenuItemCompat.setOnActionExpandListener(search,new MenuItemVisibilityListener(MainActivity.this, searchAdapter));

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));


        // Ties the SearchView to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));

        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchAdapter));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = false;
        switch (item.getItemId()) {
            // Only the radius item is handled here. Every other item goes to the superclass, and
            // its result is returned.
            case R.id.radius_setting:
                showRadiusDialog();
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    // Haversine distance in meters
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000.0;
        double dLat = Math.toRadians(lat2-lat1);
        double dLng = Math.toRadians(lng2-lng1);
        double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng/2) * Math.sin(dLng/2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        return earthRadius * c;
    }

    /**
     * Scales the value up by 10^places, rounds half up with Math.round, then scales back. For
     * example 12.345 with places 1 becomes 123.45, then 123, then 12.3, and 0.25 becomes 2.5, then
     * 3, then 0.3. A negative places value throws IllegalArgumentException.
     */
    public static double roundTo(double value, int places) {

        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}
