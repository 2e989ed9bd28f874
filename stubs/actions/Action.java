// Stands in for a minified library callback interface that androidx.core.util.i_2 implements under the name actions.Action (its one call, onCleared, empties a phone field).
package actions;

/** Told that a value was cleared. */
public interface Action {
    void onCleared();
}
