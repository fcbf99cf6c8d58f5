/* Stand-in for the old support library's ActivityOptionsCompat, which ARouter 1.5.2 names in
 * Postcard.withOptionsCompat: not the support library. It wraps androidx.core's options. */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
