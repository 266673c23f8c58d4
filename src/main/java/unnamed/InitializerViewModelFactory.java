/*
 * Creates a view model by finding the initializer whose clazz equals the converted requested class
 * and invoking its function with the extras.
 */
package unnamed;

import java.util.Arrays;

// Trieda instancie sa urcuje pri vstupe z argumentu create().
public final class InitializerViewModelFactory implements ViewModelFactory {
	public final Initializer[] initializers;

    public InitializerViewModelFactory(Initializer... initializerArr) {
        this.initializers = initializerArr;
    }

	@Override
    public final BaseViewModel create(Class modelClass, cz0 extras) {
        ik0 kotlinClassOf = bp4.a(modelClass);
        Initializer[] initializerArr = this.initializers;
        Initializer found = null;
        // Searches a copy of the array and stops at the first match, so later entries for the same
        // class are never used.
        for (Initializer initializer : Arrays.copyOf(initializerArr, initializerArr.length)) {
            if (initializer.clazz.equals(kotlinClassOf)) {
                found = initializer;
                break;
            }
        }
        hv1 function1;
        BaseViewModel invoke = found != null && (function1 = found.initializer) != null
                ? (BaseViewModel) function1.invoke(extras) : null;
        // A missing entry, a null function or a null result all reach the kj1.i call with
        // kotlinClassOf.e() before null is returned.
        if (invoke != null) {
            return invoke;
        }
        kj1.i("No initializer set for given class ", kotlinClassOf.e());
        return null;
    }
}
