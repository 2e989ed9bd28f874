/*
 * Formats a number as the user types it into one of several fields, taking its behaviour from mode
 * and casting target to the owner that mode expects. Modes 0 and 2 group card numbers into blocks
 * of four separated by spaces, in afterTextChanged, for a CreditCardRegFragment or a
 * PaymentRegistrationFragment. Mode 1 puts dashes into a BidderRegistrationFragment's phone number
 * while that fragment reports the phone as limited. Mode 3 holds a CountryCodePicker and changes
 * nothing. Each rewrite detaches this watcher first and reattaches it afterwards, so its own
 * setText and append calls don't re-enter it. lastText carries the previous text between calls so
 * typing can be told apart from deleting.
 */
package com.fentazo.auctions;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;
import com.hbb20.CountryCodePicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FormattingTextWatcher implements TextWatcher {
    public final Object target;
    /**
     * Field text as left by the previous afterTextChanged; while it is null, as before the first
     * call, an edit counts as typing.
     */
    public String lastText;
    // 0: card number field, 1: phone number field, 2: payment card field, otherwise country code picker
    public int mode;

    public FormattingTextWatcher(CountryCodePicker ccp) {
        this.mode = 3;
        this.target = ccp;
        this.lastText = null;
    }

    public FormattingTextWatcher(BidderRegistrationFragment fragment) {
        this(fragment, 1);
    }

    /**
     * The mode must match the fragment's actual class, because each callback casts target to a
     * fixed fragment type for its mode.
     */
    public FormattingTextWatcher(BaseFragment mTargetFragment, int mode) {
        this.mode = mode;
        this.target = mTargetFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;

            case 1:
                BidderRegistrationFragment fragment =  (BidderRegistrationFragment) this.target;
                // Saves the last character before the edit into pendingNote, which onTextChanged
                // reads to see whether a dash was just there. With one character or none,
                // pendingNote keeps its old value.
                if (fragment.isPhoneLimited()) {
                    final int length = fragment.phoneNumberField.getText().toString().length();
                    if (length > 1) {
                        fragment.pendingNote = fragment.phoneNumberField.getText().toString().substring(length - 1);
                        return;
                    } else {
                        return;
                    }
                } else return;

            case 2:
                return;

            case 3:
                return;

            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        CountryCodePicker ccp;
        switch (this.mode) {
            case 0:
                return;

            case 1:
                final BidderRegistrationFragment fragment2 = (BidderRegistrationFragment) this.target;
                if (fragment2.isPhoneLimited()) {
                    String lastCharacter = null;
                    final String patternString = "-";
                    final int length = fragment2.phoneNumberField.getText().toString().length();
                    // A dash is appended after the 3rd or 7th character unless the last character
                    // before the edit was a dash. For example, typing the third digit of "555"
                    // gives "555-".
                    if (fragment2.pendingNote.equals(patternString)
                            || (length != 3 && length != 7)) {

                    } else {
                        fragment2.phoneNumberField.append(patternString);
                    }
                    // Counts the dashes already present, to catch a digit that landed where a dash
                    // belongs.
                    int countMatches = 0;
                    Matcher matcher = Pattern.compile(patternString).matcher(fragment2.phoneNumberField.getText().toString());
                    while (matcher.find()) {
                        countMatches++;
                    }

                    // Length 4 with no dash, or length 8 with one dash, means the dash is missing
                    // before the newest digit. The text is rebuilt as the first length-1
                    // characters, then "-", then that digit; "5551" becomes "555-1", and
                    // "555-1234" becomes "555-123-4".
                    if ((fragment2.phoneNumberField.getText().toString().length() == 4 && countMatches == 0)
                            || (fragment2.phoneNumberField.getText().toString().length() == 8 && countMatches == 1)) {

                        fragment2.phoneNumberField.removeTextChangedListener(this);
                        String cutString = fragment2.phoneNumberField.getText().toString().substring(0, length - 1);
                        lastCharacter = patternString + s.charAt(s.length() - 1);
                        fragment2.phoneNumberField.setText(cutString.concat(lastCharacter));
                        // Moves the cursor to the end so typing continues after the inserted dash.
                        fragment2.phoneNumberField.setSelection(fragment2.phoneNumberField.getText().toString().length());
                        fragment2.phoneNumberField.addTextChangedListener(this);
                    }
                    return;
                }
                return;

            case 2:
                return;

            default:
                ccp = (CountryCodePicker) this.target;
                // Mode 3 is the picker's own area-code country detection (its
                // areaCodeCountryDetectorTextWatcher), which the served CountryCodePicker runs by
                // itself once ccp.setDetectCountryWithAreaCode(true) is set.
                // Left out: the detection steps (getSelectedCountry(), detectCountryWithAreaCode,
                // currentCountryGroup and its areaCodeLength, lastCheckedAreaCode, lastCursorPosition,
                // countryChangedDueToAreaCode, setSelectedCountry); they are private or
                // package-private in the served CountryCodePicker 2.7.3, with no public equivalent.
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {

            case 0:
                CreditCardRegFragment fragment =  (CreditCardRegFragment) this.target;
                fragment.cardNumberField.removeTextChangedListener(this);
                final String key = fragment.cardNumberField.getText().toString();

                LogUtil.LOGD("a1", "afterTextChanged");

                // Shorter text than last time means a deletion, and only a trailing space is
                // removed. So "1234 5" erased to "1234 " becomes "1234", and the cursor moves to
                // the end.
                if (lastText != null && lastText.length() > key.length()) {

                    final int lastSpaceIndex = key.lastIndexOf(" ");
                    if (key.length() > 0 && lastSpaceIndex == key.length() - 1) {
                        // remove the last trailing space
                        fragment.cardNumberField.setText(key.trim());
                        fragment.cardNumberField.setSelection(fragment.cardNumberField.getText().length());
                    }

                } else {
                    String cleanString = key.replace(" ", "");
                    // While typing, a space follows each full block of four digits: "1234" becomes
                    // "1234 ". Since 0 % 4 is 0, an empty field with no shorter previous text also
                    // gets a space.
                    if (cleanString.length() % 4 == 0) {
                        LogUtil.LOGD("a1", "append");
                        fragment.cardNumberField.append(" ");
                    } else if (cleanString.length() % 4 == 1 && cleanString.length() / 4 > 0) {
                        // This catches a digit that joined the previous block with no space
                        // between them, which split shows as only as many parts as full blocks.
                        // "1234 56789" (9 digits, 2 parts) becomes "1234 5678 9", while a normally
                        // typed "1234 5678 9" has 3 parts and is left alone. Text with no space
                        // yet, such as "12345", is not changed.
                        String[] separate = key.split(" ");
                        if (separate.length > 1 && cleanString.length() / 4 == separate.length) {
                            char character = key.charAt(key.length() - 1);
                            String noChar = key.substring(0, key.length() - 1);
                            fragment.cardNumberField.setText(noChar);
                            fragment.cardNumberField.append(" ");
                            fragment.cardNumberField.append(String.valueOf(character));
                            fragment.cardNumberField.setSelection(fragment.cardNumberField.getText().length());
                        }
                    }
                }

                fragment.cardNumberField.addTextChangedListener(this);
                // Saved after the rewrite so the next call compares against the formatted text,
                // not the raw input.
                this.lastText = fragment.cardNumberField.getText().toString();
                return;

            case 1:
                BidderRegistrationFragment fragment2 =  (BidderRegistrationFragment) this.target;
                if (fragment2.isPhoneLimited()) {

                    fragment2.phoneNumberField.removeTextChangedListener(this);
                    final String phoneText = fragment2.phoneNumberField.getText().toString();

                    // Empty or null lastText, or text no shorter than before, counts as typing;
                    // dashes for typing are added in onTextChanged instead.
                    if (TextUtils.isEmpty(this.lastText) || this.lastText.length() <= phoneText.length()) {

                    } else {
                        // a character was deleted
                        int lastSpaceIndex = phoneText.lastIndexOf("-");
                        // On deletion a trailing dash goes too, so "555-1" erased to "555-"
                        // becomes "555".
                        if (phoneText.length() > 0 && lastSpaceIndex == phoneText.length() - 1) {
                            // remove the last trailing symbol
                            fragment2.phoneNumberField.setText(fragment2.phoneNumberField.getText().toString().substring(0, fragment2.phoneNumberField.getText().toString().length() - 1));
                            fragment2.phoneNumberField.setSelection(fragment2.phoneNumberField.getText().toString().length());
                        }
                    }

                    fragment2.phoneNumberField.addTextChangedListener(this);
                    this.lastText = fragment2.phoneNumberField.getText().toString();
                    return;
                }
                // When the phone is not limited, nothing changes and lastText is not updated.
                return;

            case 2:
                PaymentRegistrationFragment fragment3 = (PaymentRegistrationFragment) this.target;
                fragment3.cardNumberInput.removeTextChangedListener(this);
                final String cardNumberString = fragment3.cardNumberInput.getText().toString();

                LogUtil.LOGD("s3","afterTextChanged");

                // Same space grouping as mode 0, applied to the payment screen's cardNumberInput.
                if (lastText != null && lastText.length() > cardNumberString.length()) {
                    final int lastSpaceIndex = cardNumberString.lastIndexOf(" ");

                    if (cardNumberString.length() > 0 && lastSpaceIndex == cardNumberString.length() - 1) {
                        // remove the last trailing space
                        fragment3.cardNumberInput.setText(cardNumberString.trim());
                        fragment3.cardNumberInput.setSelection(fragment3.cardNumberInput.getText().length());
                    }

                } else {
                    String cleanString = cardNumberString.replace(" ", "");
                    if (cleanString.length() % 4 == 0) {
                        LogUtil.LOGD("s3","append");
                        fragment3.cardNumberInput.append(" ");
                    } else if (cleanString.length() % 4 == 1 && cleanString.length() / 4 > 0) {
                        String[] separate = cardNumberString.split(" ");
                        if (separate.length > 1 && cleanString.length() / 4 == separate.length) {
                            char character = cardNumberString.charAt(cardNumberString.length() - 1);
                            String noChar = cardNumberString.substring(0, cardNumberString.length() - 1);
                            fragment3.cardNumberInput.setText(noChar);
                            fragment3.cardNumberInput.append(" ");
                            fragment3.cardNumberInput.append(String.valueOf(character));
                            fragment3.cardNumberInput.setSelection(fragment3.cardNumberInput.getText().length());
                        }
                    }
                }

                fragment3.cardNumberInput.addTextChangedListener(this);
                lastText = fragment3.cardNumberInput.getText().toString();
                return;

            default:
                // Mode 3 and any other value make no change after an edit.
                return;
        }
    }

}
