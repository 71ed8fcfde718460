/*
 * A dash of fixed length, passed to PatternItem as type 0.
 */
package app.map.overlay;

import androidx.annotation.RecentlyNonNull;

/**
 * PatternItem which specifies a dash.
 */
public final class DashPatternItem extends PatternItem
{
    public final float length;

    public DashPatternItem(float length) {
        // Math.max clamps negative lengths to zero, so -3f becomes 0f; the same clamped value goes
        // to both the superclass and the field.
        super(0, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        float f = this.length;
        StringBuilder sb = new StringBuilder(30);
        sb.append("[Dash: length=");
        sb.append(f);
        sb.append("]");
        return sb.toString();
    }
}
