/* Stand-in for Google User Messaging Platform (not served by the registry): the consent form is never required. */
package com.google.android.ump;

public class FormError {
    public String getMessage() {
        return "";
    }
}
