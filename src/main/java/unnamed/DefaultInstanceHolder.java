/*
 * Keeps one volatile current Component, which starts as a DefaultComponent built with null, and
 * returns it.
 */
package unnamed;

public final class DefaultInstanceHolder implements InstanceHolder
{

	public static final Component defaultInstance = new DefaultComponent(null);

	public static volatile Component currentInstance = defaultInstance;

	public static Component getInstance()
	{
		return currentInstance;
	}

}
