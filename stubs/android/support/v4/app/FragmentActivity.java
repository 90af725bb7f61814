// Stand-in for the support library's fragment activity. It runs on android.app.Activity; its
// support fragment manager is the one handed to the pager adapters.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager();
    }
}
