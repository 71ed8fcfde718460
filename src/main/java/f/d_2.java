package f;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A pair of two values of possibly differing types.
 *
 * @param <A> Type of the first value in the pair.
 * @param <B> Type of the second value in the pair.
 */
public final class d_2<A, B> implements Serializable {

    public final A n;
    public final B o;

    public d_2(A n, B o) {
        this.n = n;
        this.o = o;
    }

    public boolean equals(Object other) {
        return this == other
                || other instanceof d_2
                && Intrinsics.areEqual(this.n, ((d_2) other).n)
                && Intrinsics.areEqual(this.o, ((d_2) other).o);
    }

    /**
     * Nulls hash as 0; first hash 2 and second hash 3 give 2*31+3 = 65.
     */
    public int hashCode() {

        A first = this.n;

        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.o;

        return result + (second == null ? 0 : second.hashCode());
    }

    public String toString() {
        // A pair of 1 and "x" prints as (1, x).
        return "(" + this.n + ", " + this.o + ')';
    }

}
