/*
 * Rebuilds a PolylineOptions from a Parcel by walking tagged fields up to the header's end offset.
 * Ids 2 through 12 fill the points, width, color, zIndex, the three flags, both caps, the joint
 * type and the pattern, and any other id is skipped. Field order in the parcel does not matter,
 * and a field that is absent keeps its default, such as null points or visible false.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import helper.parcel.ParcelHelper;

import java.util.List;

// Creates a PolylineOptions instance from a parcel.
public final class PolylineOptionsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the position where this object's data stops, which keeps the loop from reading into
    // whatever follows it.
    int end = ParcelHelper.validateObjectHeader(parcel);
    List<LatLng> points = null;
    float width = 0.0f;
    int color = 0;
    float zIndex = 0.0f;
    boolean visible = false;
    boolean geodesic = false;
    boolean clickable = false;
    Cap startCap = null;
    Cap endCap = null;
    int jointType = 0;
    List<PatternItem> patterns = null;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      // The char cast keeps only the low 16 bits of the header int, so those bits alone pick the
      // case; the full header is still passed to each reader.
      switch ((char) field) {
        case 2:
          points = ParcelHelper.createTypedList(parcel, field, LatLng.CREATOR);
          break;
        case 3:
          width = ParcelHelper.readFloat(parcel, field);
          break;
        case 4:
          color = ParcelHelper.readInt(parcel, field);
          break;
        case 5:
          zIndex = ParcelHelper.readFloat(parcel, field);
          break;
        case 6:
          visible = ParcelHelper.readBoolean(parcel, field);
          break;
        case 7:
          geodesic = ParcelHelper.readBoolean(parcel, field);
          break;
        case 8:
          clickable = ParcelHelper.readBoolean(parcel, field);
          break;
        case 9:
          startCap = ParcelHelper.createParcelable(parcel, field, Cap.CREATOR);
          break;
        case 10:
          endCap = ParcelHelper.createParcelable(parcel, field, Cap.CREATOR);
          break;
        case 11:
          jointType = ParcelHelper.readInt(parcel, field);
          break;
        case 12:
          patterns = ParcelHelper.createTypedList(parcel, field, PatternItem.CREATOR);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap,
        jointType, patterns);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every slot of the new array starts as null.
    return new PolylineOptions[size];
  }
}
