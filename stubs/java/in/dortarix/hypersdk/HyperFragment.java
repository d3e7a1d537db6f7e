// Stand-in for the dortarix payment SDK's fragment: only the default exception handler it keeps.
package in.dortarix.hypersdk;

public class HyperFragment {

    public static Thread.UncaughtExceptionHandler defaultExceptionHandler;
}
