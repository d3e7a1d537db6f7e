/*
 * Two static factories that wrap a ui instance and a Dispatcher into event listeners: an untyped
 * AdHostBinding, and a TypedAdHostBinding whose host type must implement four host interfaces at
 * once.
 */
package unnamed;

public final class BindingFactories
{
  public static EventListener<AdHost> createBinding(com.google.android.gms.internal.ads.ui paramui, Dispatcher paramDispatcher)
  {
    return new AdHostBinding(paramDispatcher, paramui);
  }
  
  public static <T extends AdViewSource & AdWebViewClientHost & ContextProvider2 & AdLayoutHost> EventListener<T> createTypedBinding(com.google.android.gms.internal.ads.ui paramui, Dispatcher paramDispatcher)
  {
    return new TypedAdHostBinding(paramDispatcher, paramui);
  }
}
