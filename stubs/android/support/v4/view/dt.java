// Stand-in for the page-change listener that the app calls by its shrunk name.
package android.support.v4.view;

public interface dt {
    /** A page was selected. */
    void a(int position);

    /** The pages scrolled. */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** The scroll state changed. */
    void b(int state);
}
