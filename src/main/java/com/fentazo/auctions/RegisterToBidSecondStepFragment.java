/*
 * Runs the second bidder-registration step: onCreate reads the shipping address, customer request,
 * auction summary and shipping method from the arguments, and onActivityCreated binds the views.
 * onActivityCreated sets what is visible from the build rules and the customer's auto-approve
 * flag. onResume registers with EventBus and rebuilds the credit-card rows, which are rebuilt
 * again on each UserProfileRefreshedEvent. selectedCardView, spendingRange and
 * selectedPickupLocation are filled in by row clicks, the range picker result and the pickup
 * spinner. The register button checks them in turn and hands everything to the host
 * BidderRegistrationActivity.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.databinding.FragmentRegisterToBidSecondStepBinding;
import com.fentazo.auctions.databinding.LayoutCreditCardItemBinding;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CreditCardImageFactory;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.UserController;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of the auction registration. Uses the {@linkplain UpdateCustomerRequest} built in the previous step and collects
 * the credit card, spending limit, preferred payment method and pickup location.
 */
public class RegisterToBidSecondStepFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Argument keys are prefixed with the class's simple name; onCreate reads each value back with
     * the same constant, so callers must put them under exactly these keys.
     */
    public static final String shippingAddressKey = RegisterToBidSecondStepFragment.class.getSimpleName() + ".key_shipping_address";
    public static final String updateCustomerRequestKey = RegisterToBidSecondStepFragment.class.getSimpleName() + ".upadate_customer_request";
    public static final String auctionSummaryEntryKey = RegisterToBidSecondStepFragment.class.getSimpleName() + ".auction_summary_entry";

    public static final String shippingMethodKey = RegisterToBidSecondStepFragment.class.getSimpleName() + ".key_shipping_method";


    public LinearLayout creditCardContainer;
    public Spinner paymentMethodSpinner;
    public CheckBox ageCheckBox;
    public CheckBox termsCheckBox;

    public RegistrationStepListener listener;
    public UpdateCustomerRequest customerRequest;
    public AddressEntry shippingAddress;
    /**
     * Row view of the chosen card; its tag holds the CreditCardEntry, which refreshCreditCards
     * uses to keep the same card selected after a rebuild and the register click reads at submit
     * time.
     */
    public View selectedCardView;
    public AuctionSummaryEntry auctionSummary;

    public RadioGroup optionGroup;
    public RadioButton option1Button;
    public RadioButton option2Button;
    public TextView pickRangeText;
    public TextView option2DescText;
    public TextView option2MoreInfoText;
    public TextView spendingLimitNote;
    public TextView spendingLimitStaticNote;
    public TextView biddingLimitLabel;
    public TextView spendingLimitText;
    public TextView identificationDescText;
    public LinearLayout pickRangeLayout;
    /**
     * Starts as an empty range so submission always has a range object even if the picker is never
     * opened; onActivityResult may replace it with the picker's result.
     */
    public SpendingRange spendingRange = new SpendingRange();
    /**
     * Filled in onActivityCreated from the customer record; it stays false when there is no
     * controller or record. It decides which spending-limit texts and controls appear and whether
     * buildClickableText bolds its opening.
     */
    public boolean autoApproveRegistrations;
    public Spinner pickupLocationSpinner;
    /**
     * Null while the pickup spinner sits on the prompt at position 0, which is what the submit
     * check treats as "not chosen".
     */
    public String selectedPickupLocation;
    /**
     * onCreate may replace this with null when the argument bundle lacks the key, because
     * getString is called with a null default; the register and add-card checks use
     * TextUtils.isEmpty, which accepts null.
     */
    public String shippingMethod = "";

    public final boolean spendingLimitEnabled = DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer();

    /**
     * When pickup controls are shown, onActivityCreated inserts the prompt string into this same
     * list object at index 0, ahead of the configured locations.
     */
    public final ArrayList<String> pickupLocationOptions = DefaultBuildRules.getInstance().getPickupLocationOptions();
    /**
     * Computed at construction, before any prompt is inserted; a null or empty list hides the
     * pickup layout and skips the pickup check at submit.
     */
    public final boolean hasPickupLocationOptions = pickupLocationOptions != null && !pickupLocationOptions.isEmpty();

    public IdentificationReferencesView identificationView;


    /**
     * Wraps inputText in a spannable. When a client phone number is configured, it links the
     * number's first occurrence with a LinkSpan of kind 1 bound to this fragment. When
     * auto-approve is on, it bolds the opening characters. Callers pass text that was formatted
     * with that phone number.
     */
    public final SpannableStringBuilder buildClickableText(String inputText) {
        SpannableStringBuilder result = new SpannableStringBuilder(inputText);
        String phoneNoInText = "";
        if (!android.text.TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber())) {
            phoneNoInText = android.text.TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber())
                    ? ""
                    : DefaultBuildRules.getInstance().getClientPhoneNumber();
            // The span covers the first occurrence of the number; e.g. text "Call 12" with number
            // "12" gives indexOf 5, so the span runs from 5 to 7.
            result.setSpan(new LinkSpan(1, this),
                    inputText.indexOf(phoneNoInText),
                    inputText.indexOf(phoneNoInText) + phoneNoInText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (autoApproveRegistrations) {
            // Bolds characters 0 to 4 (the end index is exclusive); the inclusive flags make text
            // inserted at either edge bold too.
            result.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return result;
    }

    /**
     * Clears the container and adds one row per card in the current customer record. A previously
     * chosen card stays chosen by equals on its entry; with no previous choice, the first card is
     * preselected. With no controller, record or card list, the container stays empty.
     */
    public final void refreshCreditCards(){
        creditCardContainer.removeAllViews();
        CreditCardEntry selectedCard = null;

        if(selectedCardView != null){
            // The old row is already detached by removeAllViews, but its tag still holds the
            // entry, so the previous choice survives the rebuild.
            selectedCard = (CreditCardEntry) selectedCardView.getTag();
        }

        UserController userController = getUserController();

        if(userController != null){
            CustomerDetailRecord customerDetailRecord = userController.customerDetailRecord;

            List<CreditCardEntry> creditCards = null;

            if(customerDetailRecord != null) {
                creditCards = customerDetailRecord.getCreditCards();
            }

            if(creditCards != null){
                // The divider is shown whenever a card list exists, even an empty one.
                findViewById(R.id.registration_add_new_card_divider).setVisibility(View.VISIBLE);

                for(int i = 0; i < creditCards.size(); i++){
                    CreditCardEntry card = creditCards.get(i);

                    // E.g. a previous choice equal to the third card preselects only i == 2; with
                    // no previous choice only i == 0. If the previous card is not in the new list,
                    // no row is checked.
                    boolean shouldPreselect = (selectedCard != null && selectedCard.equals(card))
                            || (selectedCard == null && i == 0);

                    ColorManager colorManager = brandingController.getColorManager();
                    // Inflated with attachToRoot false; the row is added to the container
                    // explicitly after it is configured.
                    LayoutCreditCardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_credit_card_item, creditCardContainer, false, null);
                    binding.setColorManager(colorManager);

                    View creditCard = binding.getRoot();

                    RadioButton radioSelect = (RadioButton) creditCard.findViewById(R.id.card_selected);
                    TextView cardTitle = (TextView) creditCard.findViewById(R.id.card_title);
                    ImageView cardImage = (ImageView) creditCard.findViewById(R.id.card_image);

                    // Rows for a null card, or for a card without info, keep the layout's default
                    // title and image.
                    if(card != null && card.getCardInfo() != null){
                        cardTitle.setText(card.getCardInfo());
                        CreditCardImageFactory.setCreditCardImage(card, cardImage);
                    }

                    // Links the row to its entry; refreshCreditCards and the register click read
                    // the card back from this tag.
                    creditCard.setTag(card);

                    if(shouldPreselect){
                        selectedCardView = creditCard;
                        radioSelect.setChecked(true);
                    }

                    // The row's radio listener gets the fragment, the radio and the row; the edit
                    // button's listener gets kind 0, the fragment and this row's card.
                    radioSelect.setOnClickListener(new CardSelectListener(this, radioSelect, creditCard));
                    creditCard.findViewById(R.id.card_edit).setOnClickListener(new DispatchClickListener(0, this, card));

                    creditCardContainer.addView(creditCard);
                }
            }


        }

    }

    @Override
    public String getAnalyticsScreenName() {
        return "Register to bid second step";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UserController userController = getUserController();

        if(userController != null){
            CustomerDetailRecord customerDetailRecord = userController.customerDetailRecord;
            // Left unchanged (false by default) when no user controller exists.
            autoApproveRegistrations = customerDetailRecord != null
                    ? customerDetailRecord.getAutoApproveAuctionRegistrations()
                    : false;
        }

        creditCardContainer = (LinearLayout) findViewById(R.id.registration_user_credit_card);
        paymentMethodSpinner = (Spinner) findViewById(R.id.registrationPrefPaymentMethod);

        // When the build-rules brand check is true, the pickup spinner is never looked up or
        // wired, so pickupLocationSpinner stays null and selectedPickupLocation is never set.
        if (!DefaultBuildRules.getInstance().isBonhamsBrand()) {
            pickupLocationSpinner = (Spinner) findViewById(R.id.spinnerPickupLocation);
            pickupLocationSpinner.setOnItemSelectedListener(this);

            LinearLayout pickupLocationLayout = (LinearLayout) findViewById(R.id.linearLocationPickup);

            if (hasPickupLocationOptions) {
                // The prompt goes at index 0, so position 0 means "nothing chosen" in
                // onItemSelected. The contains check keeps it from being inserted a second time if
                // the list already holds it.
                if (!pickupLocationOptions.contains(getString(R.string.txt_enter_pickup_location))) {
                    pickupLocationOptions.add(0, getString(R.string.txt_enter_pickup_location));
                }
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, pickupLocationOptions);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pickupLocationSpinner.setAdapter(spinnerArrayAdapter);
            }
            pickupLocationLayout.setVisibility(hasPickupLocationOptions ? View.VISIBLE : View.GONE);
        }

        biddingLimitLabel = (TextView) findViewById(R.id.lblBiddingLimit);
        spendingLimitText = (TextView) findViewById(R.id.lblSpendingLimitText);
        spendingLimitNote = (TextView) findViewById(R.id.lblSpendingLimitNote);
        pickRangeLayout = (LinearLayout) findViewById(R.id.linearPickRange);
        pickRangeText = (TextView) findViewById(R.id.txtPickRange);
        pickRangeText.setOnClickListener(this);
        spendingLimitStaticNote = (TextView) findViewById(R.id.lblSpendingLimitStaticNote);
        spendingLimitStaticNote.setText(toSpanned(getString(R.string.lab_credit_card_authorized)));

        // Darkened only without auto-approve; with auto-approve this note's text is replaced
        // further down.
        if (!autoApproveRegistrations) {
            spendingLimitStaticNote.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark));
        }

        optionGroup = (RadioGroup) findViewById(R.id.radioGroup);
        optionGroup.setOnCheckedChangeListener(new AuthorizationOptionListener(this));
        option1Button =  optionGroup.findViewById(R.id.radioOption1);
        option2Button = optionGroup.findViewById(R.id.radioOption2);
        option2DescText = (TextView) findViewById(R.id.txtOption2Desc);
        option2MoreInfoText = (TextView) findViewById(R.id.txtOption2MoreInfo);

        if (!DefaultBuildRules.getInstance().isPreferredPaymentMethodEnabled()) {
            findViewById(R.id.layoutPrefPaymentMethod).setVisibility(View.GONE);
        }

        if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
            findViewById(R.id.layoutAddCard).setVisibility(View.GONE);
        }

        if (DefaultBuildRules.getInstance().isCreditCardDisclaimerVisible()) {
            findViewById(R.id.lblCreditCardDisclaimer).setVisibility(View.VISIBLE);
        }

        // set listener for "add credit card" button
        findViewById(R.id.registration_add_new_card).setOnClickListener(this);

        // set listener for Register button
        findViewById(R.id.registration_btn_register).setOnClickListener(this);

        // The label, text, note and static note depend only on spendingLimitEnabled. The range
        // picker, both option radios and the option-2 texts also need auto-approve off. E.g.
        // enabled with auto-approve shows the label, text and static note; the range picker is
        // hidden, and the note is hidden further down.
        biddingLimitLabel.setVisibility(spendingLimitEnabled ? View.VISIBLE : View.GONE);
        spendingLimitText.setVisibility(spendingLimitEnabled ? View.VISIBLE : View.GONE);
        // Auto-approve wins over spendingLimitEnabled; with neither, the text is empty.
        spendingLimitText.setText(autoApproveRegistrations
                ? toSpanned(getString(R.string.spending_limit_text_for_pre_authorize))
                : spendingLimitEnabled
                ? toSpanned(getString(R.string.spending_limit_text))
                : "");
        spendingLimitNote.setVisibility(spendingLimitEnabled ? View.VISIBLE : View.GONE);
        spendingLimitNote.setText(toSpanned(getString(R.string.lab_credit_card_not_authorized)));
        spendingLimitStaticNote.setVisibility(spendingLimitEnabled ? View.VISIBLE : View.GONE);
        pickRangeLayout.setVisibility(spendingLimitEnabled && !autoApproveRegistrations ? View.VISIBLE : View.GONE);
        option2DescText.setVisibility(spendingLimitEnabled && !autoApproveRegistrations ? View.VISIBLE : View.GONE);
        option2DescText.setText(toSpanned(getString(R.string.lab_desc_option_2)));
        option1Button.setVisibility(spendingLimitEnabled && !autoApproveRegistrations ? View.VISIBLE : View.GONE);
        option2Button.setVisibility(spendingLimitEnabled && !autoApproveRegistrations ? View.VISIBLE : View.GONE);
        option2MoreInfoText.setVisibility(spendingLimitEnabled && !autoApproveRegistrations ? View.VISIBLE : View.GONE);

        // Chooses between string formats with and without the phone number, so a missing number
        // leaves no gap in the text; empty email or phone values become "".
        boolean phoneNoExists = !android.text.TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber());
        String clientEmailText = android.text.TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientEmail())
                ? ""
                : DefaultBuildRules.getInstance().getClientEmail();
        String clientPhoneText = android.text.TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber())
                ? ""
                : DefaultBuildRules.getInstance().getClientPhoneNumber();
        option2MoreInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        option2MoreInfoText.setText(buildClickableText(
                phoneNoExists
                        ? getString(R.string.lab_option_2_more_info, clientEmailText, clientPhoneText)
                        : getString(R.string.lab_option_2_more_info_without_number, clientEmailText)));
        // With auto-approve, the static note gets contact text; the link movement method is set
        // only when a phone number exists, since only then does buildClickableText add a link.
        if(autoApproveRegistrations) {
            if(phoneNoExists) {
                spendingLimitStaticNote.setMovementMethod(LinkMovementMethod.getInstance());
                spendingLimitStaticNote.setText(
                        buildClickableText(getString(R.string.spending_limit_text_for_pre_authorize_note, clientPhoneText,  clientEmailText)));
            } else {
                spendingLimitStaticNote.setText(
                        buildClickableText(getString(R.string.spending_limit_text_for_pre_authorize_note_without_number, clientEmailText)));
            }
            spendingLimitNote.setVisibility(View.GONE);
        }

        identificationView = (IdentificationReferencesView) findViewById(R.id.identificationReferencesView);
        if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()) {
            identificationDescText = (TextView) findViewById(R.id.identificationReferencesDesc);
            identificationDescText.setMovementMethod(LinkMovementMethod.getInstance());
            identificationDescText.setText(Html.fromHtml(getString(R.string.identification_bidder_reg)));
            identificationDescText.setVisibility(View.VISIBLE);
            identificationView.setVisibility(View.VISIBLE);
            identificationView.setEditMode(true);
            // Loads custom fields only when both the controller and its customer detail exist.
            if(userController != null && userController.customerDetailRecord != null)
                identificationView.loadJson(userController.customerDetailRecord.getCustomFields());
        }

        // The order of the payment_methods array must match the position-to-code mapping in the
        // register click (0 credit card, 1 wire transfer, 2 cheque).
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.payment_methods, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentMethodSpinner.setAdapter(adapter);
        ageCheckBox = (CheckBox) findViewById(R.id.registration_checkbox_age);

        Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();
        // Falls back to the resource string only when the configurations object itself is null.
        String minAgeRequirement = configurations != null ? configurations.getAuctionRegistrationMinAge() : getResources().getString(R.string.min_age_requirement);
        String ageCheckBoxText = getResources().getString(R.string.age_checkbox, minAgeRequirement);
        ageCheckBox.setText(ageCheckBoxText);
        termsCheckBox = (CheckBox) findViewById(R.id.registration_checkbox_terms);

        TextView termsTV = (TextView) findViewById(R.id.registration_terms_message);
        termsTV.setMovementMethod(LinkMovementMethod.getInstance());

        // The terms text and link are built only when the host is a BidderRegistrationActivity;
        // otherwise termsTV keeps its layout text.
        if (getBaseActivity() instanceof BidderRegistrationActivity) {
            BidderRegistrationActivity activity = (BidderRegistrationActivity) getBaseActivity();

            String termsMessage = activity.getString(R.string.terms_and_conditions_checkbox);
            String termsMessageSuffix = activity.getString(R.string.terms_and_conditions);
            // The format puts a single space between the two parts, so the suffix starts at the
            // message length plus 1; e.g. a 14-character message and a 5-character suffix give a
            // link span from 15 to 20.
            SpannableStringBuilder termsSpan = new SpannableStringBuilder(String.format("%s %s", termsMessage, termsMessageSuffix));
            int termsMessageLength = termsMessage.length();
            int displaySuffixLength = termsMessageSuffix.length();

            if (DefaultBuildRules.getInstance().isTermsAvailable()) {
                termsSpan.setSpan(new LinkSpan(3, activity), termsMessageLength + 1,
                                  termsMessageLength + 1 + displaySuffixLength,
                                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsTV.setText(termsSpan);
        }

        // The age box is hidden only when age confirmation is not required by the build rules.
        if (ageCheckBox != null && termsCheckBox != null && !DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation()) {
            ageCheckBox.setVisibility(View.GONE);
        }

        String customTextBlock = DefaultBuildRules.getInstance().getRegistrationCreditCardCustomTextBlock();

        // The custom block is shown only when it is non-empty and the layout contains the view for
        // it.
        if (!TextUtils.isEmpty(customTextBlock)) {

            TextView customTextView = (TextView) findViewById(R.id.tvCustomText);
            if (customTextView != null) {
                customTextView.setVisibility(View.VISIBLE);
                Utils.setTextViewHTMLLinks(requireActivity(), customTextView, customTextBlock);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 1001 matches the request code used when the range picker is opened. A new range is
            // taken only while option 1 is checked; either way, skipAuthorization is then set
            // false on whichever range is current.
            if (requestCode == 1001 && DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer()) {
                if (option1Button.isChecked()) {
                    spendingRange = data.getParcelableExtra("spending_limit_code");
                    pickRangeText.setText(SelectSpendingLimitRangeActivity.formatSpendingRange(spendingRange, requireContext(), true), TextView.BufferType.SPANNABLE);
                }
                spendingRange.setSkipAuthorization(false);
            }

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must implement RegistrationStepListener; otherwise attaching fails at once with
        // a message naming the host class. The register click later casts the listener to
        // BidderRegistrationActivity.
        try {
            listener = (RegistrationStepListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement " + RegistrationStepListener.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txtPickRange : {
                // The picker gets the auction summary; its result comes back through
                // onActivityResult under code 1001.
                Intent intent = new Intent(getActivity(), SelectSpendingLimitRangeActivity.class);
                intent.putExtra("auction_entry", auctionSummary);
                startActivityForResult(intent, 1001);
                break;
            }
            case R.id.registration_add_new_card: {
                // Both branches open the same card form. The first allows a missing shipping
                // address when the pickup feature is on and a shipping method is set; otherwise an
                // address is required, and without one an alert is shown instead.
                if (DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup()
                        && !TextUtils.isEmpty(shippingMethod)) {
                    addFragment(CreditCardRegFragment.newInstance(shippingAddress, customerRequest, shippingMethod), true);
                } else if (shippingAddress != null) {
                    addFragment(CreditCardRegFragment.newInstance(shippingAddress, customerRequest, shippingMethod), true);
                } else {
                    CroutonWrapper.showAlert(getActivity(), getResources().getString(R.string.credit_card_registration_address_required));
                }
            } break;
            case R.id.registration_btn_register: {
                boolean ageConfirmationRequired = DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation();

                //To handle if both checkbox are not available, consider checkbox as true
                boolean isChecked = (null == termsCheckBox) && (null == ageCheckBox) ? true : ((termsCheckBox.isChecked() && !ageConfirmationRequired) || (termsCheckBox.isChecked() && ageConfirmationRequired && ageCheckBox.isChecked()));


                if (isChecked) {

                    CreditCardEntry selectedCard = null;

                    // Checks run in order: identification fields, selected card, spending range,
                    // pickup location. The first failure shows a message and returns without
                    // submitting; custom fields are copied into the request only after they
                    // validate.
                    if (DefaultBuildRules.getInstance().isUsingIdentificationReferences() && !identificationView.validate()) {
                        return;
                    }

                    if (DefaultBuildRules.getInstance().isUsingIdentificationReferences())
                        customerRequest.custom_fields = identificationView.getDataAsJson();

                    if(selectedCardView != null){
                        selectedCard = (CreditCardEntry) selectedCardView.getTag();
                    }

                    // A card is required only when adding cards is enabled; otherwise a null card
                    // may be submitted.
                    if (selectedCard == null && DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
                        showToast(getString(R.string.credit_card_not_selected));
                        return;
                    } else if (
                            !autoApproveRegistrations
                            && DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer()
                            && pickRangeText.getText().toString().equals(getString(R.string.pick_range))
                            && option1Button.isChecked()) {
                        showToast(getString(R.string.err_spending_limit_range_not_selected));
                        return;
                    }

                    // Invalid only when pickup options exist and the selection is empty or the
                    // prompt; e.g. a spinner still on position 0 leaves selectedPickupLocation
                    // null and shows the pickup toast.
                    boolean valid = !(hasPickupLocationOptions && (TextUtils.isEmpty(selectedPickupLocation) || selectedPickupLocation.equals(getString(R.string.txt_enter_pickup_location))));
                    if (!valid) {
                        showToast(getString(R.string.err_select_pickup_location));
                        return;
                    }

                    int selectedPosition = paymentMethodSpinner.getSelectedItemPosition();
                    String paymentMethod = "";

                    // Maps spinner positions to the codes sent on; any position beyond 2 leaves
                    // the method empty. The result is passed to the host activity with the card,
                    // request, pickup location and range.
                    switch (selectedPosition) {
                        case 0:
                            paymentMethod = "credit_card";
                            break;
                        case 1:
                            paymentMethod = "wire_transfer";
                            break;
                        case 2:
                            paymentMethod = "cheque";
                            break;
                        default:
                            break;
                    }

                    ((BidderRegistrationActivity) listener).submitRegistration(selectedCard, null, paymentMethod, customerRequest, selectedPickupLocation, spendingRange);
                } else {
                    showToast(getString(R.string.fill_all_fields));
                }
            } break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundleInstance = getArguments();

        // Without arguments every field keeps its default.
        if(bundleInstance != null){
            shippingAddress = (AddressEntry) bundleInstance.get(shippingAddressKey);
            customerRequest = (UpdateCustomerRequest) bundleInstance.get(updateCustomerRequestKey);
            auctionSummary = (AuctionSummaryEntry) bundleInstance.get(auctionSummaryEntryKey);
            shippingMethod = bundleInstance.getString(shippingMethodKey, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();
        FragmentRegisterToBidSecondStepBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_to_bid_second_step, container, false, null);
        binding.setColorManager(colorManager);

        // Each time the view is created, the host's registrationInProgress flag is reset to false.
        if (getActivity() != null && getActivity() instanceof BidderRegistrationActivity) {
            ((BidderRegistrationActivity) getActivity()).registrationInProgress = false;
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, pairing with the registration in onResume, so events
        // keep arriving while the fragment is paused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerPickupLocation) {
            // Position 0 is the prompt, so it maps to null rather than the prompt text.
            selectedPickupLocation = position == 0 ? null : pickupLocationSpinner.getSelectedItem().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * EventBus calls this on the main thread, so rebuilding the card rows from the refreshed
     * profile touches views safely; the current selection is kept through selectedCardView.
     */
    public void onEventMainThread(UserProfileRefreshedEvent userProfileRefreshedEvent){
        refreshCreditCards();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check keeps repeated resumes from registering twice; the rows are then rebuilt so
        // cards added in the card form appear on return.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        refreshCreditCards();
    }

    /**
     * Converts an HTML string to a {@linkplain Spanned}, using the newer API on Android N (24) and above.
     *
     * @param s The string to be transformed.
     * @return The {@linkplain Spanned} representation of this string.
     */
    public static Spanned toSpanned(String s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY keeps the same paragraph handling as the single-argument call
            // used below API 24.
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(s);
        }
    }

}
