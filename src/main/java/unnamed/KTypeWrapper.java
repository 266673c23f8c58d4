/*
 * Wraps a KType2, forwards its nullability, arguments and classifier unchanged, and adds an
 * equality check that also compares the underlying Java classes. Two wrappers are equal only when
 * their delegates match under Equality.areEqual and both classifiers are KClass instances that map
 * to the same Java class. A wrapper whose classifier is not a KClass is unequal to every object,
 * itself included.
 */
package unnamed;

import java.util.List;

public final class KTypeWrapper implements KType2 {
    public final KType2 delegate;

    /**
     * Calling getClass throws NullPointerException for a null delegate, so a wrapper never holds
     * null.
     */
    public KTypeWrapper(KType2 delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean isNullable() {
        return this.delegate.isNullable();
    }

    @Override
    public final List getArguments() {
        return this.delegate.getArguments();
    }

    @Override
    public final KClassifier getClassifier() {
        return this.delegate.getClassifier();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        KTypeWrapper otherWrapper = obj instanceof KTypeWrapper ? (KTypeWrapper) obj : null;
        KType2 otherDelegate = otherWrapper != null ? otherWrapper.delegate : null;
        KType2 delegate = this.delegate;
        if (!Equality.areEqual(delegate, otherDelegate)) {
            return false;
        }
        KClassifier classifier = delegate.getClassifier();
        if (!(classifier instanceof KClass)) {
            return false;
        }
        // obj is already known to be a KTypeWrapper at this point, so its getClassifier returns
        // its own delegate's classifier.
        KType2 otherType = obj instanceof KType2 ? (KType2) obj : null;
        KClassifier otherClassifier = otherType != null ? otherType.getClassifier() : null;
        return otherClassifier != null && otherClassifier instanceof KClass
                && ReflectionUtil.javaClassOf((KClass) classifier).equals(ReflectionUtil.javaClassOf((KClass) otherClassifier));
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.delegate;
    }
}
