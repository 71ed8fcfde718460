package maps.internal;

import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.CameraPosition;

import app.map.overlay.MarkerOptions;
import app.map.overlay.PolylineOptions;

import wrapper.ICameraUpdateFactory;
import remote.binder.IRemoteObject;
import remote.binder.IRemoteOverlay;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface
{
 @RecentlyNonNull
 UiSettingsDelegate getUiSettings();

 IRemoteOverlay addTileOverlay(PolylineOptions polylineOptions);

 void moveCamera(@RecentlyNonNull ICameraUpdateFactory cameraUpdateFactory);

 void animateCamera(@RecentlyNonNull ICameraUpdateFactory cameraUpdateFactory);

 @RecentlyNonNull
 CameraPosition getCameraPosition();

 void setMapClickListener(@Nullable MapClickListener mapClickListener);

 void setMarkerClickListener(@Nullable MarkerClickListener markerClickListener);

 void setCameraIdleListener(@Nullable CameraIdleListener cameraIdleListener);

 void setPadding(int paddingTop, int paddingLeft, int paddingBottom, int paddingRight);

 void setMapType(int type);

 void setTrafficEnabled(boolean enabled);

 void setIndoorEnabled(boolean enabled);

 IRemoteObject addPolyline(MarkerOptions markerOptions);
}
