/*
 * Event consumer whose accept casts each event to StateEvent, so any other event type throws
 * ClassCastException.
 */
package unnamed;

public final class StateEventHandler implements EventConsumer {

  public StateEventHandler(
      UploadDatastore uploadDatastore,
      ExternalEvents externalEvents,
      FeatureLookup featureLookup) {

  }

  @Override
  public final void accept(Object event) {
    StateEvent stateEvent = (StateEvent) event;
  }
}
