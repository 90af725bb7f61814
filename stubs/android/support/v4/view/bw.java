// Stand-in for the view compat helper that the app calls by its shrunk name.
package android.support.v4.view;

import android.view.View;

public class bw {
    /** setElevation. */
    public static void c(View view, float elevation) {
        view.setElevation(elevation);
    }
}
