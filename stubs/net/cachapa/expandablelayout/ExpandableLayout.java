/*
 * Stand-in for the expandable layout library (not served by any registry): collapsed at first,
 * setExpanded shows or hides its content.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
