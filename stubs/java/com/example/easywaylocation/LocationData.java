// Stand-in for the EasyWayLocation library (com.example.easywaylocation), which the registry does
// not serve: the address GetLocationDetail found for a position, and the callback that receives it.
package com.example.easywaylocation;

import android.location.Address;

public class LocationData {

    public interface AddressCallBack {
        void locationData(LocationData locationData);
    }

    private final Address address;

    public LocationData(Address address) {
        this.address = address;
    }

    /** The platform Geocoder's address for the position. */
    public Address getAddress() {
        return address;
    }
}
