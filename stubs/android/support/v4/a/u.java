// Stand-in for the fragment activity that the app calls by its shrunk name.
// It runs on android.app.Activity; f() is the fragment manager handed to the pager adapters.
package android.support.v4.a;

import android.app.Activity;

public class u extends Activity {
    public ab f() {
        return new ab();
    }
}
