/*
 * Shared no-argument function object that does nothing and returns Unit.INSTANCE.
 */
package unnamed;

public final class ReturnUnitFunction extends Lambda implements Function0 {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
