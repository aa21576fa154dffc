// Stand-in for MagicIndicator (not served by the registry): the mark under (or behind) the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Marks the title view of the selected page. */
    void onTitleSelected(View title);
}
