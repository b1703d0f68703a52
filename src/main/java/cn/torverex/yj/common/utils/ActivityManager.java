/*
 * Process-wide singleton keeping a stack of open activities, with the newest on top. addActivity
 * pushes them, and each removal path hides the soft keyboard and finishes an activity before
 * dropping it from the stack.
 */
package cn.torverex.yj.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 功能:Activity 管理类
 */
public final class ActivityManager {

    private static final ActivityManager mInstance = new ActivityManager();
    /**
     * getActivities returns this very stack, so callers share it.
     */
    private Stack<Activity> mActivities;

    private ActivityManager() {
        mActivities = new Stack<>();
    }

    public static ActivityManager getInstance() {
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
        activity.finish();
        mActivities.remove(activity);
    }

    /**
     * If a live instance of cls is tracked, this finishes and pops activities from the top until
     * the top one is of that class; the remaining iterations find it on top and do nothing. For
     * stack A,B,C with cls B, C is removed and A,B stay.
     */
    public void removeActivity(Class<? extends Activity> cls) {
        if (hasActivity(cls)) {
            for (int i = mActivities.size(); i > 0; i--) {
                Activity activity = mActivities.peek();
                if (!cls.getName().equals(activity.getClass().getName())) {
                    removeActivity(activity);
                }
            }
        }
    }

    public void removeAllActivity() {
        for (Activity activity : mActivities) {
            KeyboardUtils.hideSoftInput(activity);
            activity.finish();
        }
        mActivities.clear();
    }

    public Stack<Activity> getActivities() {
        return mActivities;
    }

    /**
     * Matches by class name and checks only the first match from the bottom; if that instance is
     * both destroyed and finishing, the result is false.
     */
    public <T extends Activity> boolean hasActivity(Class<T> cls) {
        for (Activity activity : mActivities) {
            if (cls.getName().equals(activity.getClass().getName())) {
                if (activity.isDestroyed() && activity.isFinishing()){
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Throws EmptyStackException when nothing is tracked.
     */
    public Activity getTopActivity() {
        return mActivities.peek();
    }

    /**
     * Same top-down removal as removeActivity(Class).
     */
    public void closeTopActivity(Class<? extends Activity> cls) {
        if (hasActivity(cls)) {
            for (int i = mActivities.size(); i > 0; i--) {
                Activity activity = mActivities.peek();
                if (!cls.getName().equals(activity.getClass().getName())) {
                    removeActivity(activity);
                }
            }
        }
    }
}
