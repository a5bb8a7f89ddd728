/*
 * Keeps one process-wide list of activities that registered themselves, reached through a single
 * eager instance. The first addActivity hooks application lifecycle callbacks so destroyed
 * activities drop out of the list, and finishActivity walks that list to close activities by exact
 * class. Every access to the list holds the instance's lock, including the destroy callback.
 */
package vc.cn.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activities that registered themselves, so another screen can close them by class.
 */
public class VcActivityManager {
    private static final VcActivityManager instance = new VcActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Guards against registering the callbacks twice; they are registered on the application of
     * the first activity added.
     */
    private boolean callbacksRegistered;

    public static VcActivityManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityStarted(Activity a) {
                        }

                        @Override
                        public void onActivityResumed(Activity a) {
                        }

                        @Override
                        public void onActivityPaused(Activity a) {
                        }

                        @Override
                        public void onActivityStopped(Activity a) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity a) {
                            // Locks the outer instance, the same monitor addActivity and
                            // finishActivity hold, so removal never interleaves with their
                            // iteration.
                            synchronized (VcActivityManager.this) {
                                activities.remove(a);
                            }
                        }
                    });
            callbacksRegistered = true;
        }
        // An activity added twice is listed twice; onActivityDestroyed removes only its first
        // occurrence.
        activities.add(activity);
    }

    /**
     * Finishes and forgets every registered activity of this class; finished ones are dropped
     * too.
     */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            // Matching is by exact class, so subclasses of cls are left alone. An activity that is
            // already finishing is dropped whatever its class.
            if (a.getClass().equals(cls) || a.isFinishing()) {
                if (!a.isFinishing()) {
                    a.finish();
                }
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                it.remove();
            }
        }
    }
}
