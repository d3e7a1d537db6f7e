package unnamed;

public final class CallbackForwarder implements AdCallback {
  /** The owner of the object of this class. */
  public final AdHost owner;


  @Override
  public final void notifyListener() {
    AdHost owner = this.owner;
    if (owner.getListener() != null) owner.getListener().onEvent();
  }

  public CallbackForwarder(AdHost owner) {
    this.owner = owner;
  }

}
