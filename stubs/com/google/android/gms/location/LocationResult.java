package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** Stand-in: Play services' LocationResult; J2() is the last location, or null. */
public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location J2() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
