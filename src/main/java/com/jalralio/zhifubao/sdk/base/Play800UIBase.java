/*
 * Base for dialog screens. The constructor chooses the portrait or landscape hook from the
 * orientation of the stored context, then calls initview and initEvent, so a subclass builds its
 * dialog before wiring views and listeners. Three helpers build a titleless, full-window,
 * transparent dialog with the add_dialog style: one from a layout name, one from a layout name
 * sized as a fraction of the display, and one from a ready View. show and dismiss act on
 * ThisDialog and only log when it is null.
 */
package com.jalralio.zhifubao.sdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class Play800UIBase extends Play800SDKBase {

    /**
     * Dialog a subclass assigns in its create hooks. show and dismiss act on it.
     */
    protected Dialog ThisDialog;
    public static Dialog LoginDialog;

    /**
     * This runs before the subclass's field initializers and constructor body, so the hooks it
     * calls see subclass fields still unset. mContext must already be set by Init, because
     * isPortrait reads it.
     */
    protected Play800UIBase() {
        if (ThisDialog == null || !LoginDialog.isShowing()) {
            if (isPortrait()) {
                onCreatePortrait();
            } else {
                onCreateLandscape();
            }
            initview();
            initEvent();
        }
    }

    protected abstract void onCreatePortrait();

    protected abstract void onCreateLandscape();

    protected abstract void initview();

    protected abstract void initEvent();

    /**
     * Looks up a resource id by name and type in the app's own package. getIdentifier returns 0
     * when no such resource exists.
     */
    public static int getResId(Context context, String resourceType, String resName) {
        return context.getResources().getIdentifier(resName, resourceType, context.getPackageName());
    }

    /**
     * The layout is found by name, so _str must match a layout resource, or the id is 0 and
     * setContentView fails. Touches outside the dialog do not cancel it.
     */
    public Dialog getDialog(Context context, String _str) {
        Dialog _dialog = new Dialog(context,
                context.getResources().getIdentifier("add_dialog", "style", context.getPackageName()));
        Window window = _dialog.getWindow();
        // The title feature has to be requested before setContentView, which is why the content is
        // set near the end.
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        _dialog.setCanceledOnTouchOutside(false);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        _dialog.setContentView(context.getResources().getIdentifier(_str, "layout", context.getPackageName()));
        _dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        return _dialog;
    }

    /**
     * Same dialog, sized to fractions of the default display and truncated to int. For a
     * 1920-pixel-tall display and height 0.5, lp.height becomes 960. The context must be an
     * Activity for the window manager cast.
     */
    public Dialog getCustomSizeDialog(Context context, String _str, double height, double width) {
        Dialog _dialog = new Dialog(context,
                context.getResources().getIdentifier("add_dialog", "style", context.getPackageName()));
        Window window = _dialog.getWindow();
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        _dialog.setCanceledOnTouchOutside(false);
        _dialog.setContentView(context.getResources().getIdentifier(_str, "layout", context.getPackageName()));
        _dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // These sizes replace the MATCH_PARENT layout set just above.
        lp.height = (int) (d.getHeight() * height);
        lp.width = (int) (d.getWidth() * width);
        window.setAttributes(lp);
        return _dialog;
    }

    /**
     * Same as the layout-name version, but it takes a View that is already built, so no resource
     * lookup happens for the content.
     */
    public Dialog getDialog(Context context, View view) {
        Dialog _dialog = new Dialog(context,
                context.getResources().getIdentifier("add_dialog", "style", context.getPackageName()));
        Window window = _dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setCanceledOnTouchOutside(false);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        _dialog.setContentView(view);
        _dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        return _dialog;
    }

    public void show() {
        if (ThisDialog != null)
            ThisDialog.show();
        else
            Log.e(TAG, "show Dialog Is empty");
    }

    public void dismiss() {
        if (ThisDialog != null)
            ThisDialog.dismiss();
        else
            Log.e(TAG, "dismiss Dialog Is empty");
    }

    /**
     * Any value other than portrait, including an undefined orientation, sends the constructor to
     * the landscape hook.
     */
    protected boolean isPortrait() {
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


}
