package unnamed;

/**
 * Listener a CambridgeRepository can be created with; nothing calls it yet.
 */
public interface RepositoryListener {
}
