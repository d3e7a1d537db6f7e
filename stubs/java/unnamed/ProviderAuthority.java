// Stand-in for a CleverTap SDK internal (not served): the content provider authority.
package unnamed;

public final class ProviderAuthority {
}
