// Stands in for androidx.core.util.j_2, the minified holder of androidx.core.util.Predicate's default-method lambdas (isEqual, not, and, negate, or).
package androidx.core.util;

/**
 * The bodies behind Predicate's composed predicates, as the merged dispatcher i_2 calls them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 {

    private j_2() {
    }

    /** isEqual: whether the candidate equals the target (both null counts as equal). */
    public static boolean i(Object target, Object candidate) {
        return ObjectsCompat.equals(target, candidate);
    }

    /** isEqual(null): whether the candidate is null. */
    public static boolean h(Object candidate) {
        return candidate == null;
    }

    /** not: the opposite of the wrapped predicate. */
    public static boolean e(Predicate predicate, Object candidate) {
        return !predicate.test(candidate);
    }

    /** and: both predicates must hold, the second is asked only when the first holds. */
    public static Predicate a(Predicate first, Predicate second) {
        return candidate -> first.test(candidate) && second.test(candidate);
    }

    /** negate: the opposite of the given predicate. */
    public static Predicate b(Predicate predicate) {
        return candidate -> !predicate.test(candidate);
    }

    /** or: either predicate holds, the second is asked only when the first does not. */
    public static Predicate c(Predicate first, Predicate second) {
        return candidate -> first.test(candidate) || second.test(candidate);
    }
}
