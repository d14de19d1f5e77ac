// Stand-in for the ad SDK's ad listener, a type only.
package j0;

public abstract class c_2 {
}
