/*
 * Result callback that, on success, sends the fixed event "sendMessageToNativeJs" with the stored
 * payload map to the AdHost it receives; failures do nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.qh;

import java.util.Map;

public final class NativeJsMessage
  implements ResultCallback
{
  public final String eventName;
  public final Map payload;
  
  /**
   * The success value must be an AdHost, or the cast throws ClassCastException.
   */
  @Override
  public final void onSuccess(Object paramObject)
  {
    ((AdHost)paramObject).sendMessage(eventName, payload);
  }
  
  public NativeJsMessage(qh paramqh, String paramString, Map paramMap)
  {
    eventName = "sendMessageToNativeJs";
    payload = paramMap;
  }
  
  @Override
  public final void onFailure(Throwable paramThrowable) {}
}
