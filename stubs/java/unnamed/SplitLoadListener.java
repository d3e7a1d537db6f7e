// Stand-in for a Play Core split install internal (play-core, not served): told when splits load.
package unnamed;

public interface SplitLoadListener {
}
