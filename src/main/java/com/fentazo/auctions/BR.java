/*
 * Fixed integer ids that data binding uses to name bindable properties and variables. _all (0)
 * stands for every property, and InnerBrLookup maps each id back to its name.
 */
package com.fentazo.auctions;

/**
 * Data-binding property and variable ids used by the app's bindings and observables.
 */
public class BR {
    public static final int _all = 0;

    public static final int brandingViewModel = 5;

    public static final int hasError = 6;

    public static final int colorManager = 7;

    public static final int configurationManager = 8;

    public static final int iconManager = 12;

    public static final int errorMessage = 13;

    public static final int isLoading = 15;

    public static final int tenantBuildRules = 16;
}
