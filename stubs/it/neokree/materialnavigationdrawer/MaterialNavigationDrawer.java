// Stand-in for the navigation drawer activity that the app's main screen extends. The drawer is
// a panel over the content, opened and closed by the action bar's home button; it lists the
// header, the sections and subheaders, and the bottom sections. A fragment section shows its
// fragment in the content area, an intent section starts its activity, a listener section calls
// its listener. The first fragment section opens at start.
package it.neokree.materialnavigationdrawer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on the platform Activity and its action bar, where the library builds on the support
 * library's action bar activity.
 */
public abstract class MaterialNavigationDrawer<F> extends Activity {
    private static final int CONTENT_ID = 0x7f7f0001;
    /** Back pattern: back on another section returns to the first one. */
    public static final int BACKPATTERN_BACK_TO_FIRST = 1;

    private final List<MaterialSection> sections = new ArrayList<MaterialSection>();
    private MaterialSection current;
    private int backPattern;
    private LinearLayout drawer;
    private LinearLayout sectionList;
    private LinearLayout bottomList;

    /** Builds the drawer. */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        root.addView(content);
        // The drawer here is a plain panel shown or hidden by visibility: the home button toggles
        // it, and back or a section closes it. The library's drawer slides in and can also be
        // opened by swiping from the screen edge.
        drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(Color.WHITE);
        drawer.setElevation(16 * getResources().getDisplayMetrics().density);
        drawer.setVisibility(View.GONE);
        ScrollView scroll = new ScrollView(this);
        sectionList = new LinearLayout(this);
        sectionList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(sectionList);
        drawer.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bottomList = new LinearLayout(this);
        bottomList.setOrientation(LinearLayout.VERTICAL);
        drawer.addView(bottomList);
        root.addView(drawer, new FrameLayout.LayoutParams(
                (int) (280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(root);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init(savedInstanceState);
        for (MaterialSection section : sections) {
            if (section.target instanceof Fragment) {
                open(section);
                break;
            }
        }
    }

    public void setDrawerHeaderCustom(View header) {
        sectionList.addView(header, 0);
    }

    /** A section that shows a fragment. */
    public MaterialSection newSection(String title, int icon, F fragment) {
        return new MaterialSection(title, icon, fragment);
    }

    /** A section that starts an activity. */
    public MaterialSection newSection(String title, int icon, Intent intent) {
        return new MaterialSection(title, icon, intent);
    }

    /** A section that calls a listener. */
    public MaterialSection newSection(String title, int icon, MaterialSectionListener listener) {
        return new MaterialSection(title, icon, listener);
    }

    /** A section without icon that starts an activity. */
    public MaterialSection newSection(String title, Intent intent) {
        return new MaterialSection(title, 0, intent);
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
        sectionList.addView(row(section));
    }

    /** Adds a section at the bottom of the drawer. */
    public void addBottomSection(MaterialSection section) {
        bottomList.addView(row(section));
    }

    public void addSubheader(CharSequence title) {
        TextView subheader = text(title);
        subheader.setTextColor(Color.GRAY);
        sectionList.addView(subheader);
    }

    public void setBackPattern(int pattern) {
        backPattern = pattern;
    }

    /** The section shown. */
    public MaterialSection getCurrentSection() {
        return current;
    }

    public List<MaterialSection> getSectionList() {
        return sections;
    }

    @Override
    public void onBackPressed() {
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.GONE);
        } else if (backPattern == BACKPATTERN_BACK_TO_FIRST && !sections.isEmpty() && current != sections.get(0)) {
            open(sections.get(0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void open(MaterialSection section) {
        drawer.setVisibility(View.GONE);
        if (section.target instanceof Fragment) {
            getFragmentManager().beginTransaction().replace(CONTENT_ID, (Fragment) section.target).commit();
            current = section;
            setTitle(section.title);
        } else if (section.target instanceof Intent) {
            startActivity((Intent) section.target);
        } else if (section.target instanceof MaterialSectionListener) {
            ((MaterialSectionListener) section.target).onClick(section);
        }
    }

    private View row(final MaterialSection section) {
        TextView row = text(section.title);
        if (section.icon != 0) {
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(section.icon, 0, 0, 0);
        }
        row.setCompoundDrawablePadding(row.getPaddingLeft());
        if (section.color != 0) {
            row.setTextColor(section.color);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(section);
            }
        });
        return row;
    }

    private TextView text(CharSequence title) {
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(title);
        return view;
    }
}
