package unnamed;

import java.time.LocalDate;

/**
 * Holds a {@link LocalDate} that may be read and written from different threads.
 */
public final class LocalDateHolder {

    /**
     * Volatile makes each write visible to other threads, but a read followed by a write is not
     * atomic.
     */
    public volatile LocalDate date;

}
