package unnamed;

/**
 * Card BIN details as the server sends them in data; UserManager.fetchBinDetails reads the map
 * back through Gson into this class. No screen reads its fields yet.
 */
public class BinInfo {
}
