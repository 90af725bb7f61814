// Stand-in for the support library's compat activity base class.
// It adds nothing: the app's splash screen runs on android.app.Activity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
