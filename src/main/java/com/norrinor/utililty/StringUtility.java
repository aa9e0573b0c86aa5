package com.norrinor.utililty;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks on the text of form fields; surrounding spaces never count.
 */
public class StringUtility {

    public static boolean validateString(String text) {
        // A null or all-space string fails.
        return text != null && text.trim().length() > 0;
    }

    public static boolean validateEditText(EditText editText) {
        return validateString(editText.getText().toString());
    }

    public static boolean validateEmail(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }

    /**
     * A mobile number is ten digits.
     */
    public static boolean validateMobileNumber(EditText editText) {
        // Ten digits after trimming: "98765" fails, while " 9876500009 " passes. Separators and a
        // leading "+" fail.
        return editText.getText().toString().trim().matches("\\d{10}");
    }
}
