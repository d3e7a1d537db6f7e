// Stand-in for the IAB Open Measurement SDK (bundled with Google Mobile Ads, not served): only what the app's files call.
package unnamed;

import java.util.Collections;
import java.util.List;

public class AnalyzerRegistry {
    public static AnalyzerRegistry getInstance() {
        return null;
    }

    public List<Analyzer> getAnalyzers() {
        return Collections.emptyList();
    }
}
