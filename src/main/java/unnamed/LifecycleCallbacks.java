/*
 * Interface of four no-argument callbacks named for start, resume, pause and stop.
 */
package unnamed;

public interface LifecycleCallbacks
{
    void onStart();
    
    void onResume();
    
    void onPause();
    
    void onStop();
}
