// Stand-in for the navigation drawer's section: a title, an icon and what it opens
// (a fragment, an intent or a listener).
package it.neokree.materialnavigationdrawer.elements;

public class MaterialSection {
    public final String title;
    public final int icon;
    public final Object target;
    public int color;

    public MaterialSection(String title, int icon, Object target) {
        this.title = title;
        this.icon = icon;
        this.target = target;
    }

    public MaterialSection setSectionColor(int color) {
        this.color = color;
        return this;
    }
}
