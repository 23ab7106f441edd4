// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The stand-in answers from the platform Geocoder (no Places back end):
// the parts of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = Collections.unmodifiableList(components);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
