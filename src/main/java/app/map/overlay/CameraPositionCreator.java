/*
 * Rebuilds a CameraPosition from a field-tagged parcel. It reads the header to find where the
 * object ends, then reads one tagged field at a time until that point. Any field that never
 * appears keeps zero or null.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import helper.parcel.ParcelHelper;

// Creates a CameraPosition instance from a parcel.
public final class CameraPositionCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    float bearing;
    float zoom;
    float tilt;
    LatLng target;
    int end = ParcelHelper.validateObjectHeader(parcel);
    bearing = 0.0f;
    zoom = 0.0f;
    tilt = 0.0f;
    target = null;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      // The cast keeps the low 16 bits of the header, which carry the field number; the whole
      // header still goes to the read helper.
      switch ((char) field) {
        case 2:
          target = ParcelHelper.createParcelable(parcel, field, LatLng.CREATOR);
          break;
        case 3:
          zoom = ParcelHelper.readFloat(parcel, field);
          break;
        case 4:
          tilt = ParcelHelper.readFloat(parcel, field);
          break;
        case 5:
          bearing = ParcelHelper.readFloat(parcel, field);
          break;
        default:
          // Unrecognised field numbers are skipped, so extra fields do not stop decoding.
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    // Arguments follow field order 2 to 5, not the order the locals are declared in.
    return new CameraPosition(target, zoom, tilt, bearing);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CameraPosition[size];
  }
}
