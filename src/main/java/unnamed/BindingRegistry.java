package unnamed;

/**
 * Tra cứu binding theo class: kiểm tra có binding hay không và lấy provider tương ứng.
 */
public interface BindingRegistry {

    /**
     * Both methods look up bindings by the same Class key.
     */
    public boolean hasBinding(final Class type);

    public Provider createProvider(final Class type);
}
