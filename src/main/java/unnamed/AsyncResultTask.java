/*
 * Background task base that keeps its request and, once finished on the UI thread, passes itself
 * to an optional listener.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class AsyncResultTask
        extends
            AsyncTask<Object, Void, String>
{
    public final TaskRequest request;
    public TaskListener listener;

    /**
     * The byte array argument is not stored.
     */
    public AsyncResultTask(TaskRequest request, byte[] bArr)
    {
        this.request = request;
    }

    @Override
    public void onPostExecute(String str)
    {
        TaskListener taskListener = this.listener;
        // With no listener set, completion goes unreported, and the result string itself is never
        // passed to the listener.
        if (taskListener != null) {
            taskListener.onTaskFinished(this);
        }
    }

    public final void setListener(TaskListener taskListener)
    {
        this.listener = taskListener;
    }
}
