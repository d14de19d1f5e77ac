// Stand-in for the ad SDK's ad listener, a type only.
package com.google.android.gms.ads;

public abstract class AdListener {
}
