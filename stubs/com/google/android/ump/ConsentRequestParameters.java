// Stand-in for the consent SDK's request parameters.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {

        /** No consent is asked for here, whatever the age. */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
