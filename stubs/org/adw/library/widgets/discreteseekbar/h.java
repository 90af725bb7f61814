// Stand-in for the seek bar's progress listener that the app calls by its shrunk name.
package org.adw.library.widgets.discreteseekbar;

public interface h {
    /** The value changed. */
    void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

    /** Tracking started. */
    void b(DiscreteSeekBar seekBar);

    /** Tracking stopped. */
    void a(DiscreteSeekBar seekBar);
}
