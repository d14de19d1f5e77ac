// Stand-in for the ad SDK's ad request.
package j0;

public final class f_2 {

    /** Builds an ad request. */
    public static final class a_2 {

        public f_2 c() {
            return new f_2();
        }
    }
}
