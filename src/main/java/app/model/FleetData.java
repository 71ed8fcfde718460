/*
 * Holds one fleet's id, description and device count as three immutable, non-null strings. Nulls
 * are rejected at construction. toString, hashCode and equals all use the fields in the order id,
 * desc, deviceCount.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class FleetData implements Serializable{
    /**
     * deviceCount is text and is never parsed, so "5" and "05" make two unequal fleets.
     */
    public final String id, desc, deviceCount;

    public FleetData(String id, String desc, String deviceCount){
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(deviceCount, "deviceCount");
        this.id = id;
        this.desc = desc;
        this.deviceCount = deviceCount;
    }

    @Override
    public String toString() {
        return "FleetData(id=" + this.id + ", desc=" + this.desc + ", deviceCount=" + this.deviceCount + ')';
    }
    @Override
    public int hashCode() {
        // Example: id "a", desc "b" and deviceCount "c" (hashes 97, 98, 99) give 97*31+98 = 3105,
        // then 3105*31+99 = 96354.
        int result = this.id.hashCode();
        result = result * 31 + this.desc.hashCode();
        result = result * 31 + this.deviceCount.hashCode();
        return result;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FleetData)) {
            return false;
        }
        FleetData o = (FleetData) other;
        // The first field that differs ends the comparison with false.
        if (!Intrinsics.areEqual(this.id, o.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, o.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceCount, o.deviceCount)) {
            return false;
        }
        return true;
    }
}
