/*
 * Immutable map options written to a parcel in the safe-parcel format. The constructor stores
 * every value exactly as given. writeToParcel opens an object header and writes each option under
 * its field id, from 2 to 19 except 13. It then closes the header so a reader can find the
 * object's end. Reading goes through CREATOR, so the two sides must agree on each id and type.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import helper.parcel.ParcelHelper;

/**
 * Options a map fragment is inflated with. Each byte flag is booleanToByte's value (-1 for unset);
 * the fields keep GoogleMapOptionsCreator's order and field ids.
 */
public final class GoogleMapOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new GoogleMapOptionsCreator();

    private final byte ambientEnabled;
    private final byte zOrderOnTop;
    /**
     * Unlike the byte flags around it, this is an int and is written with writeInt.
     */
    private final int liteMode;
    private final CameraPosition cameraPosition;
    private final byte useViewLifecycleInFragment;
    private final byte mapType;
    private final byte compassEnabled;
    private final byte zoomControlsEnabled;
    private final byte scrollGesturesEnabled;
    private final byte zoomGesturesEnabled;
    private final byte tiltGesturesEnabled;
    private final byte rotateGesturesEnabled;
    private final byte mapToolbarEnabled;
    /**
     * Nullable: with writeNull false, writeFloatObject leaves a null zoom value out of the parcel,
     * and the same holds for zoomPreference1.
     */
    private final Float zoomPreference;
    private final Float zoomPreference1;
    /**
     * Nullable; a null value is omitted from the parcel for the same reason as the zoom values.
     */
    private final LatLngBounds latLngBounds;
    private final byte scrollDuringRotateOrZoom;

    public GoogleMapOptions(byte ambientEnabled, byte zOrderOnTop, int liteMode, CameraPosition cameraPosition,
                            byte useViewLifecycleInFragment, byte mapType, byte compassEnabled, byte zoomControlsEnabled,
                            byte scrollGesturesEnabled, byte zoomGesturesEnabled, byte tiltGesturesEnabled,
                            byte rotateGesturesEnabled, byte mapToolbarEnabled, Float zoomPreference, Float zoomPreference1,
                            LatLngBounds latLngBounds, byte scrollDuringRotateOrZoom) {
        this.ambientEnabled = ambientEnabled;
        this.zOrderOnTop = zOrderOnTop;
        this.liteMode = liteMode;
        this.cameraPosition = cameraPosition;
        this.useViewLifecycleInFragment = useViewLifecycleInFragment;
        this.mapType = mapType;
        this.compassEnabled = compassEnabled;
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        this.mapToolbarEnabled = mapToolbarEnabled;
        this.zoomPreference = zoomPreference;
        this.zoomPreference1 = zoomPreference1;
        this.latLngBounds = latLngBounds;
        this.scrollDuringRotateOrZoom = scrollDuringRotateOrZoom;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start must reach finishObjectHeader at the end; every field is written
        // between the two calls.
        int start = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeByte(parcel, 2, ambientEnabled);
        ParcelHelper.writeByte(parcel, 3, zOrderOnTop);
        ParcelHelper.writeInt(parcel, 4, liteMode);
        // With writeNull false, a null camera position is omitted rather than written as an empty
        // field.
        ParcelHelper.writeParcelable(parcel, 5, cameraPosition, flags, false);
        ParcelHelper.writeByte(parcel, 6, useViewLifecycleInFragment);
        ParcelHelper.writeByte(parcel, 7, mapType);
        ParcelHelper.writeByte(parcel, 8, compassEnabled);
        ParcelHelper.writeByte(parcel, 9, zoomControlsEnabled);
        ParcelHelper.writeByte(parcel, 10, scrollGesturesEnabled);
        ParcelHelper.writeByte(parcel, 11, zoomGesturesEnabled);
        ParcelHelper.writeByte(parcel, 12, tiltGesturesEnabled);
        // Field id 13 is never written, so ids do not follow field positions one to one.
        ParcelHelper.writeByte(parcel, 14, rotateGesturesEnabled);
        ParcelHelper.writeByte(parcel, 15, mapToolbarEnabled);
        ParcelHelper.writeFloatObject(parcel, 16, zoomPreference, false);
        ParcelHelper.writeFloatObject(parcel, 17, zoomPreference1, false);
        ParcelHelper.writeParcelable(parcel, 18, latLngBounds, flags, false);
        ParcelHelper.writeByte(parcel, 19, scrollDuringRotateOrZoom);
        // Must come last: it completes the header opened above, spanning every field written in
        // between.
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
