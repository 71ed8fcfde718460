package maps;

import maps.internal.MapClickListenerStub;

public final class MapClickListenerWrapper extends MapClickListenerStub {

   public final GoogleMap.MapClickCallback mapClickListener;

   public MapClickListenerWrapper(GoogleMap.MapClickCallback mapClickListener) {
      this.mapClickListener = mapClickListener;
   }
}
