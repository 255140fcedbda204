package unnamed;

/** A node constructed without a value, shared through {@link #INSTANCE}. */
public final class EmptyNode extends Node {

	public static final EmptyNode INSTANCE = new EmptyNode();

	public EmptyNode() {
		super(null);
	}

}
