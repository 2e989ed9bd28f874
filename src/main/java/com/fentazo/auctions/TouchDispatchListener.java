/*
 * Routes touch events for several views through one listener, with eventType choosing the branch
 * and target cast to the type that branch needs. Every branch except 1 returns false, so the touch
 * is not consumed and the view still handles it normally.
 */
package com.fentazo.auctions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.lot_group.selection.SelectLotsAdapter$ViewHolder;
import com.google.android.material.search.SearchView;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int eventType;
    public final Object target;
    public TouchDispatchListener(int eventType, Object target){
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean flag;
        switch (eventType) {
            case 0:
                GlobalRegistrationFormFragment globalRegistrationFormFragment = ((GlobalRegistrationFormFragment) target);
                // 2 is MotionEvent.ACTION_MOVE: while a finger moves, any error shown on the
                // focused TextView is cleared.
                if (event.getAction() == 2) {
                    View focus = globalRegistrationFormFragment.getActivity().getCurrentFocus();
                    if (focus instanceof TextView) {
                        TextView text = (TextView) focus;
                        if (text.getError() != null) {
                            text.setError(null);
                        }
                    }
                }
                flag = false;
                break;
            case 1:
                // Only in this branch does the result decide whether the touch is consumed.
                flag = SelectLotsAdapter$ViewHolder.onLotTouch(((SelectLotsAdapter$ViewHolder) target), v, event);
                break;
            case 2:
                SearchView searchView = (SearchView) target;
                // Hidden only when showing, so touches while the search view is already hidden do
                // nothing.
                if (searchView.isShowing())
                    searchView.hide();
                flag = false;
                break;
            default:
                com.google.android.material.textfield.h_2 textFieldHelper = ((com.google.android.material.textfield.h_2) target);
                if (event.getAction() == MotionEvent.ACTION_UP){

                    // On each ACTION_UP, m is cleared when the time since o is negative or over
                    // 300 ms, e.g. 450 ms; u() is then called, m is set true and o is stamped with
                    // this release time.
                    long duration = System.currentTimeMillis() - textFieldHelper.o;

                    if (duration < 0 || duration > 300) {
                        textFieldHelper.m = false;
                    }
                    textFieldHelper.u();
                    textFieldHelper.m = true;
                    textFieldHelper.o = System.currentTimeMillis();
                }

                flag = false;
                break;
        }
        return flag;
    }
}
