package unnamed;

public final class AppModules {
    /**
     * The module is built once when the class loads, from AppModuleDefinition.INSTANCE.
     */
    public static final DependencyModule module = ModuleDsl.createModule(false, false, AppModuleDefinition.INSTANCE, 3);
}
