/*
 * Checks NumericInputFilter both inside an EditText under Robolectric and by calling filter
 * directly. Single typed characters other than digits and minus are dropped, while multi-character
 * and empty input pass through.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;
import android.widget.EditText;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumericInputFilterTest {

    @Test
    public void typedCharactersKeepOnlyDigitsAndMinus() {
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        phone.setFilters(new android.text.InputFilter[] {new NumericInputFilter()});
        phone.append("0");
        phone.append("8");
        phone.append("a");
        phone.append("-");
        phone.append(" ");
        phone.append("5");
        // Of the six appended characters, "a" and the space are dropped, leaving 0, 8, - and 5.
        assertEquals("08-5", phone.getText().toString());
    }

    @Test
    public void pastedTextAndEmptyInputPassUnchanged() {
        NumericInputFilter filter = new NumericInputFilter();
        SpannableString dest = new SpannableString("");
        // A null return from an InputFilter accepts the source as given, so "ab12" keeps its
        // letters.
        assertNull(filter.filter("ab12", 0, 4, dest, 0, 0));
        assertNull(filter.filter("", 0, 0, dest, 0, 0));
    }
}
