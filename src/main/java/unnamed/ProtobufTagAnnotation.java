/*
 * Implements the bj4 annotation interface at runtime for a given tag, with intEncoding fixed to
 * aj4.DEFAULT. annotationType, equals, hashCode and toString all work from that tag and encoding,
 * so instances can stand where bj4 annotations are compared.
 */
package unnamed;

// Protobuf アノテーションの実行時実装（intEncoding は常に DEFAULT）
public final class ProtobufTagAnnotation implements bj4 {

  public final int tagValue;

  public ProtobufTagAnnotation(int tag) {
    this.tagValue = tag;
  }

  @Override
  public final aj4 intEncoding() {
    return aj4.DEFAULT;
  }

  @Override
  public final int tag() {
    return tagValue;
  }

  @Override
  public final Class annotationType() {
    return bj4.class;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof bj4)) {
      return false;
    }
    // The comparison uses the bj4 accessors and not the field, so any bj4 implementation with the
    // same tag and a DEFAULT intEncoding counts as equal.
    bj4 otherProto = (bj4) other;
    return this.tagValue == otherProto.tag()
        && (aj4.DEFAULT).equals(otherProto.intEncoding());
  }

  @Override
  public final int hashCode() {
    return (tagValue ^ 0xde0d66)
        + ((aj4.DEFAULT).hashCode() ^ 0x79ad669e);
  }

  @Override
  public final String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(tag="
        + tagValue + "intEncoding=" + (aj4.DEFAULT) + ")";
  }

}
