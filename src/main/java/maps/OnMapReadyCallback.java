/*
 * App callback given to getMapAsync, which receives a non-null GoogleMap.
 */
package maps;

import androidx.annotation.RecentlyNonNull;

public interface OnMapReadyCallback {
    void onMapReady(@RecentlyNonNull GoogleMap googleMap);
}
