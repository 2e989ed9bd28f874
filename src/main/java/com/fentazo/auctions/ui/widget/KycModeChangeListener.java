/*
 * Implemented by a host, which receives true on entering the step and false on leaving it.
 */
package com.fentazo.auctions.ui.widget;

/**
 * Told when the identification (KYC) step starts or ends, so the host keeps its screen open
 * meanwhile.
 */
public interface KycModeChangeListener {

    void setKycMode(boolean kycMode);
}
