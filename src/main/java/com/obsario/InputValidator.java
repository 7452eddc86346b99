/*
 * Treats a value as valid only when it is neither null nor empty, and shows an error as a short
 * toast.
 */
package com.obsario;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

class InputValidator {
    static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
