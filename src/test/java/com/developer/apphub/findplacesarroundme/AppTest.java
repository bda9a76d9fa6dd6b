/*
 * Base class for the Robolectric tests. A Places server started once per JVM answers the app's
 * searches, and every test begins with the statics of MainActivity and LocationTracker reset and
 * AsyncTask work routed to a paused executor. The helpers drive the app step by step: startMain
 * grants the permission and plants a location before MainActivity starts, and settle drains
 * background work and the looper. next turns the last started intent into a live activity, and
 * search and row combine these to click a category and read its list.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import placesstub.PlacesServer;
import service.ListenerService;

/**
 * The app under Robolectric, its searches answered by the Places stand-in from stubs/places. The
 * device stands at HOME, the middle of the stand-in's places.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The device position every test starts from unless it plants another.
     */
    static final double HOME_LAT = 48.2, HOME_LNG = 16.37;
    /**
     * Static and created only while null, so one server answers every test class in the run
     * instead of one per class.
     */
    static PlacesServer places;

    /**
     * AsyncTask background work waits here until settle calls runAll, so a test can change state
     * between a click and its fetch, for example by going offline.
     */
    final PausedExecutorService background = new PausedExecutorService();
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startPlaces() throws Exception {
        if (places == null) {
            places = PlacesServer.start();
            places.route();
        }
    }

    /** The app keeps its search state in statics, which outlive one test. */
    @Before
    public void resetApp() {
        // Must come before any activity starts so every AsyncTask created in the test queues on
        // this executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity.places = null;
        MainActivity.isLoadingNextPage = false;
        MainActivity.nextPageToken = null;
        MainActivity.useAddress = false;
        MainActivity.selectedIconResId = 0;
        MainActivity.queryUrl = null;
        MainActivity.nextPageUrl = null;
        MainActivity.title = "Find Places";
        LocationTracker.latitude = 0;
        LocationTracker.longitude = 0;
        ListenerService.pendingMessage = null;
    }

    static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The last known fix the device holds. */
    void lastKnownFix(double lat, double lng) {
        // Planted for the GPS provider only, which LocationTracker asks first.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lng));
    }

    void offline() {
        // Leaves no active network, so any check of the active network finds none.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** MainActivity started with the location permission held and the device at HOME. */
    MainActivity startMain() {
        // Granted before the start so MainActivity finds the permission held and makes no request,
        // as LocationTest checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lastKnownFix(HOME_LAT, HOME_LNG);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        return main;
    }

    /** Runs the AsyncTasks' background work and the main looper until both are idle. */
    void settle() {
        // One pass is not enough. A task's background part queues UI work on the main looper, and
        // idling the looper can start further tasks such as a next-page load or a details fetch,
        // so the loop repeats until runAll finds nothing queued.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
    }

    /** Creates and shows the activity that the given one started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, and the idle then runs whatever those
        // steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A category search: the click, the fetch, and the SearchActivity it opens. */
    SearchActivity search(MainActivity main, int iconId) {
        main.findViewById(iconId).performClick();
        settle();
        return next(main, SearchActivity.class);
    }

    /** The text of the list's row at the position, as the adapter draws it. */
    static String row(ListView list, int position, int fieldId) {
        // Passing no convertView gets a fresh row, so the text is exactly what getView binds for
        // that position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(fieldId)).getText().toString();
    }
}
