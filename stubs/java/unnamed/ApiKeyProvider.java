// Stand-in for Firebase In-App Messaging and its datatransport client (not served): only what the app's files call.
package unnamed;

public class ApiKeyProvider {
}
