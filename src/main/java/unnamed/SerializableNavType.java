/*
 * Navigation argument type for Serializable classes; it stores values in a Bundle under a key, and
 * two instances are equal when they name the same class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType extends NavType {
  public final Class type;

  /**
   * This form passes false to the superclass and, unlike the one-argument form, accepts enum
   * classes; the int argument is never read.
   */
  public SerializableNavType(Class type, int ignored) {
    super(false);
    if (!Serializable.class.isAssignableFrom(type)) {
      Exceptions.raise(type, " does not implement Serializable.");
      throw null;
    }
    this.type = type;
  }

  public SerializableNavType(Class type) {
    super(true);
    if (!Serializable.class.isAssignableFrom(type)) {
      Exceptions.raise(type, " does not implement Serializable.");
      throw null;
    }
    // Enum classes are rejected here, and the message directs callers to the dedicated enum type.
    if (type.isEnum()) {
      Exceptions.raise(type, " is an Enum. You should use EnumType instead.");
      throw null;
    }
    this.type = type;
  }

  @Override
  public final Object get(String key, Bundle bundle) {
    return (Serializable) bundle.get(key);
  }

  @Override
  public String getName() {
    return type.getName();
  }

  @Override
  public Serializable parseValue(String value) {
    // This type has no string form, so its values cannot be given as defaults.
    throw new UnsupportedOperationException("Serializables don't support default values.");
  }

  @Override
  public final void put(Bundle bundle, String key, Object value) {
    Serializable serializable = (Serializable) value;
    // The cast checks the value against the declared class, so a value of another type throws
    // ClassCastException before anything is stored.
    type.cast(serializable);
    bundle.putSerializable(key, serializable);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SerializableNavType)) {
      return false;
    }
    Class otherType = ((SerializableNavType) other).type;
    return Intrinsics.areEqual(this.type, otherType);
  }

  @Override
  public final int hashCode() {
    return type.hashCode();
  }
}
