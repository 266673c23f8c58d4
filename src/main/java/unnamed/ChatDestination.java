/*
 * Singleton navigation destination keyed by "chat"; all instances of the type compare equal and
 * share one fixed hash, so neither equality nor hashing depends on identity.
 */
package unnamed;

public final class ChatDestination implements NavDestination {
  public static final ChatDestination INSTANCE = new ChatDestination();

  private static final String key = "chat";

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final String toString() {
    return "ChatWithAimatee";
  }

  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof ChatDestination;
  }

  @Override
  public final int hashCode() {
    return -1676321532;
  }
}
