// Stand-in for Play services' Place (play-services-places, which no registry serves): only what
// the app reads.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
