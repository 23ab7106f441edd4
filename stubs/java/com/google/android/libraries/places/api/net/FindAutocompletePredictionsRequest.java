// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The stand-in answers from the platform Geocoder (no Places back end):
// the query of an autocomplete search. Location bias, origin and session token are taken as the
// SDK takes them; the Geocoder has no use for them.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setLocationBias(RectangularBounds bounds) { return this; }
        public Builder setOrigin(LatLng origin) { return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query);
        }
    }
}
