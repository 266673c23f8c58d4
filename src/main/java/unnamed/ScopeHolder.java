/*
 * ScopeProvider that returns the scope given at construction and always reports itself inactive.
 */
package unnamed;

public final class ScopeHolder implements ScopeProvider {

    public final ScopeContext scope;

    public ScopeHolder(ScopeContext scopeContext) {
        this.scope = scopeContext;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final ScopeContext getScope() {
        return this.scope;
    }
}
