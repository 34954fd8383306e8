/*
 * Supplies the library's slide and fade animations. It loads view animations, sets enter and exit
 * animations on a fragment transaction, and overrides an activity's pending transition. The
 * activity methods take effect only when called right after startActivity or finish, as
 * overridePendingTransition requires.
 */
package com.velvarex.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velvarex.android.lib.R;

/**
 * @功能:过渡动画动画工具类
 */
public class TransitionUtils {

    public static FragmentTransaction setSlideAnimations(FragmentTransaction transaction) {
        // The order is enter, exit, pop enter, pop exit. Forward moves use the left-named set, and
        // back-stack pops use the right-named set.
        return transaction.setCustomAnimations(R.anim.common_translate_x_left_hide_to_show,
                R.anim.common_translate_x_left_show_to_hide,
                R.anim.common_translate_x_right_hide_to_show,
                R.anim.common_translate_x_right_show_to_hide);
    }

    /**
     * @功能:载入view从上向下显示动画功能
     */
    public static Animation loadTranslateYShowAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.common_translate_y_show_up_to_down);
    }

    /**
     * @功能:左侧滑入动画功能
     */
    public static void applyLeftSlide(Activity activity) {
        // applyLeftSlide and applyRightSlide only forward to their Transition counterparts.
        applyLeftSlideTransition(activity);
    }

    /**
     * @功能:载入view从下向上隐藏动画功能
     */
    public static Animation loadTranslateYHideAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.common_translate_y_hide_down_to_up);
    }

    /**
     * @功能:右侧滑入动画功能
     */
    public static void applyRightSlide(Activity activity) {
        applyRightSlideTransition(activity);
    }

    public static Animation loadFadeInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.common_alpha_hide_to_show);
    }

    /**
     * @功能:右侧滑入动画功能
     */
    public static void applyRightSlideTransition(Activity activity) {
        // The first argument animates the incoming activity and the second the outgoing one.
        activity.overridePendingTransition(R.anim.common_translate_x_right_hide_to_show,
                R.anim.common_translate_x_right_show_to_hide);
    }

    public static Animation loadFadeOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.common_alpha_show_to_hide);
    }

    /**
     * @功能:左侧滑入动画功能
     */
    public static void applyLeftSlideTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.common_translate_x_left_hide_to_show,
                R.anim.common_translate_x_left_show_to_hide);
    }

    /**
     * @功能:向上滑入动画功能
     */
    public static void applyVerticalSlideTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.common_translate_y_up_hide_to_show,
                R.anim.common_translate_y_down_show_to_hide);
    }

    /**
     * @功能:向上出现无动画
     */
    public static void applyUpFadeTransition(Activity activity) {
        // The outgoing activity gets R.anim.commom_no_anim while the incoming one slides in from
        // the up-named animation.
        activity.overridePendingTransition(R.anim.common_translate_y_up_hide_to_show,
                R.anim.commom_no_anim);
    }

    /**
     * @功能:向下滑出动画功能
     */
    public static void applyDownSlideTransition(Activity activity) {
        // An enter value of zero means the incoming activity gets no animation, so only the
        // outgoing one slides down.
        activity.overridePendingTransition(0, R.anim.common_translate_y_down_show_to_hide);
    }


}
