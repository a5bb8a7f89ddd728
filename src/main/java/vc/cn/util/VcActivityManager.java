package vc.cn.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activities that registered themselves, so another screen can close them by class.
 */
public class VcActivityManager {
    private static final VcActivityManager instance = new VcActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static VcActivityManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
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
            if (a.getClass().equals(cls) || a.isFinishing()) {
                if (!a.isFinishing()) {
                    a.finish();
                }
                it.remove();
            }
        }
    }
}
