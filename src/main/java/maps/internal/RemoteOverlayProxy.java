/*
 * The client's side of a polyline held by the map host. Each method writes the interface token
 * from obtainData and then its arguments, and sends them under its own transaction code.
 * Visibility and equality travel as ints, the pattern travels as a typed list, and equality and
 * hashing are decided by the host rather than by this proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.map.overlay.PatternItem;
import helper.parcel.ParcelHelper;
import remote.binder.IRemoteOverlay;
import remote.binder.RemoteProxy;

import java.util.List;

/** The client's end of a polyline in the map host. */
public final class RemoteOverlayProxy extends RemoteProxy implements IRemoteOverlay {
   public RemoteOverlayProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
   }

   @Override
   public final void remove() {
      this.transactNoReply(1, this.obtainData());
   }

   @Override
   public final void setVisible(boolean visible) {
      Parcel parcel = this.obtainData();
      parcel.writeInt(visible ? 1 : 0);
      this.transactNoReply(11, parcel);
   }

   /**
    * Any nonzero int in the reply reads as visible.
    */
   @Override
   public final boolean isVisible() {
      Parcel reply = this.transactForReply(12, this.obtainData());
      boolean visible = reply.readInt() != 0;
      reply.recycle();
      return visible;
   }

   @Override
   public final boolean equalsRemote(IRemoteOverlay other) {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel, other);
      Parcel reply = this.transactForReply(15, parcel);
      boolean equal = reply.readInt() != 0;
      reply.recycle();
      return equal;
   }

   @Override
   public final int hashCodeRemote() {
      Parcel reply = this.transactForReply(16, this.obtainData());
      int hash = reply.readInt();
      reply.recycle();
      return hash;
   }

   /**
    * writeTypedList writes the size first and then each item; a null list is written as a size of
    * -1.
    */
   @Override
   public final void setPattern(List<PatternItem> pattern) {
      Parcel parcel = this.obtainData();
      parcel.writeTypedList(pattern);
      this.transactNoReply(25, parcel);
   }

   /**
    * createTypedArrayList returns null when a size of -1 was written, so callers must be ready for
    * a null pattern.
    */
   @Override
   public final List<PatternItem> getPattern() {
      Parcel reply = this.transactForReply(26, this.obtainData());
      List<PatternItem> pattern = reply.createTypedArrayList(PatternItem.CREATOR);
      reply.recycle();
      return pattern;
   }
}
