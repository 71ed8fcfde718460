/*
 * Most methods forward directly to SafeParcelReader or SafeParcelWriter: readers take a field
 * header already read from the parcel, and writers take a field id. ensureFieldSize checks a
 * field's declared size against an expected one, and beginObjectHeader writes the object header
 * itself. The two-argument writeParcelable, readParcelable and writeStrongInterface use a plain
 * null-flag or binder form for binder calls instead of a safe-parcel field. The private
 * constructor leaves only the static members for use.
 */
package helper.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the map client's parcels: the fields of its safe-parcelable classes (through the
 * served SafeParcelReader and SafeParcelWriter) and the arguments and results of its binder calls.
 */
public final class ParcelHelper {
    /** Read by the binder stubs and proxies before they use a parcel, which loads this class. */
    public static int initToken;

    private ParcelHelper() {
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Reads the size the header declares and throws ParseException naming both sizes on mismatch;
     * a field declared as 8 bytes where 4 are expected fails with "Expected size 4 got 8".
     */
    public static void ensureFieldSize(Parcel parcel, int header, int size) {
        int actual = SafeParcelReader.readSize(parcel, header);
        if (actual != size) {
            throw new SafeParcelReader.ParseException("Expected size " + size + " got " + actual, parcel);
        }
    }

    public static byte readByte(Parcel parcel, int header) {
        return SafeParcelReader.readByte(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    /**
     * Unlike readFloat, this returns null for a field written as null.
     */
    public static Float readFloatObject(Parcel parcel, int header) {
        return SafeParcelReader.readFloatObject(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** Starts an object whose header carries the given id; returns the start for finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The header int ORs the id into 0xFFFF0000, and the following zero holds the slot just
        // before the returned start.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The position after both ints; it must be passed to finishObjectHeader once all fields
        // are written.
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        SafeParcelWriter.writeByte(parcel, id, value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /**
     * writeNull decides the null case: with false a null value is left out of the parcel, and with
     * true it is still written as a field.
     */
    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
        SafeParcelWriter.writeFloatObject(parcel, id, value, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        SafeParcelWriter.writeIBinder(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, value, writeNull);
    }

    /** A binder call's parcelable: 1 and the value, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // The flag comes first: 0 alone for null, or 1 followed by the value's own writeToParcel
        // output with flags 0.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads what writeParcelable(Parcel, Parcelable) wrote. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Mirrors the write: the creator runs only when the flag is nonzero, so a 0 yields null
        // and reads nothing further.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder; otherwise its binder is written.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
