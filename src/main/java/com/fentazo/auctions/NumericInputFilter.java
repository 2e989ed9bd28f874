/*
 * Checks single-character insertions only. It keeps a digit or "-" and drops any other character.
 */
package com.fentazo.auctions;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public final class NumericInputFilter implements InputFilter {

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String replacementString = null;
    // Returning null accepts the source unchanged, so empty or multi-character input passes
    // unchecked. For example, pasting "a1" keeps both characters.
    if (!TextUtils.isEmpty(source) && source.length() == 1) {
      char c = source.charAt(0);
      if (Character.isDigit(c) || Character.toString(c).equals("-")) {
        replacementString = Character.toString(c);
      } else {
        // An empty replacement discards the typed character.
        replacementString = "";
      }
    }
    return replacementString;
  }
}
