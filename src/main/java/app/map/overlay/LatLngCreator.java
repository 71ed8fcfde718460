/*
 * Rebuilds a LatLng from a parcel by reading latitude from field 2 and longitude from field 3 as
 * raw doubles; a missing coordinate defaults to 0.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import helper.parcel.ParcelHelper;

// Creates a LatLng instance from a parcel.
public final class LatLngCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.validateObjectHeader(parcel);
    double lat = 0D;
    double lng = 0D;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      switch ((char) field) {
        case 2:
          // The field's size is checked against 8, the byte length of a double, before the raw
          // read advances the position by that much.
          ParcelHelper.ensureFieldSize(parcel, field, 8);
          lat = parcel.readDouble();
          break;
        case 3:
          ParcelHelper.ensureFieldSize(parcel, field, 8);
          lng = parcel.readDouble();
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    return new LatLng(lat, lng);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LatLng[size];
  }
}
