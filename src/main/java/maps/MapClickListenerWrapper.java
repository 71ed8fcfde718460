/*
 * Holds the GoogleMap.OnMapClickListener that MapClickListenerStub casts itself to reach when a
 * click transaction arrives.
 */
package maps;

import maps.internal.MapClickListenerStub;

public final class MapClickListenerWrapper extends MapClickListenerStub {

   public final GoogleMap.OnMapClickListener mapClickListener;

   public MapClickListenerWrapper(GoogleMap.OnMapClickListener mapClickListener) {
      this.mapClickListener = mapClickListener;
   }
}
