/*
 * Shares the same map object as LayoutIdMap, so a change made through either one is seen by both.
 */
package com.fentazo.auctions;

import java.util.HashMap;

/**
 * Layout tag to layout id table for DataBinderMapperImpl.getLayoutId; it is LayoutIdMap's table.
 */
class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = LayoutIdMap.layoutNames;
}
