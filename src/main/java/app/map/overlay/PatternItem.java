package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import helper.parcel.ParcelHelper;

/**
 * One element of a polyline's stroke pattern: a type (0 dash, 1 dot, 2 gap) and, for a dash or a
 * gap, its length in pixels.
 */
public class PatternItem extends AbstractSafeParcelable
{
  @RecentlyNonNull public static final Parcelable.Creator<PatternItem> CREATOR = new PatternItemCreator();

  public final int type;
  public final Float length;

  public PatternItem(int type, Float length) {
    this.type = type;
    this.length = length;
  }

  @Override
  public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    int headerStart = ParcelHelper.beginObjectHeader(parcel, 20293);
    ParcelHelper.writeInt(parcel, 2, this.type);
    ParcelHelper.writeFloatObject(parcel, 3, this.length, false);
    ParcelHelper.finishObjectHeader(parcel, headerStart);
  }
}
