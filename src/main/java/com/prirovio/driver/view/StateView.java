/*
 * Creates a hidden placeholder view and attaches it to an existing page, keeping three layout
 * resource ids for the loading, retry and empty states that callers set after injecting it.
 */
package com.prirovio.driver.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 多状态显示控件：加到页面里，保存加载中、网络错误、空数据三个布局
 */
public class StateView extends View {

    private int loadingResource;
    private int retryResource;
    private int emptyResource;

    public StateView(Context context) {
        super(context);
        // Starts hidden, so injecting it leaves the page's look unchanged until something makes it
        // visible.
        setVisibility(GONE);
    }

    /**
     * Adds a StateView to the view if it is a ViewGroup, otherwise to its parent; null when
     * neither is a ViewGroup.
     */
    public static StateView inject(View view) {
        // A ViewGroup takes the StateView as its own child, appended after its other children; a
        // plain view hands it to its parent, making it a sibling.
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view
                : view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        if (parent == null) {
            return null;
        }
        StateView stateView = new StateView(view.getContext());
        parent.addView(stateView);
        return stateView;
    }

    public void setLoadingResource(int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }
}
