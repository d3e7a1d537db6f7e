/*
 * Abstract subclass of Kotlin's internal PropertyReference whose three constructors pass their
 * arguments unchanged to the matching superclass constructors.
 */
package unnamed;

public abstract class BaseEntity extends kotlin.jvm.internal.PropertyReference {

  public BaseEntity() {
  }

  public BaseEntity(Object receiver) {
    super(receiver);
  }

  public BaseEntity(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
