package f;

/**
 * A version made of three components, each in the range 0..255.
 */
public final class b_2 implements Comparable<b_2> {
    /**
     * Built at class load, so its components must pass the range check or the class fails to
     * initialize.
     */
    public static final b_2 n = new b_2(1, 5, 30);

    public final int p;
    public final int q;
    public final int r;
    public final int o;

    public b_2(int p, int q, int r) {
        this.p = p;
        this.q = q;
        this.r = r;

        // Must be congruent with the toString() method.
        boolean inRange = 0 <= p && p <= 255 && //
                0 <= q && q <= 255 && //
                0 <= r && r <= 255;

        // In range, each component fits in 8 bits, so packing stays unique; 1.5.30 packs to
        // 65536+1280+30 = 66846.
        if (!inRange) {
            throw new IllegalArgumentException(
                    "Version components are out of range: " + p + "." + q + "." + r);
        }

        // Packs the three components into one comparable number.
        o = (p << 16) + (q << 8) + r;

    }

    @Override
    public int compareTo(b_2 other) {
        // Packed values stay below 2^24, so this subtraction cannot overflow.
        return o - other.o;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        b_2 otherVersion = other instanceof b_2 ? (b_2) other : null;

        if (otherVersion != null) {
            return this.o == otherVersion.o;
        }

        return false;

    }

    @Override
    public int hashCode() {
        return o;
    }

    @Override
    public String toString() {
        // Must be congruent with the constructor.
        return p + "." + q + "." + r;
    }

}
