/*
 * Carries the list's owner so that a row's click handler can reach it.
 */
package com.fentazo.auctions.adapter;

/**
 * Click holder of a list row: keeps the owner of the list (listAdapter), which a row click
 * reaches back to.
 */
public class ItemClickHolder {
    public Object listAdapter;
}
