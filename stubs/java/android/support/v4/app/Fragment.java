/* Stand-in for the old support library's Fragment, which ARouter 1.5.2 tests route targets
 * against: not the support library. Nothing in the app extends it; it only lets ARouter's
 * classes load. */
package android.support.v4.app;

/**
 * Extends androidx's Fragment here, unlike the support library, whose Fragment is a class of its
 * own.
 */
public abstract class Fragment extends androidx.fragment.app.Fragment {
}
