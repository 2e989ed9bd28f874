/*
 * Models the user's account record as it comes from the server, adding contact fields, addresses,
 * registrations and a list of credit cards to ItemEntry's row id and urls. The card methods work
 * on that one list: lookups search it by either kind of id, updateCreditCard replaces or appends,
 * and removeCreditCard reuses the lookup to find the card to drop. writeToParcel and the Parcel
 * constructor walk the same field order after the ItemEntry part, so a field added to one must go
 * in at the same place in the other.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.JsonObject;
import java.util.ArrayList;

/**
 * The signed-in user's profile: names, contact data, addresses, cards and registrations.
 */
public class CustomerDetailRecord extends ItemEntry {
    /**
     * Null until the server sends cards or updateCreditCard creates the list, so every card method
     * checks for null first.
     */
    protected ArrayList<CreditCardEntry> credit_cards;
    protected AddressEntry shipping_address;
    protected String shipping_address_id;
    protected ArrayList<RegistrationEntry> registrations;
    protected boolean is_passwordless;
    protected boolean is_social_account;
    protected ShopifyEntry shopify;
    protected RegistrationEntry auction_registration;
    protected String preferred_timezone;
    protected TenantEntry tenant;
    protected String email;
    protected boolean email_verified;
    protected String phone_number;
    protected boolean auto_approve_auction_registrations;
    protected AddressEntry home_address;
    protected String given_name;
    protected String family_name;
    protected String company_name;
    protected String phone_number_country;
    protected String phone_number_local_number;
    protected String title;
    protected String fax_number_country;
    protected String fax_number_local_number;
    /**
     * Free-form extra fields held as a Gson tree; it crosses a parcel as JSON text because
     * JsonObject is not Parcelable.
     */
    protected JsonObject custom_fields;

    public CustomerDetailRecord() {
        super();
    }

    public ArrayList<CreditCardEntry> getCreditCards() {
        return credit_cards;
    }

    /**
     * Joins the two name parts with one space, so given name "A" and family name "B" give "A B".
     */
    public String getName() {
        return given_name + " " + family_name;
    }

    /**
     * Returns the first card whose row id or card_id equals the argument, so one call serves both
     * kinds of id; a null cardId or a missing list gives null.
     */
    public CreditCardEntry getCreditCard(String cardId) {
        if (credit_cards != null) {
            for (CreditCardEntry card : credit_cards) {
                // The account screens name a card by its processor id (card_id), the card jobs by
                // its row id.
                if (cardId != null && (cardId.equals(card.getId()) || cardId.equals(card.getCardId()))) {
                    return card;
                }
            }
        }
        return null;
    }

    /** The preferred card, else the first one; null without cards. */
    public CreditCardEntry getCreditCard() {
        // A missing list and an empty list both mean there is no card to offer.
        if (credit_cards == null || credit_cards.isEmpty()) {
            return null;
        }
        // A preferred card wins wherever it sits in the list; if several are flagged, the earliest
        // one is returned.
        for (CreditCardEntry card : credit_cards) {
            if (card.isPreferred()) {
                return card;
            }
        }
        // When no card is flagged, the first card in server order is the fallback.
        return credit_cards.get(0);
    }

    /** Replaces the card with the same id, or adds it. */
    public void updateCreditCard(CreditCardEntry card) {
        // Creates the list on demand so a first card can be stored on a record that arrived
        // without any cards.
        if (credit_cards == null) {
            credit_cards = new ArrayList<>();
        }
        // Matches by row id only, unlike the lookup: a card with id "7" replaces the entry with id
        // "7" at the same index and keeps the list order, otherwise it is appended at the end.
        for (int i = 0; i < credit_cards.size(); i++) {
            if (credit_cards.get(i).getId().equals(card.getId())) {
                credit_cards.set(i, card);
                return;
            }
        }
        credit_cards.add(card);
    }

    public void removeCreditCard(String cardId) {
        // Goes through getCreditCard, so either the row id or the card_id removes the card; an
        // unknown id leaves the list unchanged.
        CreditCardEntry card = getCreditCard(cardId);
        if (card != null) {
            // remove(Object) drops the exact instance the lookup returned; that lookup returns a
            // card only when the list exists.
            credit_cards.remove(card);
        }
    }

    public AddressEntry getShippingAddress() {
        return shipping_address;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shipping_address_id = shippingAddressId;
    }

    public String getShippingAddressId() {
        return shipping_address_id;
    }

    public ArrayList<RegistrationEntry> getRegistrations() {
        return registrations;
    }

    public boolean isPasswordless() {
        return is_passwordless;
    }

    public boolean isSocialAccount() {
        return is_social_account;
    }

    public ShopifyEntry getShopify() {
        return shopify;
    }

    public RegistrationEntry getAuctionRegistration() {
        return auction_registration;
    }

    public String getPreferredTimezone() {
        return preferred_timezone;
    }

    public TenantEntry getTenant() {
        return tenant;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return email_verified;
    }

    public String getPhoneNumber() {
        return phone_number;
    }

    public boolean getAutoApproveAuctionRegistrations() {
        return auto_approve_auction_registrations;
    }

    public AddressEntry getHomeAddress() {
        return home_address;
    }

    public String getGivenName() {
        return given_name;
    }

    public String getFamilyName() {
        return family_name;
    }

    public String getCompanyName() {
        return company_name;
    }

    public String getPhoneNumberCountry() {
        return phone_number_country;
    }

    public String getPhoneNumberLocalNumber() {
        return phone_number_local_number;
    }

    public String getTitle() {
        return title;
    }

    public String getFaxNumberCountry() {
        return fax_number_country;
    }

    public String getFaxNumberLocalNumber() {
        return fax_number_local_number;
    }

    public JsonObject getCustomFields() {
        return custom_fields;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that ItemEntry's Parcel constructor reads them back before
        // this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.credit_cards);
        dest.writeParcelable(this.shipping_address, flags);
        dest.writeString(this.shipping_address_id);
        dest.writeTypedList(this.registrations);
        // Each boolean is written as a byte of 1 or 0; the reader treats only 1 as true.
        dest.writeByte(this.is_passwordless ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_social_account ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.shopify, flags);
        dest.writeParcelable(this.auction_registration, flags);
        dest.writeString(this.preferred_timezone);
        dest.writeParcelable(this.tenant, flags);
        dest.writeString(this.email);
        dest.writeByte(this.email_verified ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone_number);
        dest.writeByte(this.auto_approve_auction_registrations ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.home_address, flags);
        dest.writeString(this.given_name);
        dest.writeString(this.family_name);
        dest.writeString(this.company_name);
        dest.writeString(this.phone_number_country);
        dest.writeString(this.phone_number_local_number);
        dest.writeString(this.title);
        dest.writeString(this.fax_number_country);
        dest.writeString(this.fax_number_local_number);
        // A null object is written as a null string, and the reader turns that back into null
        // without parsing.
        dest.writeString(this.custom_fields == null ? null : this.custom_fields.toString());
    }

    protected CustomerDetailRecord(Parcel in) {
        // Reads must follow writeToParcel field by field; one shifted read would load every later
        // field from the wrong slot.
        super(in);
        this.credit_cards = in.createTypedArrayList(CreditCardEntry.CREATOR);
        // Each nested Parcelable is read with its own class's loader so Android can find that
        // class's CREATOR.
        this.shipping_address = in.readParcelable(AddressEntry.class.getClassLoader());
        this.shipping_address_id = in.readString();
        this.registrations = in.createTypedArrayList(RegistrationEntry.CREATOR);
        this.is_passwordless = in.readByte() == 1;
        this.is_social_account = in.readByte() == 1;
        this.shopify = in.readParcelable(ShopifyEntry.class.getClassLoader());
        this.auction_registration = in.readParcelable(RegistrationEntry.class.getClassLoader());
        this.preferred_timezone = in.readString();
        this.tenant = in.readParcelable(TenantEntry.class.getClassLoader());
        this.email = in.readString();
        this.email_verified = in.readByte() == 1;
        this.phone_number = in.readString();
        this.auto_approve_auction_registrations = in.readByte() == 1;
        this.home_address = in.readParcelable(AddressEntry.class.getClassLoader());
        this.given_name = in.readString();
        this.family_name = in.readString();
        this.company_name = in.readString();
        this.phone_number_country = in.readString();
        this.phone_number_local_number = in.readString();
        this.title = in.readString();
        this.fax_number_country = in.readString();
        this.fax_number_local_number = in.readString();
        String custom_fieldsJson = in.readString();
        // Parses the stored text back into a tree. getAsJsonObject fails on JSON that is not an
        // object, but writeToParcel only ever writes an object's toString.
        this.custom_fields = custom_fieldsJson == null ? null : com.google.gson.JsonParser.parseString(custom_fieldsJson).getAsJsonObject();
    }

    /**
     * Lets Android rebuild the record from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<CustomerDetailRecord> CREATOR = new Parcelable.Creator<CustomerDetailRecord>() {
        @Override
        public CustomerDetailRecord createFromParcel(Parcel source) {
            return new CustomerDetailRecord(source);
        }

        @Override
        public CustomerDetailRecord[] newArray(int size) {
            return new CustomerDetailRecord[size];
        }
    };
}
