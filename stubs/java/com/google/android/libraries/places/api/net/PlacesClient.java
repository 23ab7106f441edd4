// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The stand-in answers from the platform Geocoder (no Places back end):
// findAutocompletePredictions() asks the Geocoder for up to 5 addresses matching the query (each
// prediction's place id carries its coordinates as "lat,lng"); fetchPlace() turns such an id back
// into a Place, with the address components of the Geocoder's address at that point (of the
// place's fields, only those the request asks for are filled, as the SDK does). The Geocoder
// answers through its listener (Android 13+) or on a worker thread; a place id that is not "lat,lng"
// fails with ApiException NOT_FOUND, a Geocoder failure with its IOException.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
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

    /** Geocoder lookup by name (lat == null) or by position; an absent Geocoder finds nothing. */
    private Task<List<Address>> geocode(String name, Double lat, Double lng, int max) {
        TaskCompletionSource<List<Address>> result = new TaskCompletionSource<>();
        if (!Geocoder.isPresent() || (lat == null && (name == null || name.trim().isEmpty()))) {
            result.setResult(Collections.<Address>emptyList());
            return result.getTask();
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                @Override public void onGeocode(List<Address> addresses) { result.trySetResult(addresses); }
                @Override public void onError(String message) { result.trySetException(new IOException(message)); }
            };
            if (lat == null) geocoder.getFromLocationName(name, max, listener);
            else geocoder.getFromLocation(lat, lng, max, listener);
        } else {
            WORKER.execute(() -> {
                try {
                    List<Address> found = lat == null ? geocoder.getFromLocationName(name, max)
                            : geocoder.getFromLocation(lat, lng, max);
                    result.trySetResult(found == null ? Collections.<Address>emptyList() : found);
                } catch (IOException | IllegalArgumentException e) {
                    result.trySetException(e);
                }
            });
        }
        return result.getTask();
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return geocode(request.getQuery(), null, null, 5).continueWith(task -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address a : task.getResult()) {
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
        String[] parts = request.getPlaceId().split(",");
        double lat, lng;
        try {
            if (parts.length != 2) throw new NumberFormatException(request.getPlaceId());
            lat = Double.parseDouble(parts[0]);
            lng = Double.parseDouble(parts[1]);
        } catch (NumberFormatException e) {
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "Place not found: " + request.getPlaceId())));
        }
        return geocode(null, lat, lng, 1).continueWith(task -> {
            List<AddressComponent> components = new ArrayList<>();
            String name = null, line = null;
            if (!task.getResult().isEmpty()) {
                Address a = task.getResult().get(0);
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
            List<Place.Field> asked = request.getPlaceFields();
            return new FetchPlaceResponse(new Place(
                    asked.contains(Place.Field.ID) ? request.getPlaceId() : null,
                    asked.contains(Place.Field.NAME) ? name : null,
                    asked.contains(Place.Field.LAT_LNG) ? new LatLng(lat, lng) : null,
                    asked.contains(Place.Field.ADDRESS) ? line : null,
                    asked.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(components) : null));
        });
    }

    private static void add(List<AddressComponent> list, String name, String... types) {
        if (name != null && !name.isEmpty()) list.add(new AddressComponent(name, Arrays.asList(types)));
    }
}
