/*
 * Supplies a Koin value for a scope component. Kind 0 returns KoinScopeComponentKt.a(component),
 * and any other kind returns KoinScopeComponentKt.b(component).
 */
package unnamed;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.component.KoinScopeComponentKt;

public final class ScopeLazyProvider implements Action {
   public final int kind;
   public final KoinScopeComponent component;

   public ScopeLazyProvider(KoinScopeComponent component, int kind) {
      this.kind = kind;
      this.component = component;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            return KoinScopeComponentKt.a(this.component);
         default:
            return KoinScopeComponentKt.b(this.component);
      }
   }
}
