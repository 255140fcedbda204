/*
 * A singleton provider whose get returns a ViewModelFactory from a DoubleCheckProvider that wraps
 * a ViewModelFactoryBuilder, all set up when the class loads.
 */
package unnamed;

public final class ViewModelProviderHolder implements Provider {
   public static ViewModelProviderHolder INSTANCE = new ViewModelProviderHolder();
   public final Provider<ViewModelFactory> provider = InjectionUtils.provider(new DoubleCheckProvider(new ViewModelFactoryBuilder()));

   @Override
   public final Object get() {
      return (ViewModelFactory)this.provider.get();
   }
}
