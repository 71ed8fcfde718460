/*
 * Holds one reading of a device's state: position, motion, battery, temperature, odometer and
 * time. Most values are unparsed strings, with two boolean flags. The constructor rejects null
 * strings and then assigns each field once. toString, hashCode and equals share one field order,
 * which is the constructor order, not the declaration order. Because equals and hashCode cover the
 * same twenty-one fields, equal readings always hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * Final, so equality cannot be made asymmetric by a subclass.
 */
public final class DeviceData implements Serializable {
    /**
     * Speed, odometer and temperature are stored as text, with their units in separate fields.
     * Nothing here converts between units, so the same speed written in two different units counts
     * as two different readings.
     */
    public final String latitude, longitude, altitude, heading, address, speed, speedUnits, timestamp, timestampDate, timestampTime,
            estado, battery, temperatureSensor, temperatureUnits, odometer, odometerUnits, relative, number, vehicleType;
    /**
     * These are declared with ignitionStatus first, but the constructor, toString, hashCode and
     * equals all put isExcessSpeed first.
     */
    public final boolean ignitionStatus, isExcessSpeed;

    /**
     * The two adjacent booleans come in the order isExcessSpeed, then ignitionStatus. Passing them
     * the other way round compiles and silently swaps the two flags.
     */
    public DeviceData(String latitude, String longitude, String altitude, String heading, String address, String speed, String speedUnits,
                      String timestamp, String timestampDate, String timestampTime, String estado, String battery,
                      String temperatureSensor, String temperatureUnits, String odometer, String odometerUnits, boolean isExcessSpeed,
                      boolean ignitionStatus, String relative, String number, String vehicleType) {
        // Only String arguments are checked; primitive booleans cannot be null. The labels
        // (speed_units, temperature_sensor) match those toString prints, not the Java parameter
        // names.
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(altitude, "altitude");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(speedUnits, "speed_units");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(timestampDate, "timestamp_date");
        Intrinsics.checkNotNullParameter(timestampTime, "timestamp_time");
        Intrinsics.checkNotNullParameter(estado, "estado");
        Intrinsics.checkNotNullParameter(battery, "battery");
        Intrinsics.checkNotNullParameter(temperatureSensor, "temperature_sensor");
        Intrinsics.checkNotNullParameter(temperatureUnits, "temperature_units");
        Intrinsics.checkNotNullParameter(odometer, "odometer");
        Intrinsics.checkNotNullParameter(odometerUnits, "odometer_units");
        Intrinsics.checkNotNullParameter(relative, "relative");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicle_type");
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.heading = heading;
        this.address = address;
        this.speed = speed;
        this.speedUnits = speedUnits;
        this.timestamp = timestamp;
        this.timestampDate = timestampDate;
        this.timestampTime = timestampTime;
        this.estado = estado;
        this.battery = battery;
        this.temperatureSensor = temperatureSensor;
        this.temperatureUnits = temperatureUnits;
        this.odometer = odometer;
        this.odometerUnits = odometerUnits;
        // The booleans need no null check and are copied as given.
        this.isExcessSpeed = isExcessSpeed;
        this.ignitionStatus = ignitionStatus;
        this.relative = relative;
        this.number = number;
        this.vehicleType = vehicleType;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order, with the booleans printed as true or false under
        // the is_excess_speed and ignition_status labels.
        return "DeviceData(latitude=" + this.latitude + ", longitude=" + this.longitude + ", altitude=" + this.altitude + ", heading=" + this.heading + ", address=" + this.address + ", speed=" + this.speed + ", speed_units=" + this.speedUnits + ", timestamp=" + this.timestamp + ", timestamp_date=" + this.timestampDate + ", timestamp_time=" + this.timestampTime + ", estado=" + this.estado + ", battery=" + this.battery + ", temperature_sensor=" + this.temperatureSensor + ", temperature_units=" + this.temperatureUnits + ", odometer=" + this.odometer + ", odometer_units=" + this.odometerUnits + ", is_excess_speed=" + this.isExcessSpeed + ", ignition_status=" + this.ignitionStatus + ", relative=" + this.relative + ", number=" + this.number + ", vehicle_type=" + this.vehicleType + ')';
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold, where each step is result*31 plus the field's hash.
        // Example: latitude "a" (97) and longitude "b" (98) start the total at 97*31+98 = 3105.
        // int overflow wraps silently.
        int result = this.latitude.hashCode();
        result = result * 31 + this.longitude.hashCode();
        result = result * 31 + this.altitude.hashCode();
        result = result * 31 + this.heading.hashCode();
        result = result * 31 + this.address.hashCode();
        result = result * 31 + this.speed.hashCode();
        result = result * 31 + this.speedUnits.hashCode();
        result = result * 31 + this.timestamp.hashCode();
        result = result * 31 + this.timestampDate.hashCode();
        result = result * 31 + this.timestampTime.hashCode();
        result = result * 31 + this.estado.hashCode();
        result = result * 31 + this.battery.hashCode();
        result = result * 31 + this.temperatureSensor.hashCode();
        result = result * 31 + this.temperatureUnits.hashCode();
        result = result * 31 + this.odometer.hashCode();
        result = result * 31 + this.odometerUnits.hashCode();
        // A boolean adds 1 for true and 0 for false. Four more fields follow, so two readings that
        // differ only in isExcessSpeed have hashes that differ by 31^4 = 923521, modulo 2^32.
        result = result * 31 + (this.isExcessSpeed ? 1 : 0);
        // Three fields follow this one, so a change in ignitionStatus alone shifts the hash by
        // 31^3 = 29791.
        result = result * 31 + (this.ignitionStatus ? 1 : 0);
        result = result * 31 + this.relative.hashCode();
        result = result * 31 + this.number.hashCode();
        result = result * 31 + this.vehicleType.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceData)) {
            return false;
        }
        DeviceData o = (DeviceData) other;
        if (!Intrinsics.areEqual(this.latitude, o.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, o.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.altitude, o.altitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heading, o.heading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, o.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speed, o.speed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speedUnits, o.speedUnits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, o.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampDate, o.timestampDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampTime, o.timestampTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estado, o.estado)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.battery, o.battery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temperatureSensor, o.temperatureSensor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temperatureUnits, o.temperatureUnits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odometer, o.odometer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odometerUnits, o.odometerUnits)) {
            return false;
        }
        // The primitive flags are compared directly with != rather than through areEqual.
        if (this.isExcessSpeed != o.isExcessSpeed) {
            return false;
        }
        if (this.ignitionStatus != o.ignitionStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relative, o.relative)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, o.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleType, o.vehicleType)) {
            return false;
        }
        // Reached only after every string and both flags matched.
        return true;
    }
}
