/*
 * Holds the settings for one marker and carries them across a Parcel. Values are set either
 * through the fluent setters, each changing one group of fields and returning the same object, or
 * all at once through the full constructor used when decoding. writeToParcel writes each field
 * under a number from 2 to 15, matching the cases in MarkerOptionsCreator, and CREATOR hands
 * decoding to that class.
 */
package app.map.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.dynamic.IObjectWrapper;

import helper.parcel.ParcelHelper;

/**
 * Defines marker options for a {@link Marker}.
 */
public final class MarkerOptions extends AbstractSafeParcelable
{
  /**
   * Creates a new set of marker options.
   */
  public MarkerOptions() {}

  /**
   * Takes the icon as a raw binder and wraps it in a BitmapDescriptor through the Stub interface;
   * a null binder leaves icon null.
   */
  public MarkerOptions(LatLng position, String title,
      String snippet, IBinder icon,
      float anchorU, float anchorV,
      boolean flat, boolean visible,
      boolean draggable, float rotation,
      float infoWindowAnchorU, float infoWindowAnchorV,
      float alpha, float zIndex) {
    this.position = position;
    this.title = title;
    this.snippet = snippet;
    this.icon = icon == null ? null : new BitmapDescriptor(IObjectWrapper.Stub.asInterface(icon));
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    this.flat = flat;
    this.visible = visible;
    this.draggable = draggable;
    this.rotation = rotation;
    this.infoWindowAnchorU = infoWindowAnchorU;
    this.infoWindowAnchorV = infoWindowAnchorV;
    this.alpha = alpha;
    this.zIndex = zIndex;
  }

  /**
   * The full constructor overwrites every one of these initial values. The default anchor 0.5, 1.0
   * puts the horizontal middle and bottom edge of the image at the position.
   */
  public boolean draggable = false;
  public boolean flat = false;
  public float alpha = 1.0f;
  public float anchorU = 0.5f;
  public float anchorV = 1.0f;
  public float infoWindowAnchorU = 0.5f;
  public  float infoWindowAnchorV = 0.0f;
  public float rotation = 0.0f;
  /**
   * zIndex has no initializer, so it starts at the Java default of 0.
   */
  public float zIndex;
  public boolean visible = true;
  public BitmapDescriptor icon;
  public String snippet;
  public String title;
  public LatLng position;

  @Override
  public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    // All field writes must fall between this call and finishObjectHeader, which is given the
    // offset returned here.
    int headerStart = ParcelHelper.beginObjectHeader(parcel, 20293);
    ParcelHelper.writeParcelable(parcel, 2, this.position, flags, false);
    ParcelHelper.writeString(parcel, 3, this.title, false);
    ParcelHelper.writeString(parcel, 4, this.snippet, false);
    // The icon travels as its remote object's binder; MarkerOptionsCreator reads it back from
    // field 5 and the constructor rewraps it.
    ParcelHelper.writeIBinder(parcel, 5, this.icon == null ? null : this.icon.remoteObject.asBinder(), false);
    float anchorU = this.anchorU;
    // Each primitive is written inline as a header int followed by the value. The field number
    // sits in the low 16 bits, so the reader's (char) switch gets 6 back from 6 | 0x40000.
    parcel.writeInt((char)6 | 0x40000);
    parcel.writeFloat(anchorU);
    float anchorV = this.anchorV;
    parcel.writeInt((char)7 | 0x40000);
    parcel.writeFloat(anchorV);
    boolean flat = this.flat;
    parcel.writeInt((char)8 | 0x40000);
    // Booleans are stored as ints, 1 for true and 0 for false.
    parcel.writeInt(flat ? 1 : 0);
    boolean visible = this.visible;
    parcel.writeInt((char)9 | 0x40000);
    parcel.writeInt(visible ? 1 : 0);
    boolean draggable = this.draggable;
    parcel.writeInt((char)10 | 0x40000);
    parcel.writeInt(draggable ? 1 : 0);
    float rotation = this.rotation;
    parcel.writeInt((char)11 | 0x40000);
    parcel.writeFloat(rotation);
    float infoWindowAnchorU = this.infoWindowAnchorU;
    parcel.writeInt((char)12 | 0x40000);
    parcel.writeFloat(infoWindowAnchorU);
    float infoWindowAnchorV = this.infoWindowAnchorV;
    parcel.writeInt((char)13 | 0x40000);
    parcel.writeFloat(infoWindowAnchorV);
    float alpha = this.alpha;
    parcel.writeInt((char)14 | 0x40000);
    parcel.writeFloat(alpha);
    float zIndex = this.zIndex;
    parcel.writeInt((char)15 | 0x40000);
    parcel.writeFloat(zIndex);
    ParcelHelper.finishObjectHeader(parcel, headerStart);
  }

  /**
   * A parcelable creator.
   */
  @RecentlyNonNull public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();

  /**
   * Sets the position of the marker.
   */
  @RecentlyNonNull
  public MarkerOptions position(@RecentlyNonNull LatLng position) {
    this.position = position;
    return this;
  }

  /**
   * Sets the image of the marker; null gives the default marker.
   */
  @RecentlyNonNull
  public MarkerOptions icon(BitmapDescriptor icon) {
    // A null icon is written as a null binder in field 5 and comes back null after decoding.
    this.icon = icon;
    return this;
  }

  /**
   * Sets the point of the image, in fractions of its size, that sits at the marker's position.
   */
  @RecentlyNonNull
  public MarkerOptions anchor(float anchorU, float anchorV) {
    // Both anchor fractions are set together; for example, anchor(0.5f, 0.5f) centres the image on
    // the position instead of the default bottom-middle.
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    return this;
  }

  /**
   * Sets whether the marker lies flat against the map.
   */
  @RecentlyNonNull
  public MarkerOptions flat(boolean flat) {
    this.flat = flat;
    return this;
  }

  /**
   * Sets whether the marker is shown.
   */
  @RecentlyNonNull
  public MarkerOptions visible(boolean visible) {
    this.visible = visible;
    return this;
  }

  /**
   * Sets the rotation of the marker in degrees clockwise.
   */
  @RecentlyNonNull
  public MarkerOptions rotation(float rotation) {
    this.rotation = rotation;
    return this;
  }

  /**
   * Sets the order in which the marker is drawn over others.
   */
  @RecentlyNonNull
  public MarkerOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }
}
