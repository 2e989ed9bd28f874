/*
 * Shows the signed-in customer's name, home address, identification references and saved credit
 * cards, and opens account-edit screens from its buttons. onCreateView inflates the layout through
 * data binding, and onActivityCreated then looks up the views, wires the click listeners and binds
 * once. refreshData copies the latest customer record from the user controller into the customer
 * field and rebinds both sections. It runs on resume, before each edit click, and whenever a
 * UserProfileRefreshedEvent arrives while the fragment is started. Both bind methods return early
 * while customer is null, so the views stay as inflated until a record exists.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.CardAndMockupAdapter;
import com.fentazo.auctions.adapter.CreditCardSelectListener;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentUserAccountInfoBinding;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.widget.ExpandedGridView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class AccountInfoFragment extends UserAccountInfoFragment
  implements View.OnClickListener, AdapterView.OnItemClickListener, CreditCardSelectListener
{
  /**
   * Looked up in onActivityCreated; bindCreditCards replaces its adapter on every call.
   */
  public ExpandedGridView cardList;
  /**
   * Null until refreshData finds a record on the user controller; a null record from the
   * controller never clears one already held.
   */
  public CustomerDetailRecord customer;
  /**
   * Set only when the host activity implements AuthCallbacks; while it is null the edit clicks do
   * nothing and the add-card click shows the address alert.
   */
  public AuthCallbacks callbacks;
  public IdentificationReferencesView identificationView;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Address views are written only when a home address exists, so with no home address they keep
   * whatever they showed before.
   */
  public final void bindUserInfo()
  {
    if (this.customer == null) {
      return;
    }

    // The identification view is made visible and filled only under this build rule; otherwise its
    // visibility stays as the layout sets it.
    if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()) {
      this.identificationView.setVisibility(View.VISIBLE);
      this.identificationView.loadJson(this.customer.getCustomFields());
    }

    setTextOrHide(R.id.account_info_user_name, this.customer.getName());

    AddressEntry address = this.customer.getHomeAddress();
    if (address != null)
    {
      setTextOrHide(R.id.account_info_city_and_street, address.getAddressLine1());
      String country = address.getCountry();
      // Falls back to the display name of the country code in the device's default locale; for
      // example, code "FR" gives "France" on an English device.
      if ((country == null) || (TextUtils.isEmpty(country))) {
        Locale loc = new Locale("", address.getCountryCode());
        country = loc.getDisplayCountry();
      }
      setTextOrHide(R.id.account_info_country, country);
      setTextOrHide(R.id.account_info_zip, address.getPostalCode());
      setTextOrHide(R.id.account_info_state, address.getState());
    }
  }

  public final void bindCreditCards() {
    if (this.customer == null) {
      return;
    }
    // A new adapter is built from the current card list on each call, and card selections come
    // back to this fragment through it.
    CardAndMockupAdapter adapter = new CardAndMockupAdapter(getActivity(), this.customer.getCreditCards());
    adapter.creditCardSelectListener = this;
    this.cardList.setAdapter(adapter);
  }

  /**
   * Null or empty text sets the view to GONE, so it takes no space in the layout. Any other text
   * makes the view visible again, which undoes an earlier hide.
   */
  public final void setTextOrHide(int viewId, String text) {
    TextView textView = (TextView)findViewById(viewId);
    if (!TextUtils.isEmpty(text)) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Runs after onCreateView, so the views looked up here exist. The binds here do nothing until
   * customer is set, which the refreshData in onResume then does.
   */
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    View header = findViewById(R.id.account_info_add_c_card_layout);
    View headerTitle = findViewById(R.id.account_info_add_c_card_header);
    View addCard = findViewById(R.id.account_info_add_c_card);

    View editAddress = findViewById(R.id.account_info_edit_shipping_address_layout);
    View editUserInfo = (TextView)findViewById(R.id.account_info_edit_user_information);

    // When adding cards is disabled, only the header and its title are hidden; the add-card click
    // listener is still attached if that view exists.
    if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled())
    {
      header.setVisibility(View.GONE);
      headerTitle.setVisibility(View.GONE);
    }

    if (addCard != null) {
      addCard.setOnClickListener(this);
    }
    editAddress.setOnClickListener(this);
    if (editUserInfo != null) {
      editUserInfo.setOnClickListener(this);
    }

    this.identificationView = ((IdentificationReferencesView)findViewById(R.id.identificationReferencesView));
    this.identificationView.setEditClickCallback(new androidx.core.util.i_2(8, this));

    this.cardList = ((ExpandedGridView)findViewById(R.id.account_info_card_list));
    this.cardList.setOnItemClickListener(this);

    bindCreditCards();
    bindUserInfo();
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if ((activity instanceof AuthCallbacks))
      this.callbacks = ((AuthCallbacks)activity);
  }

  /**
   * Each branch calls refreshData first, so the checks and the edit screen use the latest
   * customer. The host is then cast to AuthActivity to open the edit screen with a code for the
   * section: 3 for a card, 4 for the address and 5 for user information.
   */
  public void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.account_info_add_c_card:
      refreshData();
      // A card can be added only when a customer is loaded and has a home or shipping address;
      // otherwise, or when there are no callbacks, an alert asks for an address.
      if ((this.callbacks != null) && (this.customer != null) && ((this.customer.getHomeAddress() != null) || (this.customer.getShippingAddress() != null)))
      {
        ((AuthActivity)this.callbacks).openAccountEdit(3, null);
      } else {
        Resources res = getResources();
        CroutonWrapper.showAlert(getActivity(), res.getString(R.string.credit_card_registration_address_required));
      }
      break;
    case R.id.account_info_edit_shipping_address_layout:
      refreshData();

      if (this.callbacks != null)
      {
        ((AuthActivity)this.callbacks).openAccountEdit(4, null);
      }
      break;
    case R.id.account_info_edit_user_information:
      refreshData();

      if (this.callbacks != null)
      {
        ((AuthActivity)this.callbacks).openAccountEdit(5, null);
      }
      break;
    default:
      break;
    }
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    getSupportActionBar().setTitle(R.string.my_account_info);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Both managers come from the application's branding controller and are handed to the binding,
    // so the layout can read colours and configuration.
    ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();

    ConfigurationManager configurationManager = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager();
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    FragmentUserAccountInfoBinding binding = (FragmentUserAccountInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_account_info, container, false, null);
    binding.setColorManager(colorManager);
    binding.setConfigurationManager(configurationManager);

    return binding.getRoot();
  }

  public String getAnalyticsScreenName()
  {
    return "UserAccountInfoScreen";
  }

  /**
   * EventBus delivers this on the main thread, so rebinding views here is allowed; it is received
   * only between onStart and onStop.
   */
  public void onEventMainThread(UserProfileRefreshedEvent event) {
    refreshData();
  }

  public void onStart() {
    super.onStart();

    // Registering in onStart and unregistering in onStop pairs each registration with one removal,
    // which matters because EventBus rejects a subscriber that is registered twice.
    EventBus.getDefault().register(this);
  }

  public void onStop() {
    super.onStop();

    EventBus.getDefault().unregister(this);
  }

  public void onResume() {
    super.onResume();

    refreshData();
  }

  public void onItemClick(AdapterView<?> view, View v, int arg2, long arg3)
  {
  }

  /**
   * Rebinds the user info and the cards even when the controller has no record; in that case the
   * customer already held, possibly null, is used.
   */
  public final void refreshData()
  {
    CustomerDetailRecord customerToRefresh = getUserController().customerDetailRecord;
    if (customerToRefresh != null) {
      this.customer = customerToRefresh;
    }

    bindUserInfo();
    bindCreditCards();
  }
}
