/*
 * Rebuilds a PatternItem from a parcel. Field 2 gives the type and field 3 an optional length, and
 * the two are passed to PatternItem once the object's end is reached.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import helper.parcel.ParcelHelper;

// Creates a PatternItem instance from a parcel.
public final class PatternItemCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int type;
    Float length;
    // length is a boxed Float, so a missing field 3 leaves it null, the same null that
    // DotPatternItem passes.
    length = null;
    int end = ParcelHelper.validateObjectHeader(parcel);
    type = 0;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      switch ((char) field) {
        case 2:
          type = ParcelHelper.readInt(parcel, field);
          break;
        case 3:
          length = ParcelHelper.readFloatObject(parcel, field);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    return new PatternItem(type, length);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PatternItem[size];
  }
}
