/*
 * Builder for edge-to-edge screens: with() starts with empty settings, the setters record them and
 * init() writes them to the window. Optional settings left unset are null, and init then leaves
 * the matching system state alone, but it always makes the status bar transparent and lays the
 * page out under it. A title bar gets the status bar height added once per view across all
 * builders, tracked in a shared weak set.
 */
package com.prirovio.driver.utils.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 沉浸式状态栏：状态栏透明，页面画到状态栏下面，标题栏加上状态栏的高度。
 * Each with() starts a new set of settings; init() applies the ones given.
 */
public class ImmersionBar {

    //已经加过状态栏高度的标题栏
    private static final Set<View> paddedTitleBars = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity activity;
    private View titleBar;
    private boolean keyboardEnable;
    /**
     * Null means not set, so init leaves the current icon flag as it is; true sets the flag and
     * false clears it.
     */
    private Boolean statusBarDarkFont;
    private Boolean navigationBarDarkIcon;
    private Integer navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /**
     * findViewById returns null when the id is not in the layout, and init then skips the title
     * bar step.
     */
    public ImmersionBar titleBar(int viewId) {
        return titleBar(activity.findViewById(viewId));
    }

    /**
     * 软键盘弹出时页面缩小，输入框不被挡住
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /**
     * 状态栏深色图标；alpha 只用于不支持深色图标的系统，这里不用
     */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        statusBarDarkFont = dark;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark, float alpha) {
        navigationBarDarkIcon = dark;
        return this;
    }

    public ImmersionBar navigationBarColorInt(int color) {
        navigationBarColor = color;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status icons need API 23 and dark navigation icons need API 26, so on older
        // versions these settings are ignored.
        if (statusBarDarkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (navigationBarDarkIcon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = navigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        // This only switches adjust-resize on; passing false leaves the window's existing soft
        // input mode.
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // add returns false for a view that was already padded, so a second init on the same
        // screen does not add the height twice.
        if (titleBar != null && paddedTitleBars.add(titleBar)) {
            int statusBarHeight = getStatusBarHeight(activity.getResources());
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            // Only a fixed pixel height is grown, because wrap_content and match_parent are
            // negative and skip this, while the padding below is added in every case. For example,
            // a 144 px bar with a 72 px status bar becomes 216 px tall with 72 px more top
            // padding.
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension and returns 0 when the system has none,
        // so nothing is added.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
