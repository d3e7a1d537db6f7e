/*
 * A lazily created singleton holds one shared set of selected list positions.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the selected positions of the transactions list.
 */
public class SelectionManager {

    private static SelectionManager instance;
    private final Set<Integer> selected = new HashSet<>();

    public static synchronized SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    public void select(int position) {
        selected.add(position);
    }

    /**
     * Adding a position twice keeps one entry, and removing an absent position changes nothing.
     */
    public void deselect(int position) {
        selected.remove(position);
    }
}
