/*
 * Abstract base that fixes ItemListBase's element type to ListItem and adds no members.
 */
package unnamed;

public abstract class TypedListBase extends ItemListBase<ListItem> {}
