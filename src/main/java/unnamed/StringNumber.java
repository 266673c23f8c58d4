/*
 * Number that keeps its value as the original text and parses it on each conversion, with equality
 * and hashing based on that text.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Fall back to long first, then BigDecimal to handle very large numbers
            try {
                // Values that overflow int but fit in long are narrowed by the cast, so
                // "3000000000" gives -1294967296; decimals such as "1.5" fall through to
                // BigDecimal and give 1.
                return (int) Long.parseLong(value);
            } catch (NumberFormatException ex) {
                // Text that is not a number at all makes BigDecimal throw NumberFormatException.
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StringNumber) {
            String otherValue = ((StringNumber) obj).value;
            // Comparison is on the text, so "1" and "1.0" are unequal though numerically the same.
            return (value == otherValue || value.equals(otherValue));
        }
        return false;
    }
}
