/*
 * Value object that pairs a DependencyKey with integer codes for the dependency's type and
 * injection mode. of(Class) builds a required, direct dependency. equals and hashCode cover all
 * three fields, and toString renders the codes as words.
 */
package unnamed;

/**
 * Một dependency theo class, kèm kiểu (1 = required, 0 = optional, còn lại = set)
 * và cách injection (0 = direct, 1 = provider, 2 = deferred).
 */
public final class Dependency {

    public final DependencyKey key;

    public final int type;

    public final int injection;

    /**
     * The argument order differs from the primary constructor: type and injection come first and
     * the class comes last.
     */
    public Dependency(final int type, final int injection, Class c) {
        this (DependencyKey.of (c), type, injection);
    }

    public Dependency(DependencyKey key, int type, int injection) {
        this.key = key;
        this.type = type;
        this.injection = injection;
    }

    public static Dependency of(Class c) {
        return new Dependency(
            1,
            0,
            c
        );
    }

    @Override
    public boolean equals(Object o) {
        boolean res;
        if (o instanceof Dependency) {
            Dependency p = (Dependency) o;
            if (((key .equals (p.key)) && (type == p.type))
                && (injection == p.injection)) {
                res = true;
            }
            else {
                res = false;
            }
        }
        else {
            res = false;
        }
        return res;
    }

    @Override
    public int hashCode() {
        int hash;
        // The key hash is XORed with 0xf4243 and multiplied by 1000003. type is then mixed in the
        // same way, and injection is XORed in last without a multiply.
        hash = ((key .hashCode()) ^ 0xf4243) * 1000003;
        hash = (hash ^ (this.type )) * 1000003;
        hash = hash ^ (this.injection );
        return hash;
    }

    @Override
    public String toString() {
        String type_;
        String string;
        // Any type other than 1 or 0, including a negative one, prints as set.
        type_ = type == 1 ? "required" : type == 0 ? "optional" : "set";
        String injection_;
        switch (injection) {
        case 0:
            injection_ = "direct";
            break;
        case 1:
            injection_ = "provider";
            break;
        case 2:
            injection_ = "deferred";
            break;
        default:
            // The constructors and equals accept any int, but toString throws AssertionError for
            // an injection outside 0 to 2.
            throw new AssertionError ((("Unsupported injection: " + (this.injection )) ));
        }
        string = "Dependency{" + "anInterface=" + key + ", " + "type=" + type_ + ", " + "injection=" + injection_;
        return string + "}";
    }
}
