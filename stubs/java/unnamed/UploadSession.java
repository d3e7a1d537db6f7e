// Stand-in for the proctoring SDK's upload session (not in the tree): only what the app's files call.
package unnamed;

public class UploadSession {
    public String sessionId;
}
