// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The stand-in answers from the platform Geocoder (no Places back end):
// a place: id, name, coordinates, address line and address components.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final AddressComponents addressComponents;

    public Place(String id, String name, LatLng latLng, String address, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public LatLng getLatLng() { return latLng; }
    public String getAddress() { return address; }
    public AddressComponents getAddressComponents() { return addressComponents; }
}
