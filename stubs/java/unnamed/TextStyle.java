// Stand-in for a Firebase In-App Messaging model internal (not served): a button's text.
package unnamed;

public final class TextStyle {
}
