// Stand-in for the navigation drawer's section listener.
package it.neokree.materialnavigationdrawer.a.a;

import it.neokree.materialnavigationdrawer.a.c;

public interface b {
    void onClick(c section);
}
