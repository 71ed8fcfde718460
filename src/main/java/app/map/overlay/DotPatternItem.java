/*
 * A dot in a stroke pattern: PatternItem type 1 with no length, printed as a fixed label.
 */
package app.map.overlay;

import androidx.annotation.RecentlyNonNull;

/**
 * PatternItem which specifies a dot.
 */
public final class DotPatternItem extends PatternItem
{

    public DotPatternItem() {
        super(1, null);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return "[Dot]";
    }
}
