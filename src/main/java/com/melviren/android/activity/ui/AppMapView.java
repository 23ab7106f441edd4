/*
 * Extends the Maps MapView so that a gesture starting on the map stays with the map rather than
 * being taken by an enclosing scrolling container. On press it asks a parent to stop intercepting
 * touch events, and on release it lets that parent intercept again. The request goes to the view
 * given through setViewParent if one was set, otherwise to the immediate parent.
 */
package com.melviren.android.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class AppMapView extends MapView {

    /**
     * Optional target for the intercept requests; while it is null, getParent() receives them
     * instead.
     */
    private ViewParent mViewParent;

    public AppMapView(Context context) {
        super(context);
    }

    public AppMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AppMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    public void setViewParent(ViewParent viewParent) {
        mViewParent = viewParent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN :
                // Disallow the parent to intercept touch events.
                if(mViewParent == null)
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                else mViewParent.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP :
                // Allow the parent to intercept touch events.
                if(mViewParent == null)
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                else mViewParent.requestDisallowInterceptTouchEvent(false);
                break;
        }

        // The parent requests only change the parent's behaviour; the map's own interception
        // result is returned unchanged.
        return super.onInterceptTouchEvent(event);

    }

}
