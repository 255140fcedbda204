/*
 * Holds one Module, built when the class loads, from the registrations in ModuleDefinitions.
 */
package unnamed;

public final class AppModule {
   public static final Module module = InjectionUtils.module$default(false, false, ModuleDefinitions.INSTANCE, 3) ;
}
