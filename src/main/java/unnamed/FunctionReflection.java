package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Reflective view of a callable: its name, parameters, return type, type parameters,
 * visibility and modifiers, and ways to call it.
 */
public abstract interface FunctionReflection extends CallableReflection {

    /**
     * call takes positional arguments, while callBy takes them in a map. Both return the
     * callable's result.
     */
    public abstract java.lang.Object call(java.lang.Object... args);

    public abstract java.lang.Object callBy(Map args);

    public abstract java.lang.String getName();

    public abstract List getParameters();

    public abstract KType2 getReturnType();

    public abstract List getTypeParameters();

    public abstract VisibilityLevel getVisibility();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();

    public abstract boolean isOpen();

    public abstract boolean isSuspend();
}
