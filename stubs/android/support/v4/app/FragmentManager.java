// Stand-in for the support library's fragment manager, the type that the app hands to its pager
// adapters. The pager stand-in shows pages through its activity's android.app.FragmentManager,
// so this type carries nothing.
package android.support.v4.app;

public class FragmentManager {
}
