/*
 * Wraps one Delegate in a public final field set at construction.
 */
package unnamed;

/** Holds a delegate */
public final class DelegateHolder2
  {
  public final Delegate delegate;

  public DelegateHolder2( Delegate delegate )
    { this.delegate = delegate; }
  }
