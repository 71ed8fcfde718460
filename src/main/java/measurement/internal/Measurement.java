package measurement.internal;

/** The measurement service's client, the type of BitmapDescriptorFactory.measurement. */
public final class Measurement {
}
