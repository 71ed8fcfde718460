/*
 * Holds the settings for one polyline and writes them to a Parcel. The no-argument constructor
 * starts with an empty point list, a black 10-pixel line, butt caps at both ends and no pattern;
 * the fluent setters then change fields and return the same object. The full constructor takes
 * every field at once. writeToParcel emits fields 2 to 12 between beginObjectHeader and
 * finishObjectHeader, and CREATOR points decoding at PolylineOptionsCreator.
 */
package app.map.overlay;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import helper.parcel.ParcelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines options for a polyline, a series of connected line segments on the map.
 */
public final class PolylineOptions extends AbstractSafeParcelable
{
  public PolylineOptions() {
    // Field initializers have already run, so only points, which is final with no initializer,
    // plus jointType and patterns need setting here.
    this.jointType = 0;
    this.patterns = null;
    this.points = new ArrayList<>();
  }

  public final List<LatLng> points;
  public float width = 10.0f;
  public int color = Color.BLACK;
  public float zIndex = 0.0f;
  public boolean visible = true;
  public boolean geodesic = false;
  public boolean clickable = false;
  public Cap endCap = new ButtCap();
  public int jointType;
  public List<PatternItem> patterns;
  public Cap startCap = new ButtCap();

  public PolylineOptions(List<LatLng> points, float width, int color,
                           float zIndex, boolean visible, boolean geodesic,
                           boolean clickable, Cap startCap, Cap endCap,
                           int jointType, List<PatternItem> patterns) {
    // The given list is stored itself rather than copied, so a later addAll appends to the
    // caller's list.
    this.points = points;
    this.width = width;
    this.color = color;
    this.zIndex = zIndex;
    this.visible = visible;
    this.geodesic = geodesic;
    this.clickable = clickable;
    // A null cap keeps the ButtCap from the field initializer, since initializers run before this
    // body.
    if (startCap != null) {
      this.startCap = startCap;
    }

    if (endCap != null) {
      this.endCap = endCap;
    }

    this.jointType = jointType;
    this.patterns = patterns;
  }

  /**
   * Adds the given points to the polyline.
   */
  @RecentlyNonNull
  public PolylineOptions addAll(@RecentlyNonNull Iterable<LatLng> points) {
    // The check comes before the loop, so a null argument fails before any point is added.
    Preconditions.checkNotNull(points, "points must not be null.");
    // Points are appended in iteration order after any already held, and duplicates are kept.
    for (LatLng point : points) {
      this.points.add(point);
    }

    return this;
  }

  /**
   * Sets the width of the line in pixels.
   */
  @RecentlyNonNull
  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  /**
   * Sets the colour of the line as 32-bit ARGB.
   */
  @RecentlyNonNull
  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  /**
   * Sets whether the line can be clicked.
   */
  @RecentlyNonNull
  public PolylineOptions clickable(boolean clickable) {
    this.clickable = clickable;
    return this;
  }

  @Override
  public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    int headerStart = ParcelHelper.beginObjectHeader(parcel, 20293);
    // Points go out as a typed list in field 2; the patterns list in field 12 may be null.
    ParcelHelper.writeTypedList(parcel, 2, this.points, false);
    float width = this.width;
    // Primitive fields are written inline as a header int and a value, as in MarkerOptions.
    parcel.writeInt((char)3 | 0x40000);
    parcel.writeFloat(width);
    int color = this.color;
    parcel.writeInt((char)4 | 0x40000);
    parcel.writeInt(color);
    float zIndex = this.zIndex;
    parcel.writeInt((char)5 | 0x40000);
    parcel.writeFloat(zIndex);
    boolean visible = this.visible;
    parcel.writeInt((char)6 | 0x40000);
    parcel.writeInt(visible ? 1 : 0);
    boolean geodesic = this.geodesic;
    parcel.writeInt((char)7 | 0x40000);
    parcel.writeInt(geodesic ? 1 : 0);
    boolean clickable = this.clickable;
    parcel.writeInt((char)8 | 0x40000);
    parcel.writeInt(clickable ? 1 : 0);
    // Caps are nested as parcelables in fields 9 and 10.
    ParcelHelper.writeParcelable(parcel, 9, this.startCap, flags, false);
    ParcelHelper.writeParcelable(parcel, 10, this.endCap, flags, false);
    int jointType = this.jointType;
    parcel.writeInt((char)11 | 0x40000);
    parcel.writeInt(jointType);
    ParcelHelper.writeTypedList(parcel, 12, this.patterns, false);
    ParcelHelper.finishObjectHeader(parcel, headerStart);
  }

  /**
   * A parcelable creator.
   */
  @RecentlyNonNull public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
}
