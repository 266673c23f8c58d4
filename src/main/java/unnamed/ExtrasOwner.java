/*
 * Contract for supplying default view-model creation extras and a default factory.
 */
package unnamed;

public interface ExtrasOwner
{
    ViewModelExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
