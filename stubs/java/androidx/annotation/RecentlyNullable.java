// Stand-in for the Android SDK's androidx.annotation.RecentlyNullable (in the SDK's android.jar, not
// served on Maven Central): marks a value that was lately annotated @Nullable in the platform.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNullable {
}
