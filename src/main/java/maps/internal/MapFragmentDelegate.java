package maps.internal;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.ICameraUpdateFactory;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {

   @RecentlyNonNull
   ICameraUpdateFactory onCreateView(@RecentlyNonNull ICameraUpdateFactory activity, @RecentlyNonNull ICameraUpdateFactory container, @RecentlyNonNull Bundle options);

   void onResume();

   void onPause();

   void onDestroy();

   void onSaveInstanceState(@RecentlyNonNull Bundle outState);

   void onStop();

   void
   getMapAsync(MapReadyCallback callback);

   void onLowMemory();

   void onStart();

   void onDestroyView();

   void onCreate(@RecentlyNonNull Bundle savedInstanceState);

   void onInflate(@RecentlyNonNull ICameraUpdateFactory activity, @Nullable GoogleMapOptions options, @RecentlyNonNull Bundle savedInstanceState);
}
