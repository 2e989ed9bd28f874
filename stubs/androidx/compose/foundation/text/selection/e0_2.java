// Stands in for androidx.compose.foundation.text.selection.e0_2, the minified selection registrar (SelectionRegistrar, internal in compose).
package androidx.compose.foundation.text.selection;

/** Registers selectable texts and hands out their ids. */
public interface e0_2 {
    long nextSelectableId();
}
