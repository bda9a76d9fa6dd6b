// Stand-in for Google Play services' API handle, which a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public class Api {
}
