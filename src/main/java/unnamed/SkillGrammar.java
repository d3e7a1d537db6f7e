package unnamed;

/**
 * Grammar part of the progress model. No caller reads or sets its fields.
 */
public class SkillGrammar {
}
