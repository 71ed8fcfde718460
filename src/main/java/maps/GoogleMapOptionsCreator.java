/*
 * Rebuilds GoogleMapOptions from a parcel written as a sequence of tagged fields. ParcelHelper
 * reads the object header and gives the end position. Each loop turn then reads one field header,
 * picks the field by its id, and lets ParcelHelper read the value that follows. Fields that never
 * appear keep their starting values, and ids with no case here are skipped, so the loop can reach
 * the end, which ensureAtEnd then checks.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import helper.parcel.ParcelHelper;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop below, and ensureAtEnd later compares the final position against it.
        int end = ParcelHelper.validateObjectHeader(parcel);
        // Flag fields start at -1, the byte booleanToByte writes for null, so an option missing
        // from the parcel stays unset rather than false.
        byte ambientEnabled = -1;
        CameraPosition cameraPosition = null;
        Float zoomPreference = null;
        Float zoomPreference1 = null;
        LatLngBounds latLngBounds = null;
        // liteMode is read as an int, so its value when absent is 0, not -1.
        int liteMode = 0;
        byte zOrderOnTop = -1;
        byte useViewLifecycleInFragment = -1;
        byte mapType = -1;
        byte compassEnabled = -1;
        byte zoomControlsEnabled = -1;
        byte scrollGesturesEnabled = -1;
        byte zoomGesturesEnabled = -1;
        byte tiltGesturesEnabled = -1;
        byte rotateGesturesEnabled = -1;
        byte mapToolbarEnabled = -1;
        byte scrollDuringRotateOrZoom = -1;
        while (parcel.dataPosition() < end) {
            // The whole header int is passed to each read, not just the id. For example, a header
            // whose low 16 bits are 7 selects mapType.
            int readInt = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            switch ((char) readInt) {
                case 2:
                    ambientEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 3:
                    zOrderOnTop = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 4:
                    liteMode = ParcelHelper.readInt(parcel, readInt);
                    continue;
                case 5:
                    cameraPosition = ParcelHelper.createParcelable(parcel, readInt, CameraPosition.CREATOR);
                    continue;
                case 6:
                    useViewLifecycleInFragment = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 7:
                    mapType = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 8:
                    compassEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 9:
                    zoomControlsEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 10:
                    scrollGesturesEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 11:
                    zoomGesturesEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 12:
                    tiltGesturesEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                // There is no case for 13, so that id goes to the default branch and is skipped.
                case 14:
                    rotateGesturesEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 15:
                    mapToolbarEnabled = ParcelHelper.readByte(parcel, readInt);
                    continue;
                case 16:
                    // Both zoom values are nullable Float, so an absent value gives null instead
                    // of a number.
                    zoomPreference = ParcelHelper.readFloatObject(parcel, readInt);
                    continue;
                case 17:
                    zoomPreference1 = ParcelHelper.readFloatObject(parcel, readInt);
                    continue;
                case 18:
                    latLngBounds = ParcelHelper.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    continue;
                case 19:
                    scrollDuringRotateOrZoom = ParcelHelper.readByte(parcel, readInt);
                    continue;
                default:
                    // Skipping instead of failing lets parcels that carry extra field ids still be
                    // read.
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    continue;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // The arguments run in field id order, from 2 up to 19 with 13 absent. Many of them share
        // the byte type, so a swap would still compile.
        return new GoogleMapOptions(ambientEnabled, zOrderOnTop, liteMode, cameraPosition, useViewLifecycleInFragment, mapType, compassEnabled, zoomControlsEnabled, scrollGesturesEnabled, zoomGesturesEnabled,
                tiltGesturesEnabled, rotateGesturesEnabled, mapToolbarEnabled, zoomPreference, zoomPreference1, latLngBounds, scrollDuringRotateOrZoom);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as GoogleMapOptions so arrays built by Parcel match the objects
        // createFromParcel returns.
        return new GoogleMapOptions[size];
    }
}
