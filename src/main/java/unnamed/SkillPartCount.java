package unnamed;

/**
 * Number of parts of one skill in the stored questions of a test (a row of
 * CambridgeQuestionDao.observePartCounts).
 */
public class SkillPartCount {
    public String skill;
    public int partCount;
}
