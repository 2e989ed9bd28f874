/*
 * Base class that inflates a layout given by the subclass into itself and declares the calls a
 * flow uses to mark its steps as current, done or future.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Header that shows the numbered steps of a multi-step flow; subclasses give its layout and how a
 * current, done or future step looks.
 */
public abstract class RegistrationHeaderView extends LinearLayout {

    public RegistrationHeaderView(final Context context) {
        this(context, null);
    }

    public RegistrationHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // getLayout is called while this constructor runs, before the subclass's fields are set,
        // so it must return a value that does not depend on them.
        inflate(context, getLayout(), this);
    }

    public abstract int getLayout();

    public abstract void markStepAsCurrent(View step, int stepNo);

    public abstract void markStepAsDone(View step);

    public abstract void markStepAsFuture(View step, int stepNo);
}
