// Stand-in for the navigation drawer's section: a title, an icon and what it opens
// (a fragment, an intent or a listener).
package it.neokree.materialnavigationdrawer.a;

public class c {
    public final String title;
    public final int icon;
    public final Object target;
    public int color;

    public c(String title, int icon, Object target) {
        this.title = title;
        this.icon = icon;
        this.target = target;
    }

    /** Sets the section's colour. */
    public c a(int color) {
        this.color = color;
        return this;
    }
}
