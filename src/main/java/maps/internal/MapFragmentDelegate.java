/*
 * Declares the remote map fragment calls that mirror Android fragment lifecycle events, plus
 * getMapAsync, which registers a MapReadyCallback the service later invokes with a map delegate.
 * Activity and container are passed as IObjectWrapper, and onCreateView returns its result wrapped
 * the same way.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

import maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {

   @RecentlyNonNull
   IObjectWrapper onCreateView(@RecentlyNonNull IObjectWrapper activity, @RecentlyNonNull IObjectWrapper container, @RecentlyNonNull Bundle options) throws RemoteException;

   void onResume();

   void onPause();

   void onDestroy();

   /**
    * The Bundle is filled in place rather than returned.
    */
   void onSaveInstanceState(@RecentlyNonNull Bundle outState);

   void onStop();

   void
   getMapAsync(MapReadyCallback callback) throws RemoteException;

   void onLowMemory();

   void onStart();

   void onDestroyView();

   void onCreate(@RecentlyNonNull Bundle savedInstanceState);

   void onInflate(@RecentlyNonNull IObjectWrapper activity, @Nullable GoogleMapOptions options, @RecentlyNonNull Bundle savedInstanceState);
}
