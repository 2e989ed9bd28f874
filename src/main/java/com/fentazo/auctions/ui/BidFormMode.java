/*
 * Three states for a bid form: writing, editing and showing all.
 */
package com.fentazo.auctions.ui;

public enum BidFormMode {

    WRITE,

    EDIT,

    SHOW_ALL;
}
