// Stand-in for the EasyWayLocation library (com.example.easywaylocation), which the registry does
// not serve. getAddress() looks the position up with the platform Geocoder on a worker thread and
// hands the first address found to the AddressCallBack on the main thread; nothing is reported when
// the Geocoder finds none or is missing. The key argument (a maps API key in the library) is not
// needed by the Geocoder.
package com.example.easywaylocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GetLocationDetail {

    private final LocationData.AddressCallBack callBack;
    private final Context context;

    public GetLocationDetail(LocationData.AddressCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
    }

    public void getAddress(double latitude, double longitude, String key) {
        if (!Geocoder.isPresent()) return;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    main.post(() -> callBack.locationData(new LocationData(address)));
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }, "GetLocationDetail").start();
    }
}
