// Stands in for the country code picker's OnCountryChangeListener as CountryChangeListener implements it under the name phone.CountryPickerListener.
package phone;

/** Told when the picked country changes. */
public interface CountryPickerListener {
    void onCountryChanged();
}
