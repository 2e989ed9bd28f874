/*
 * Abstract base for customer-detail forms that also handles clicks and checkbox changes.
 * Subclasses fill their views from a record with bindCustomerDetails and check their input with
 * isValid.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.CompoundButton;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

public abstract class CustomerDetailsFragment extends BaseCustomerDetailsFragment
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  public static final String USER_DETAILS_KEY = KeyBuilder.build(CustomerDetailsFragment.class.getSimpleName(), ".userDetails");

  public abstract boolean isValid();

  public abstract void bindCustomerDetails(final CustomerDetailRecord customerDetails);

}
