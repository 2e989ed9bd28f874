/*
 * Shows one lot address as a marker on a Google map inside a fragment. onCreateView reads the
 * address from the arguments, creates the MapView from its own saved sub-bundle and requests the
 * map asynchronously. onMapReady then places the marker and centres the camera. The MapView's
 * lifecycle is driven by this fragment's callbacks, and the map's state is saved under
 * MAP_VIEW_BUNDLE_KEY inside the fragment's saved state.
 */
package com.fentazo.auctions;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.svc.node.AddressCoordinates;
import com.fentazo.auctions.svc.node.AuctionLotAddressEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class AddressMapFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Argument key for the parcelable address, prefixed with the class name so it cannot clash
     * with other fragments' argument keys.
     */
    public static final String ADDRESS_ARG = AddressMapFragment.class.getName() + ".address";
	public MapView mapView;
    public AuctionLotAddressEntry address;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_map, container, false);



		// Only the map's nested sub-bundle is handed to the MapView; on first creation there is no
		// saved state and it gets null.
		Bundle mapViewSavedInstanceState = savedInstanceState != null ?
            savedInstanceState
            .getBundle(MAP_VIEW_BUNDLE_KEY) : null;

       // address must be set before the map becomes ready, because addAddressMarker reads it
       // without a check.
       Bundle b = getArguments();
        if(b != null) {
             address =b.getParcelable(ADDRESS_ARG);

        }


		mapView = (MapView) v.findViewById(R.id.map);
		// MapView.onCreate has to run before getMapAsync and before any of the forwarded lifecycle
		// calls below.
		mapView.onCreate(mapViewSavedInstanceState);

        mapView.getMapAsync(this);


        return v;
	}

    /**
     * Places a marker titled "line one, city", for example "12 High St, Leeds", and centres the
     * camera there at zoom 15. Stored GPS coordinates are used when present; otherwise that title
     * string is geocoded. If geocoding throws or finds nothing, lat and lng keep their 0.0 start
     * values and the camera moves to 0,0.
     */
    private void addAddressMarker(GoogleMap googleMap) {
        double lat = 0.0;
        double lng = 0.0;
        AddressCoordinates addressCoord = address.getGpsCoordinates();
        String localTitle = String.format("%1$s, %2$s",
            address.getAddressLineOne(),
            address.getCity());
        if( addressCoord != null){

            /** GPS coordinates provided in the mobile app API */
            lat = addressCoord.getLatitude();
            lng = addressCoord.getLongitude();
            LatLng location = new LatLng(lat, lng);

            googleMap.addMarker(new MarkerOptions()
                .position(location)
                .title(localTitle));

        } else {
            FragmentActivity fragmentActivity = getActivity();

            Geocoder geocoder = new Geocoder(fragmentActivity);
            List<Address> addresses;
            try
            {
                // A maximum of 1 result means the loop runs at most once, and an empty list adds
                // no marker.
                addresses = geocoder.getFromLocationName(localTitle, 1);
                for (Address address : addresses)
                {
                    lat = address.getLatitude();
                    lng = address.getLongitude();
                    LatLng location = new LatLng(address.getLatitude(),
                        address.getLongitude());
                    googleMap.addMarker(new MarkerOptions()
                        .position(location)
                        .title(localTitle));
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        LatLng location = new LatLng(lat, lng);
        // The camera is moved first and the zoom is animated afterwards, so it jumps to the spot
        // and then zooms to street level 15.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(location);
        googleMap.moveCamera(cameraUpdate);
        cameraUpdate = CameraUpdateFactory.zoomTo(15);
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    protected static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// super may already have stored a bundle under this key. It is reused if present;
		// otherwise a new one is created and attached so the MapView writes into the saved state.
		Bundle mapViewSavedInstanceState = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
		if (mapViewSavedInstanceState == null) {
			mapViewSavedInstanceState = new Bundle();
			outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewSavedInstanceState);
		}

		mapView.onSaveInstanceState(mapViewSavedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		mapView.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		mapView.onStop();
	}

	@Override
	public void onPause() {
		// Pause and destroy reach the MapView before the fragment's own teardown, which is the
		// reverse of the order used for start and resume.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

    @Override
    public void onMapReady(GoogleMap googleMap) {
        addAddressMarker(googleMap);
    }
}
