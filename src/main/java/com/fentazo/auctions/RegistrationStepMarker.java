package com.fentazo.auctions;

/**
 * Declares no methods; it only marks types.
 */
public interface RegistrationStepMarker {
    // marker interface
}
