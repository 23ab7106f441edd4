// Stand-in for the Android SpinKit library (com.github.ybq.android.spinkit), which the registry does
// not serve: a loading indicator. It is the platform's indeterminate spinning ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // SpinKit style and color attributes in the layout are ignored here, unlike the library,
        // which reads them.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
