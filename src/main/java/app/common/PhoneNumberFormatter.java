/*
 * TextWatcher that rewrites an EditText's content into a grouped phone number as the user types,
 * keeping the cursor near where it was. beforeTextChanged saves the old text and the change start.
 * afterTextChanged calls formatPhone, which strips non-digits and regroups the digits in place,
 * then it recomputes the cursor from the saved values. The isFormatting flag stops the edits made
 * by formatPhone from re-entering the formatter, and failures reset the flag and notify the
 * listener.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import app.drug.webview.OnFormatFailListener;

public class PhoneNumberFormatter implements TextWatcher {
    private WeakReference<EditText> editTextRef;
    private boolean isFormatting;
    private boolean stripLeadingOne;
    private int selectionStart;
    private String previousText;
    private final OnFormatFailListener listener;

    public PhoneNumberFormatter(WeakReference<EditText> editTextRef, OnFormatFailListener listener) {
        this.editTextRef = editTextRef;
        this.listener = listener;
    }

    /**
     * Mutates s in place and returns the new text. Example: typed 415-555-1234 becomes the digits
     * 4155551234, then "(4" + "15) " + "555-" + "1234" gives "(415) 555-1234".
     */
    private String formatPhone(Editable s) {

        StringBuilder formattedPhone = new StringBuilder();
        s.toString().toCharArray();
        for (int len = 0; len < s.length(); ) { //clean up input
            if (!Character.isDigit(s.charAt(len))) {
                s.delete(len, len + 1); //remove anything that's not a digit
            } else {
                len++;
            }
        }
        String phoneNumber = s.toString();
        // Digits are capped at 11 when the first digit is 1 and at 10 otherwise; extra trailing
        // digits are dropped.
        int maxDigits = phoneNumber.startsWith("1") ? 11 : 10;
        if (phoneNumber.length() > maxDigits) phoneNumber = phoneNumber.substring(0, maxDigits);
        int len = phoneNumber.length();

        // Only an empty digit string reaches the else branch, because the cap above keeps every
        // other length within these bounds.
        if (len != 0 && ((len <= 10) || (phoneNumber.startsWith("1"))) && len <= 11) {
            // If the text before a deletion was exactly "1 " and only the digit 1 remains, the
            // field is cleared and the flag reset instead of formatting to "(1".
            if (((phoneNumber.equals("1")) && (stripLeadingOne))) {
                s.clear();
                stripLeadingOne = false;
                return "";
            }
            int pos = 0;
            if ((0 + len) >= 1) { //has a phone number
                formattedPhone.append("(" + phoneNumber.substring(pos, pos + 1));
                pos++;
            }
            //area code
            if (len - pos > 2) {
                formattedPhone.append(phoneNumber.substring(pos, pos + 2) + ") ");
                pos += 2;
            }
            //central office
            if (len - pos > 3) {
                formattedPhone.append(phoneNumber.substring(pos, pos + 3) + "-");
                pos += 3;
            }
            if (len > pos)   //remaining digits
                formattedPhone.append(phoneNumber.substring(pos));
            s.clear();
            s.append(formattedPhone.toString());
            return formattedPhone.toString();
        } else {
            s.clear();
            s.append(phoneNumber);
            return phoneNumber;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (!isFormatting) {
                isFormatting = true;
                int currentStart = selectionStart;
                // Counts the characters after the change point in the old text; on insertion the
                // cursor is placed that many characters from the end of the formatted text.
                int currentOffset = previousText.length() - currentStart;
                String oldPhone = previousText.toString();
                String newPhone = s.toString();
                String formattedPhone = formatPhone(s);
                if (newPhone.length() > oldPhone.length()) {
                    currentStart = formattedPhone.length() - currentOffset;
                    // A cleared weak reference throws here, and the catch turns that into
                    // onformatFail.
                    editTextRef.get().setSelection((currentStart < 0) ? 0 : currentStart);
                } else {
                    // On deletion the cursor keeps its distance from the end of the new raw text,
                    // then steps back over a preceding separator such as ")" or "-".
                    currentStart = formattedPhone.length() - (newPhone.length() - currentStart);
                    char ch = (currentStart > 0) ? formattedPhone.charAt(currentStart - 1) : ' ';
                    if ((currentStart > 0) && (!Character.isDigit(ch))) {
                        currentStart--;
                    }
                    editTextRef.get().setSelection((currentStart < 0) ? 0 : currentStart);
                }

                isFormatting = false;
            }
        } catch (Exception e) {
            isFormatting = false;
            listener.onformatFail();
            AppLogger.exception(e.getMessage());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) { // check to see if we're removing the leading "1"
        // after == 0 means characters are being removed with nothing inserted.
        if (after == 0) {
            if (s.toString().equals("1 "))
                stripLeadingOne = true;
        }

        selectionStart = start;
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }
}
