package f;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A result that holds either a value of type <code>T</code> or a failure.
 *
 * @param <T> Type of value in the result.
 */
public final class e_2<T> implements Serializable {

    // Returns the exception of a failure, or null for any other value.
    public static final Throwable a(Object o) {
        // Only an a instance counts as a failure; every other object, null included, yields null.
        return o instanceof a ? ((a) o).n : null;
    }

    public static final class a implements Serializable {

        public final Throwable n;

        public a(Throwable exception) {
            this.n = exception;
        }

        public boolean equals(Object other) {
            return other instanceof a && Intrinsics.areEqual(
                    this.n, ((a) other).n
            );
        }

        /**
         * Dereferences the exception, so a must hold a non-null one before hashing.
         */
        public int hashCode() {
            return this.n.hashCode();
        }

        public String toString() {
            return "Failure(" + this.n + ')';
        }
    }

}
