package vc.cn.view;

import android.os.AsyncTask;

/**
 * Base of the app's AsyncTasks; it adds nothing to AsyncTask.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
