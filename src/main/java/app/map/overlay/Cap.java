package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import helper.parcel.ParcelHelper;

/**
 * How the start or end of a polyline is drawn: a type, and for a custom cap its image and the line
 * width the image is drawn at.
 */
public class Cap extends AbstractSafeParcelable
{
  @RecentlyNonNull public static final Parcelable.Creator<Cap> CREATOR = new CapCreator();

  public final int type;
  public final BitmapDescriptor bitmapDescriptor;
  public final Float refWidth;

  public Cap(int type, BitmapDescriptor bitmapDescriptor, Float refWidth) {
    this.type = type;
    this.bitmapDescriptor = bitmapDescriptor;
    this.refWidth = refWidth;
  }

  @Override
  public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    int headerStart = ParcelHelper.beginObjectHeader(parcel, 20293);
    ParcelHelper.writeInt(parcel, 2, this.type);
    ParcelHelper.writeIBinder(parcel, 3, this.bitmapDescriptor == null ? null : this.bitmapDescriptor.remoteObject.asBinder(), false);
    ParcelHelper.writeFloatObject(parcel, 4, this.refWidth, false);
    ParcelHelper.finishObjectHeader(parcel, headerStart);
  }
}
