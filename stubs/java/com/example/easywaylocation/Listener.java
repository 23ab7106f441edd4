// Stand-in for the EasyWayLocation library (com.example.easywaylocation), which the registry does
// not serve: what an EasyWayLocation tells its screen.
package com.example.easywaylocation;

import android.location.Location;

public interface Listener {
    /** Location is switched on and updates are (re)started. */
    void locationOn();

    /** A new position fix. */
    void currentLocation(Location location);

    /** The user left location switched off. */
    void locationCancelled();
}
