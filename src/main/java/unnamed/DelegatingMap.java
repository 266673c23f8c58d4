/*
 * Sends entrySet, keySet, size and values to abstract Impl methods that subclasses provide. The
 * public methods are final, so a subclass changes their behaviour only through the Impl methods.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap extends AbstractMap implements Map, cf2 {
	public abstract Set entrySetImpl();

	public abstract Set keySetImpl();

	public abstract int sizeImpl();

	public abstract Collection valuesImpl();

	@Override
	public final Set entrySet() {
		return this.entrySetImpl();
	}

	@Override
	public final Set keySet() {
		return this.keySetImpl();
	}

	@Override
	public final int size() {
		return this.sizeImpl();
	}

	@Override
	public final Collection values() {
		return this.valuesImpl();
	}
}
