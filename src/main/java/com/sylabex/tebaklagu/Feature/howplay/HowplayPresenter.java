/*
 * start stores the context, then calls the view's setupViews followed by onReset, in that order.
 */
package com.sylabex.tebaklagu.Feature.howplay;

import android.content.Context;

public class HowplayPresenter {
    private Context context;

    private HowplayView view;

    public HowplayPresenter(HowplayView view) {
        this.view = view;
    }

    public void start(Context context) {
        this.context = context;
        this.view.setupViews();
        this.view.onReset();
    }
}
