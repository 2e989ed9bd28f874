/*
 * Edits a saved credit card. onCreate takes the card and the account shipping address from saved
 * state or arguments, and onActivityCreated fills the form from them. The submit button builds an
 * update request, checks it, and hands it to the hosting activity through CardEditListener. A
 * switch picks either the shipping address or the one typed into the AddressView, and turning it
 * off shows that view. The country field opens a picker under request code 159, whose result fills
 * the address view, and delete asks the listener to confirm removal by card id.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentEditCardBinding;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CreditCardImageFactory;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditCardFragment extends BaseFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public EditText ownerNameEdit;
    public Spinner monthSpinner, yearSpinner;
    public ImageView cardImage;
    public TextView cardNameText;
    public LinearLayout billingAddressLayout, shippingLayout;
    public Switch useShippingSwitch;
    public AddressView addressView;
    public CardEditListener listener;

    /**
     * The card being edited, restored in onCreate and saved in onSaveInstanceState; delete and
     * submit both read its id, so they expect it to be set.
     */
    public CreditCardEntry creditCard;

    /**
     * The account shipping address passed in; while the switch is on, submit copies this as the
     * card's address instead of the address view's entry.
     */
    public AddressEntry shippingAddress;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.edit_card);

        cardImage = (ImageView) findViewById(R.id.card_image);
        useShippingSwitch = (Switch) findViewById(R.id.registrationUseShippingAddress);

        TextView textAddressLabel = (TextView) findViewById(R.id.lblAddressLabel);
        Utils.setBillingAddressSameAs(textAddressLabel, brandingController.getConfigurationManager());

        addressView = (AddressView) findViewById(R.id.addressView);
        addressView.setCountryClickListener(this);

        useShippingSwitch.setOnCheckedChangeListener(this);
        // The listener is registered first, so a change to checked here runs onCheckedChanged and
        // starts with the address view hidden.
        useShippingSwitch.setChecked(true);
        ownerNameEdit = (EditText) findViewById(R.id.edit_card_owner_name);
        cardNameText = (TextView) findViewById(R.id.edit_card_name);
        billingAddressLayout = (LinearLayout) findViewById(R.id.llBillingAddress);
        shippingLayout = (LinearLayout) findViewById(R.id.llBillingShipping);

        // The billing-address block is shown only when the build rules use the account billing
        // address.
        if(!DefaultBuildRules.getInstance().isUsingAccountBillingAddress())
            billingAddressLayout.setVisibility(View.GONE);

        TextView deleteButton = (TextView) findViewById(R.id.edit_card_btn_delete);
        deleteButton.setText(deleteButton.getText().toString().toUpperCase());
        deleteButton.setOnClickListener(this);

        TextView submitButton = (TextView) findViewById(R.id.edit_card_btn_submit);
        submitButton.setText(submitButton.getText().toString().toUpperCase());
        submitButton.setOnClickListener(this);

        monthSpinner = (Spinner) findViewById(R.id.edit_card_spinner_month);

        // getMonths can return a thirteenth, empty entry, so only the first 12 names are kept;
        // spinner positions 0 to 11 then mean January to December.
        String[] months = Arrays.copyOf(new DateFormatSymbols().getMonths(), 12);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, months);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(adapter);

        yearSpinner = (Spinner) findViewById(R.id.edit_card_spinner_year);

        List<String> years = new ArrayList<>();
        // Fills 15 entries from the current year Y up to Y+14, so spinner position p stands for
        // year Y+p.
        for (int i = Calendar.getInstance().get(Calendar.YEAR); i < Calendar.getInstance().get(Calendar.YEAR) + 15; i++) {
            years.add(String.valueOf(i));
        }

        ArrayAdapter yearsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, years);
        yearsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearsAdapter);

        if (creditCard != null) {
            CreditCardImageFactory.setCreditCardImage(creditCard, cardImage);

            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 15;
            // The list stops at the current year plus 14, so maxYear itself is left out.
            if (creditCard.getExpYear() >= currentYear && creditCard.getExpYear() < maxYear) {
                // For example, an expiry of Y+3 selects position 3; an expiry outside the list
                // leaves the first year selected.
                yearSpinner.setSelection(creditCard.getExpYear() - currentYear);
            }

            ownerNameEdit.setText(creditCard.getOwnerName());
            // Months are stored as 1 to 12 and positions run 0 to 11, so month 3 selects index 2.
            monthSpinner.setSelection(creditCard.getExpMonth() - 1);
            cardNameText.setText(creditCard.getCardInfo());

            AddressEntry creditCardAddress = new AddressEntry();
            creditCardAddress.setAddressLine1(creditCard.getAddress());
            creditCardAddress.setAddressLine2(creditCard.getAddressLineTwo());
            creditCardAddress.setState(creditCard.getAddressState());
            creditCardAddress.setPostalCode(creditCard.getAddressZip());
            // A Locale with an empty language and the stored country code gives that country's
            // display name in the device language; submit later turns the name back into a code
            // with getCountryCodeFromCountryJSON.
            creditCardAddress.setCountry(new Locale("", creditCard.getAddressCountry()).getDisplayCountry());
            creditCardAddress.setLocality(creditCard.getAddressCity());

            AddressEntry accountShipping = getUserController().customerDetailRecord.getShippingAddress();

            // The switch stays on only when the card's address equals the account shipping address
            // under AddressEntry.equals; otherwise it turns off, which shows the address view for
            // editing.
            useShippingSwitch.setChecked(creditCardAddress.equals(accountShipping));
            // With no account shipping address, the row holding the switch is hidden.
            shippingLayout.setVisibility(accountShipping != null ? View.VISIBLE : View.GONE);

            addressView.setAddressEntry(creditCardAddress);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 159 is the request code the country field uses in onClick, so only the country
            // picker's result updates the address.
            if (requestCode == 159) {
                String country_name = data.getStringExtra("key_country_name");
                String country_code = data.getStringExtra("key_country_code");
                addressView.setCountry(country_name, country_code);
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement CardEditListener fails at attach with a
            // RuntimeException that names the activity class.
            listener = (CardEditListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement " +
                                               CardEditListener.class.getSimpleName());
        }
    }

    @Override
    public final void onClick(View view) {
        Utils.hideSoftKeyboard(getActivity(), view);
        switch (view.getId()) {
            case R.id.edit_card_btn_delete:
                listener.confirmDeleteCreditCard(creditCard.getId());
                break;
            case R.id.edit_card_btn_submit:
                // The request starts from the existing card, and the form values below overwrite
                // its fields.
                EditCreditCardRequest creditCardRequest = new EditCreditCardRequest(creditCard);

                AddressEntry addressEntry;
                if(useShippingSwitch.isChecked())
                    addressEntry = shippingAddress;
                else
                    addressEntry = addressView.getAddressEntry();

                // When the chosen address is null, the request keeps whatever address fields its
                // constructor set.
                if (addressEntry != null) {
                    creditCardRequest.address_line1 = addressEntry.getAddressLine1();
                    creditCardRequest.address_line2 = addressEntry.getAddressLine2();
                    creditCardRequest.address_city = addressEntry.getLocality();
                    creditCardRequest.address_zip = addressEntry.getPostalCode();
                    creditCardRequest.address_state = addressEntry.getState();
                    creditCardRequest.address_country = Utils.getCountryCodeFromCountryJSON(addressEntry.getCountry());
                }
                // Adds 1 to turn the zero-based spinner position back into a month number.
                creditCardRequest.expiration_month = monthSpinner.getSelectedItemPosition() + 1;
                // The selected item is one of the year strings built in onActivityCreated, so it
                // parses to a year.
                creditCardRequest.expiration_year = Integer.parseInt((String) yearSpinner.getSelectedItem());
                creditCardRequest.cardholder_name = ownerNameEdit.getText().toString();

                boolean isSubmitEnabled = true;
                // The address view's fields are validated only when the switch is off. The checks
                // then run in order, and the first one that fails shows its error and blocks the
                // update. The request is built before these checks but is sent only when every
                // check passes.
                if (useShippingSwitch.isChecked() || addressView.validateFields()){
                    // A missing owner name counts as an error only while its field is visible.
                    if (!ValidateUtil.validateTextFieldNonEmpty(ownerNameEdit) && ownerNameEdit.getVisibility() == View.VISIBLE) {
                        ValidateUtil.setError((Activity) getContext(), ownerNameEdit, getString(R.string.credit_card_registration_card_details_required));
                        isSubmitEnabled = false;
                    } else if (monthSpinner.getSelectedItem() == null) {
                        ValidateUtil.setError((Activity) getContext(), monthSpinner, getString(R.string.credit_card_registration_month_required));
                        isSubmitEnabled = false;
                    } else if (yearSpinner.getSelectedItem() == null) {
                        ValidateUtil.setError((Activity) getContext(), yearSpinner, getString(R.string.credit_card_registration_year_required));
                        isSubmitEnabled = false;
                    } else if(addressView.getAddressEntry() == null) {
                        ValidateUtil.setError((Activity) getContext(), addressView, getString(R.string.credit_card_registration_address_required));
                        isSubmitEnabled = false;
                    }
                }else{
                    isSubmitEnabled = false;
                }
                if (isSubmitEnabled) {
                    // Passes the card id along with the request so the listener updates that card.
                    listener.updateCreditCard(creditCardRequest, creditCard.getId());
                }
                break;

            case R.id.txtCountry:
                Intent selectCountryIntent =
                        new Intent(getActivity(), SelectCountryActivity.class);
                // The picked country comes back through onActivityResult under the same code.
                startActivityForResult(selectCountryIntent, 159);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so the fragment arguments supply the card and
        // the shipping address.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            creditCard = savedInstanceState.getParcelable("key_credit_card");
            shippingAddress = savedInstanceState.getParcelable("key_shipping_address");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();
        FragmentEditCardBinding dataBinding = (FragmentEditCardBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_edit_card, container, false, null);
        // The branding color manager is bound into the layout before the root view is returned.
        dataBinding.setColorManager(colorManager);
        return dataBinding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores both values under the same keys onCreate reads, so they survive recreation.
        outState.putParcelable("key_credit_card", creditCard);
        outState.putParcelable("key_shipping_address", shippingAddress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "EditCardScreen";
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked means the shipping address is used, so the address view is hidden; unchecked
        // shows it.
        addressView.setVisibility(b ? View.GONE : View.VISIBLE);
    }
}
