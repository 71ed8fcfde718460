package maps.internal;

import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapper.ICameraUpdateFactory;

public interface CameraUpdateFactoryDelegate extends IInterface {

   @RecentlyNonNull
   ICameraUpdateFactory newLatLngBounds(@RecentlyNonNull LatLngBounds bounds, int width, int height, int padding);

   @RecentlyNonNull
   ICameraUpdateFactory newLatLngZoom(@RecentlyNonNull LatLng latLng, float zoom);
}
