package com.fentazo.auctions;

// Marker interface; declares no members.
public interface SellProcessMarker {
}
