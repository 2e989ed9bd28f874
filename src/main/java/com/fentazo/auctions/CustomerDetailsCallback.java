/*
 * Reports a loaded customer detail record, or the error that stopped the load.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

public interface CustomerDetailsCallback {

  void onCustomerDetailsLoaded(final CustomerDetailRecord customerDetails);

  void onError2(final Throwable error);

}
