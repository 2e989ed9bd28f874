// Stands in for Kotlin's Intrinsics null checks under the name checks.NullChecks.
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of Kotlin-compiled code. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** prefix followed by value. */
    public static String prefixed(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
