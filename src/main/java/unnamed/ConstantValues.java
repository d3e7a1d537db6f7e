/*
 * Holds two int constants, set to 1 and 2 in a static initializer.
 */
package unnamed;

public final class ConstantValues
{
  public static final int VALUE_ONE;
  public static final int VALUE_TWO;
  
  static
  {
    VALUE_ONE = 1;
    VALUE_TWO = 2;
  }
}
