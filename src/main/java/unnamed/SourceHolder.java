/*
 * Pairs a source descriptor with a mutable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class SourceHolder {
 public final SourceDescriptor source;
 public final ArrayList items = new ArrayList<>();

 public SourceHolder(SourceDescriptor source) {
  this.source = source;
 }
}
