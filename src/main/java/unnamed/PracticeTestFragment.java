package unnamed;

/**
 * The practice test's start page: the skill list in practice mode.
 */
public class PracticeTestFragment extends SkillSelectionFragment {
}
