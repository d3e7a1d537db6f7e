// Stand-in for Google Play services base internals (shrunk names, not in a served AAR): only what the app's files call.
package unnamed;

public interface MessengerInterface {
}
