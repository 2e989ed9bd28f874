package com.fentazo.auctions;

/**
 * Base of the sell-process step that collects the item and contact details of the consignment.
 */
public abstract class BaseCustomerDetailsFragment extends SellProcessStepFragment {
}
