package com.prirovio.driver.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prirovio.driver.R;

public class BaseDialog extends Dialog {
    /**
     * 居中，不带标题的Dialog
     * @param context
     * @param resLayout 自定义dialog布局
     */
    public BaseDialog(final Context context, int resLayout) {
        this(context, resLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 居中，自定义宽高的Dialog
     * @param context
     * @param resLayout 自定义dialog布局
     * @param width 宽度 （包含阴影宽度）
     * @param height 高度 （包含阴影宽度）
     */
    public BaseDialog(final Context context, int resLayout, int width, int height) {
        this(context, resLayout, width, height, Gravity.CENTER);
    }

    /**
     * @param context
     * @param resLayout     自定义dialog布局
     * @param width         宽度 （包含阴影宽度）
     * @param height        高度 （包含阴影宽度）
     * @param gravity       居方式：右下，居中
     */
    public BaseDialog(final Context context, int resLayout, int width, int height, int gravity) {
        super(context, getTheme(context));
        // 去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(resLayout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置Dialog隐藏动画
        window.setWindowAnimations(R.style.DialogMoveAnimation);
        // 设置透明背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 设置Dialog的height和width
        lp.width = width;
        lp.height = height;
        // 设置Dialog显示位置
        lp.gravity = gravity;

        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * 从当前主题的 dialogStyle 属性中取Dialog主题，主题为空时使用 Dialog_Standard
     * @param context
     * @return
     */
    private static int getTheme(final Context context) {
        int theme = R.style.Dialog_Standard;
        Resources.Theme currentTheme = context.getTheme();
        if (currentTheme != null) {
            TypedArray typedArray = currentTheme.obtainStyledAttributes(R.attr.dialogStyle, R.styleable.AppTheme_style);
            if (typedArray != null) {
                theme = typedArray.getResourceId(0, theme);
                typedArray.recycle();
            }
        }
        return theme;
    }
}
