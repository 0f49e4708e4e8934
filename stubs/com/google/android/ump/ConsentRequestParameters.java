/* Stand-in for Google User Messaging Platform (not served by the registry): the consent form is never required. */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
