/*
 * Unchecked exception that carries an integer errorCode alongside its message and optional cause.
 */
package unnamed;

public final class CodedException
  extends RuntimeException
{
  /**
   * The constructors without a code argument set this to -1, so -1 means no code was given.
   */
  public final int errorCode;
  
  public CodedException(String paramString)
  {
    super(paramString);
    errorCode = -1;
  }
  
  public CodedException(String paramString, int paramInt)
  {
    super(paramString);
    errorCode = paramInt;
  }
  
  public CodedException(String paramString, Exception paramException)
  {
    super(paramString, paramException);
    errorCode = -1;
  }
  
  public CodedException(String paramString, Exception paramException, int paramInt)
  {
    super(paramString, paramException);
    errorCode = paramInt;
  }
}
