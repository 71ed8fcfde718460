/*
 * A gap of fixed length, passed to PatternItem as type 2.
 */
package app.map.overlay;

import androidx.annotation.RecentlyNonNull;

/**
 * PatternItem which specifies a gap.
 */
public final class GapPatternItem extends PatternItem
{
    public final float length;

    public GapPatternItem(float length) {
        // Math.max clamps a negative length to zero, so GapPatternItem(-2f) stores 0f here and in
        // the superclass.
        super(2, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        float f = this.length;
        StringBuilder sb = new StringBuilder(29);
        sb.append("[Gap: length=");
        sb.append(f);
        sb.append("]");
        return sb.toString();
    }
}
