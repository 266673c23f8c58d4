/*
 * Task state holding done and total counts with value equality; nothing checks that done stays
 * within total.
 */
package unnamed;

public final class ProgressValue implements TaskState {
    public final int done;

    public final int total;

    public ProgressValue(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressValue)) {
            return false;
        }
        ProgressValue that = (ProgressValue) other;
        return this.done == that.done && this.total == that.total;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so done=3 and total=10 hash to 3*31+10 = 103.
        return (Integer.hashCode(this.done) * 31) + Integer.hashCode(this.total);
    }

    @Override
    public final String toString() {
        return "Progress(done=" + this.done + ", total=" + this.total + ")";
    }
}
