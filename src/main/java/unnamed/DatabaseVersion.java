package unnamed;

/**
 * Question database version used when remote config gives none.
 */
public final class DatabaseVersion {
    public static final int DEFAULT = 1;
}
