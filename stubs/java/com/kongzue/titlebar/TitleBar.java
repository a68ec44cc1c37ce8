// Stand-in for Kongzue's TitleBar (com.kongzue.titlebar, not served): a bar that shows the layout's title text.
package com.kongzue.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleBar extends TextView {
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
