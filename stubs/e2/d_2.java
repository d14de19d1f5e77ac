// Stand-in for the consent SDK's request parameters.
package e2;

public final class d_2 {

    /** Builds request parameters. */
    public static final class a_2 {

        /** Whether the user is under the age of consent; no consent is asked for here. */
        public a_2 b(boolean underAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
