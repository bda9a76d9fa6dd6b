/*
 * Checks how MainActivity asks for the location permission and stores a position in the statics of
 * LocationTracker. startAndAnswer plays Android's side of the request: it reads the request
 * MainActivity made and grants the permission in the shadow application only for a grant. It then
 * delivers the result callback with that answer for every permission asked.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LocationTest extends AppTest {

    /** The permission request MainActivity makes, answered as the user answers it. */
    MainActivity startAndAnswer(int answer) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The grant must also be recorded with the application, so permission checks made after
        // the callback agree with the answer passed in.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return main;
    }

    @Test
    public void grantingThePermissionStoresTheLastKnownPosition() {
        lastKnownFix(48.25, 16.4);
        startAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals(48.25, LocationTracker.latitude, 0);
        assertEquals(16.4, LocationTracker.longitude, 0);
    }

    @Test
    public void deniedStoresNothing() {
        lastKnownFix(48.25, 16.4);
        startAndAnswer(PackageManager.PERMISSION_DENIED);
        // 0 is the value resetApp left, so an unchanged value means nothing was stored.
        assertEquals(0, LocationTracker.latitude, 0);
    }

    @Test
    public void aPermissionHeldAtStartStoresTheLastKnownPosition() {
        MainActivity main = startMain();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(HOME_LAT, LocationTracker.latitude, 0);
        assertEquals(HOME_LNG, LocationTracker.longitude, 0);
    }

    @Test
    public void withNoFixAToastAndTrackingStoresLaterFixes() {
        // No location is planted here, so neither provider has a last-known one.
        startAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals("Unable To Fetch Location , Check Your Location/GPS Settings", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LocationTracker.latitude, 0);

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The idle runs any delivery posted to the main looper; the statics changing shows
        // tracking was registered after the failed lookup.
        shadowOf(locationManager).simulateLocation(fix(48.21, 16.38));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.21, LocationTracker.latitude, 0);
        assertEquals(16.38, LocationTracker.longitude, 0);
    }

    @Test
    public void withNoFixAndNoNetworkAToast() {
        // With no network as well, the toast points at the connection instead of the GPS settings.
        offline();
        startAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals("Unable To Fetch Location , Check Your Internet Connectivity", ShadowToast.getTextOfLatestToast());
    }
}
