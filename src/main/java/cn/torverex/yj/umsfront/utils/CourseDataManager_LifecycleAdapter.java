/*
 * Forwards lifecycle events to a CourseDataManager: only ON_DESTROY is acted on, by calling its
 * onDestroy, and the catch-all pass is skipped.
 */
package cn.torverex.yj.umsfront.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CourseDataManager_LifecycleAdapter implements GeneratedAdapter {

    final CourseDataManager mReceiver;

    CourseDataManager_LifecycleAdapter(CourseDataManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, it runs only if the logger approves
            // it.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
