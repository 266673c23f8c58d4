/*
 * Immutable value holding a title, a persona's initial, color key and name, a star count and a
 * time label, with field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BiggestWinUi {
  public final String title;
  public final String personaInitial;
  public final ColorKey personaColorKey;
  public final String personaName;
  public final int stars;
  public final String timeLabel;

  public BiggestWinUi(String title, String personaInitial, ColorKey personaColorKey, String personaName, int stars, String timeLabel) {
    this.title = title;
    this.personaInitial = personaInitial;
    this.personaColorKey = personaColorKey;
    this.personaName = personaName;
    this.stars = stars;
    this.timeLabel = timeLabel;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BiggestWinUi)) return false;
    BiggestWinUi other = (BiggestWinUi)o;
    if (!Intrinsics.areEqual(title, other.title)) return false;
    // Unlike the null-safe checks around it, this calls equals on personaInitial itself, so that
    // field must be non-null.
    if (!personaInitial.equals(other.personaInitial)) return false;
    // Color keys are compared by reference, not with equals.
    if (personaColorKey != other.personaColorKey) return false;
    if (!Intrinsics.areEqual(personaName, other.personaName)) return false;
    if (stars != other.stars) return false;
    if (!Intrinsics.areEqual(timeLabel, other.timeLabel)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with factor 31; title, personaInitial and
    // personaColorKey are dereferenced directly and must be non-null, while a null personaName or
    // timeLabel adds 0.
    var _result = title.hashCode();
    _result = 31 * _result + personaInitial.hashCode();
    _result = 31 * _result + personaColorKey.hashCode();
    _result = 31 * _result + (personaName == null ? 0 : personaName.hashCode());
    _result = 31 * _result + stars;
    _result = 31 * _result + (timeLabel == null ? 0 : timeLabel.hashCode());
    return _result;
  }

  @Override
  public final String toString() {
    return "BiggestWinUi(title=" + title + ", personaInitial=" + personaInitial + ", personaColorKey=" + personaColorKey + ", personaName=" + personaName + ", stars=" + stars + ", timeLabel=" + timeLabel + ")";
  }
}
