// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The stand-in answers from the platform Geocoder (no Places back end):
// findAutocompletePredictions() asks the Geocoder for up to 5 addresses matching the query (each
// prediction's place id carries its coordinates as "lat,lng"); fetchPlace() turns such an id back
// into a Place, with the address components of the Geocoder's address at that point. Both run on a
// worker thread; a place id that is not "lat,lng" fails with ApiException NOT_FOUND.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    /** The status code of the ApiException for a place id that names no place. */
    public static final int NOT_FOUND = 9013;
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    private List<Address> geocode(String query) throws java.io.IOException {
        if (!Geocoder.isPresent() || query == null || query.trim().isEmpty()) return Collections.emptyList();
        List<Address> found = new Geocoder(context).getFromLocationName(query, 5);
        return found == null ? Collections.<Address>emptyList() : found;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(WORKER, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address a : geocode(request.getQuery())) {
                if (!a.hasLatitude() || !a.hasLongitude()) continue;
                String full = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
                String primary = a.getFeatureName() != null ? a.getFeatureName() : full;
                String secondary = full != null && primary != null && full.startsWith(primary)
                        ? full.substring(primary.length()).replaceFirst("^[,\\s]+", "") : full;
                predictions.add(new AutocompletePrediction(
                        a.getLatitude() + "," + a.getLongitude(), primary, secondary, full));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(WORKER, () -> {
            String[] parts = request.getPlaceId().split(",");
            double lat, lng;
            try {
                if (parts.length != 2) throw new NumberFormatException(request.getPlaceId());
                lat = Double.parseDouble(parts[0]);
                lng = Double.parseDouble(parts[1]);
            } catch (NumberFormatException e) {
                throw new ApiException(new Status(NOT_FOUND, "Place not found: " + request.getPlaceId()));
            }
            List<AddressComponent> components = new ArrayList<>();
            String name = null, line = null;
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(context).getFromLocation(lat, lng, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    name = a.getFeatureName();
                    line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    add(components, a.getSubThoroughfare(), "street_number");
                    add(components, a.getThoroughfare(), "route");
                    add(components, a.getSubLocality(), "sublocality", "political");
                    add(components, a.getLocality(), "locality", "political");
                    add(components, a.getSubAdminArea(), "administrative_area_level_2", "political");
                    add(components, a.getAdminArea(), "administrative_area_level_1", "political");
                    add(components, a.getCountryName(), "country", "political");
                    add(components, a.getPostalCode(), "postal_code");
                }
            }
            return new FetchPlaceResponse(new Place(request.getPlaceId(), name, new LatLng(lat, lng), line,
                    new AddressComponents(components)));
        });
    }

    private static void add(List<AddressComponent> list, String name, String... types) {
        if (name != null && !name.isEmpty()) list.add(new AddressComponent(name, Arrays.asList(types)));
    }
}
