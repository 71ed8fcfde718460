/*
 * Rebuilds a Cap from a parcel. The type, icon binder and nullable reference width are read by
 * field number until the object's end, then a binder, if present, is wrapped as a
 * BitmapDescriptor.
 */
package app.map.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import helper.parcel.ParcelHelper;

// Creates a Cap instance from a parcel.
public final class CapCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    Float refWidth;
    IBinder icon;
    int type;
    int end = ParcelHelper.validateObjectHeader(parcel);
    BitmapDescriptor bitmapDescriptor = null;
    type = 0;
    icon = null;
    // A boxed Float stays null when field 4 is absent, where a primitive would have defaulted to
    // zero.
    refWidth = null;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      switch ((char) field) {
        case 2:
          type = ParcelHelper.readInt(parcel, field);
          break;
        case 3:
          icon = ParcelHelper.readIBinder(parcel, field);
          break;
        case 4:
          refWidth = ParcelHelper.readFloatObject(parcel, field);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    // Wrapping waits until the loop ends and happens only for a non-null binder, because the
    // BitmapDescriptor constructor rejects a null reference.
    if (icon != null) {
        bitmapDescriptor =
            new BitmapDescriptor(IObjectWrapper.Stub.asInterface(icon));
    }
    return new Cap(type, bitmapDescriptor, refWidth);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Cap[size];
  }
}
