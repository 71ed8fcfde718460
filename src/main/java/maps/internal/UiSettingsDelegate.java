package maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
   void setZoomControlsEnabled(boolean flag);

   void setCompassEnabled(boolean flag);

   void setMapToolbarEnabled(boolean flag);
}
