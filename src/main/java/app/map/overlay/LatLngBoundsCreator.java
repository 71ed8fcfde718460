/*
 * Rebuilds a LatLngBounds from a parcel. It reads the south-west corner from field 2 and the
 * north-east corner from field 3 as nested LatLng values until the object's end offset.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import helper.parcel.ParcelHelper;

// Creates a LatLngBounds instance from a parcel.
public final class LatLngBoundsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.validateObjectHeader(parcel);
    // Both corners start null and stay null if their field is missing; those nulls are then passed
    // straight to the LatLngBounds constructor.
    LatLng southwest = null;
    LatLng northeast = null;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      switch ((char) field) {
        case 2:
          southwest = ParcelHelper.createParcelable(parcel, field, LatLng.CREATOR);
          break;
        case 3:
          northeast = ParcelHelper.createParcelable(parcel, field, LatLng.CREATOR);
          break;
        default:
          // Unknown fields are skipped rather than rejected.
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    return new LatLngBounds(southwest, northeast);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LatLngBounds[size];
  }
}
