// Stand-in for Firebase Realtime Database (firebase-database, not served): only what the app's files call.
package unnamed;

public class NodePath {
}
