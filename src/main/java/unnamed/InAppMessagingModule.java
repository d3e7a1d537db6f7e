/*
 * Builds a MetricsLogger whose byte output goes to an EventTransport fetched from the registry
 * under a fixed name, passing identity, which returns its input unchanged, as the converter
 * argument. writeBytes wraps each byte array in a TransportEvent and sends it.
 */
package unnamed;

/**
 * Creates the logger that sends in-app messaging events through a transport.
 */
public class InAppMessagingModule {

  public static void writeBytes(EventTransport transport,
      byte[] bytes) {
    transport.send(TransportEvent.ofData(bytes));
  }

    public static MetricsLogger createProvider(
            ApiKeyProvider key,
            TransportRegistry registry,
            AnalyticsLogger logger,
            DismissTracker promotionDismiss,
            BlockingExecutor executor,
            UiExecutor uiExecutor) {
        EventTransport transport =
                registry.getTransport("FIREBASE_INAPPMESSAGING",
                        byte[].class,
                        InAppMessagingModule::identity);

        // The lambda captures transport, so every payload the logger writes goes through the one
        // transport fetched above.
        return new MetricsLogger(bytes -> writeBytes(transport, bytes), logger, key, promotionDismiss,
                executor, uiExecutor);

    }


  public static byte[] identity(byte[] bytes) {
    return bytes;
  }


}
