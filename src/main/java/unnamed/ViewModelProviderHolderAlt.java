/*
 * Built the same way as ViewModelProviderHolder but for ViewModelFactoryAlt, and get casts
 * whatever the wrapped provider returns, so a value of the wrong type fails there.
 */
package unnamed;

public final class ViewModelProviderHolderAlt implements Provider {
   public static ViewModelProviderHolderAlt INSTANCE = new ViewModelProviderHolderAlt();
   public final Provider<ViewModelFactoryAlt> provider = InjectionUtils.provider(new DoubleCheckProvider(new ViewModelFactoryBuilderAlt()));

   @Override
   public final Object get() {
      return (ViewModelFactoryAlt)this.provider.get();
   }
}
