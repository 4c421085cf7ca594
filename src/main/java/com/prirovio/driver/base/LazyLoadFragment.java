/*
 * Runs onFragmentFirstVisible at most once per fragment instance. Each of the three callbacks that
 * can change view or visibility state rechecks the same conditions, so whichever one completes
 * them fires the hook.
 */
package com.prirovio.driver.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment that calls onFragmentFirstVisible once, the first time its view exists while the
 * fragment is shown to the user.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isViewCreated = false;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible();
    }

    /**
     * Fires only when the view exists, the visible hint is true and the fragment is not hidden.
     * Clearing isFirstVisible first keeps a later callback from firing it again.
     */
    private void checkFirstVisible() {
        if (isFirstVisible && isViewCreated && getUserVisibleHint() && !isHidden()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 第一次对用户可见时调用
     */
    protected abstract void onFragmentFirstVisible();
}
