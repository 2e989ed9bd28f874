package com.fentazo.auctions.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.regex.Pattern;

public class ValidateUtil {
    /**
     * A Canadian postal code is letter-digit-letter, then an optional space, then
     * digit-letter-digit, all in uppercase. The first letter excludes W and Z, and the lookahead
     * rejects D, F, I, O, Q or U anywhere in the code.
     */
    private static final String REGEX_FOR_CANADA_POSTAL_CODE =
            "^(?!.*[" + ValidateUtil.BLOCKED_CHARACTER_SET_FOR_CANADA_ZIP_CODE + "])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$";
    private static final String REGEX_FOR_USA_ZIP_CODE = "^[0-9]{5}$";
    public static final String BLOCKED_CHARACTER_SET_FOR_CANADA_ZIP_CODE = "DFIOQU";

    private static final int THIRD_POSITION_FOR_US_ZIP_CODE = 3;
    private static final int SIXTH_POSITION_FOR_US_ZIP_CODE = 6;
    private static final int FIFTH_POSITION_FOR_US_ZIP_CODE = 5;
    private static final int SEVENTH_POSITION_FOR_CANADA_ZIP_CODE = 7;

    /**
     * This method will add the space between the zip code of 3 digit and last three digit and validate it.
     *
     * @param inputZipCode zipcode which is entered by the user
     * @return a valid canadian zipcode if the input zip code is canadian , empty string if the given zip code is not canadian
     */
    public static String validateAndFormatPostalCodeForCanada(String inputZipCode) {
        String result = "";
        if (!TextUtils.isEmpty(inputZipCode)) {
            StringBuilder zipCode = new StringBuilder(inputZipCode);
            //Handling of canadian zip code for 6 digit or 7 digit
            if ((inputZipCode.length() == SIXTH_POSITION_FOR_US_ZIP_CODE || inputZipCode.length() == SEVENTH_POSITION_FOR_CANADA_ZIP_CODE) && !Character.toString(inputZipCode.charAt(THIRD_POSITION_FOR_US_ZIP_CODE)).equalsIgnoreCase(" ")) {
                zipCode.insert(THIRD_POSITION_FOR_US_ZIP_CODE, " ");
                String resultZipCode = zipCode.toString().toUpperCase();
                // The regex is checked against the formatted uppercase text, so lowercase
                // input is accepted and returned in uppercase.
                if (Pattern.matches(REGEX_FOR_CANADA_POSTAL_CODE, resultZipCode)) {
                    result = resultZipCode;
                }
            //Handling of canadian zip code for 7 digit. Already white space is present so calling the below condition.
            } else if (Pattern.matches(REGEX_FOR_CANADA_POSTAL_CODE, inputZipCode.toUpperCase())) {
                result = inputZipCode.toUpperCase();
            }
        }
        return result;
    }

    /**
     * Checks that the input is a five-digit US zipcode.
     *
     * @param inputZipCode zipcode which is entered by the user
     * @return the input zipcode if it is US zipcode , empty string if it is not a valid US zipcode.
     */
    public static String validateAndFormatPostalCodeForUS(String inputZipCode) {
        // Only exactly five characters, all digits, pass. Anything else gives an empty string.
        if (!TextUtils.isEmpty(inputZipCode) && inputZipCode.length() == FIFTH_POSITION_FOR_US_ZIP_CODE) {
            if (!Pattern.matches(REGEX_FOR_USA_ZIP_CODE, inputZipCode)) {
                return "";
            } else {
                return inputZipCode;
            }
        } else {
            return "";
        }
    }

    public static void setError(TextView tv, String error) {
        tv.setError(error);
        tv.requestFocus();
    }

    public static void setError(Activity activity, View tv, String error) {
        CroutonWrapper.showAlert(activity, error);
        tv.requestFocus();
    }

    /**
     * The error shown on the field is cleared first. A value that is only whitespace counts as
     * empty.
     */
    public static boolean validateTextFieldNonEmpty(TextView tv) {
        String value = tv.getText().toString().trim();
        tv.setError(null);

        if (TextUtils.isEmpty(value)) {
            return false;

        }
        return true;
    }

    /**
     * Returns a string resource id for the error message, or 0 when the check passes.
     */
    public static int validateTermsCheckbox(CheckBox termsCheckbox) {
        if (!termsCheckbox.isChecked()) {
            return R.string.registration_confirm_terms_and_services;
        }
        return 0;
    }

    /**
     * Returns 0 when both boxes are null or all required boxes are checked. If only termsCheckbox
     * is null, it throws; ageCheckbox is read only when age confirmation is required.
     */
    public static int validateCheckboxes(CheckBox termsCheckbox, CheckBox ageCheckbox) {
        if (ageCheckbox == null && termsCheckbox == null) {
            return 0;
        }
        if (termsCheckbox.isChecked()) {
            boolean hasAgeConfirmation = DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation();
            if (hasAgeConfirmation && !(hasAgeConfirmation && ageCheckbox.isChecked())) {
                return R.string.registration_confirm_age;
            }
        } else {
            return R.string.registration_confirm_terms_and_services;
        }
        return 0;
    }
}
