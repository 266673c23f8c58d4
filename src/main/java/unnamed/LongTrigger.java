/*
 * Contract for a trigger keyed by long values, with expiry and readiness checks, event offers and
 * a reset.
 */
package unnamed;

public interface LongTrigger {
    public boolean isExpired(long value);

    public boolean isReady(long value);

    public boolean offer(long value, TriggerEvent event, int flags);

    public void reset();

    public boolean tryOffer(long value, TriggerEvent event);
}
