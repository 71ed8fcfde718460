/*
 * Decodes a MarkerOptions written by MarkerOptions.writeToParcel. It finds the object's end offset
 * from the header and reads tagged fields 2 to 15, in any order, until that offset. It then passes
 * the collected values to the full MarkerOptions constructor, which also turns the icon binder
 * into a BitmapDescriptor.
 */
package app.map.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import helper.parcel.ParcelHelper;

// Creates a MarkerOptions instance from a parcel.
public final class MarkerOptionsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    float alpha;
    LatLng position;
    String title;
    String snippet;
    IBinder icon;
    float anchorU;
    float anchorV;
    boolean flat;
    boolean visible;
    boolean draggable;
    float rotation;
    float infoWindowAnchorU;
    float infoWindowAnchorV;
    float zIndex;
    int end = ParcelHelper.validateObjectHeader(parcel);
    // Initialize all defaults.
    rotation = 0.0f;
    icon = null;
    title = null;
    anchorV = 0.0f;
    anchorU = 0.0f;
    position = null;
    snippet = null;
    draggable = false;
    flat = false;
    visible = false;
    zIndex = 0.0f;
    alpha = 1.0f;
    infoWindowAnchorV = 0.0f;
    infoWindowAnchorU = 0.5f;
    // Fields may arrive in any order or repeat; a repeated field number overwrites the earlier
    // value.
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      // Casting to char keeps the low 16 bits, which hold the field number; the full int still
      // goes to each read helper.
      switch ((char) field) {
        case 2:
          position = ParcelHelper.createParcelable(parcel, field, LatLng.CREATOR);
          break;
        case 3:
          title = ParcelHelper.createString(parcel, field);
          break;
        case 4:
          snippet = ParcelHelper.createString(parcel, field);
          break;
        case 5:
          // The icon stays a raw IBinder here; wrapping happens in the MarkerOptions constructor.
          icon = ParcelHelper.readIBinder(parcel, field);
          break;
        case 6:
          anchorU = ParcelHelper.readFloat(parcel, field);
          break;
        case 7:
          anchorV = ParcelHelper.readFloat(parcel, field);
          break;
        case 8:
          // Fields 8 to 10 are written as ints 1 or 0 and read back here as booleans.
          flat = ParcelHelper.readBoolean(parcel, field);
          break;
        case 9:
          visible = ParcelHelper.readBoolean(parcel, field);
          break;
        case 10:
          draggable = ParcelHelper.readBoolean(parcel, field);
          break;
        case 11:
          rotation = ParcelHelper.readFloat(parcel, field);
          break;
        case 12:
          infoWindowAnchorU = ParcelHelper.readFloat(parcel, field);
          break;
        case 13:
          infoWindowAnchorV = ParcelHelper.readFloat(parcel, field);
          break;
        case 14:
          alpha = ParcelHelper.readFloat(parcel, field);
          break;
        case 15:
          zIndex = ParcelHelper.readFloat(parcel, field);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, flat, visible, draggable,
        rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MarkerOptions[size];
  }
}
