// Stand-in for the compat activity base class that the app calls by its shrunk name.
// It adds nothing: the app's splash screen runs on android.app.Activity.
package android.support.v7.a;

public class ag extends android.app.Activity {
}
