/*
 * Exposes one empty creation-extras object under four names; all four fields refer to the same
 * instance, so any of them can be passed interchangeably.
 */
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The empty view-model creation extras that the fragments hand out, under the names they use.
 */
public final class CreationExtrasHolder {

    public static final CreationExtras EMPTY = CreationExtras.Empty.INSTANCE;
    public static final CreationExtras DEFAULT = EMPTY;
    public static final CreationExtras DEFAULT_EXTRAS = EMPTY;
    public static final CreationExtras creationExtras = EMPTY;

    private CreationExtrasHolder() {
    }
}
