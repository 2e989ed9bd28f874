/*
 * A static table, filled once when the class loads, that maps each BR id to its field name.
 */
package com.fentazo.auctions;

import android.util.SparseArray;

/**
 * Names of the BR ids, for DataBinderMapperImpl.convertBrIdToString.
 */
class InnerBrLookup {
    /**
     * Capacity 9 matches the nine ids put below; SparseArray grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
        sKeys.put(BR._all, "_all");
        sKeys.put(BR.brandingViewModel, "brandingViewModel");
        sKeys.put(BR.hasError, "hasError");
        sKeys.put(BR.colorManager, "colorManager");
        sKeys.put(BR.configurationManager, "configurationManager");
        sKeys.put(BR.iconManager, "iconManager");
        sKeys.put(BR.errorMessage, "errorMessage");
        sKeys.put(BR.isLoading, "isLoading");
        sKeys.put(BR.tenantBuildRules, "tenantBuildRules");
    }
}
