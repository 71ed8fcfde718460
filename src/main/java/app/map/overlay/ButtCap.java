/*
 * A Cap of type 0 with no bitmap or reference width, printed as a fixed label.
 */
package app.map.overlay;

import androidx.annotation.RecentlyNonNull;

/**
 * Butt cap.
 */
public final class ButtCap extends Cap
{
    public ButtCap() {
        super(0, null, null);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return "[ButtCap]";
    }
}
