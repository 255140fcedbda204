/*
 * A singleton function that, when applied to a Module, registers eleven bean definitions of kind
 * Single and returns Unit. Each block pairs a factory singleton with the KClass of the bound type
 * in a BeanDefinition. It then adds that definition with options from ClickGuard.create. Only two
 * definitions carry named qualifiers, "base_url" and "authorization"; the rest pass a null
 * qualifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModuleDefinitions extends Lambda implements Function1 {
   public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

   /**
    * super(1) declares an arity of one, matching Function1.
    */
   public ModuleDefinitions() {
      super(1);
   }

   @Override
   public Object invoke(Object receiver) {
      // The cast runs before the null check, so a non-Module throws ClassCastException, while null
      // passes the cast and is caught below.
      Module module = (Module) receiver;
      if (module == null) {
         Intrinsics.checkNotNullParameter(null, "$receiver");
         throw null;
      } else {
         Qualifier baseUrlQualifier = InjectionUtils.named("base_url");
         BaseUrlDefinition baseUrlFactory = BaseUrlDefinition.INSTANCE;
         Kind kind = Kind.Single;
         // Each call to getOrCreateKotlinClass builds a new ClassReference for the class given.
         BeanDefinition definition = new BeanDefinition(baseUrlQualifier, null, ReflectionHelper.getOrCreateKotlinClass(String.class));
         // The factory is set before addDefinition, so the definition handed to the module already
         // carries it.
         definition.factory = baseUrlFactory;
         // Every ClickGuard.create call here passes Kind.Single and the same two false flags.
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));

         // The bound type is JsonConverter.JsonFormat, whatever the factory's name suggests, so go
         // by the class passed to BeanDefinition.
         ApiClientDefinition apiClientFactory = ApiClientDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(JsonConverter.JsonFormat.class));
         definition.factory = apiClientFactory;

         module.addDefinition(
            definition, ClickGuard.create(definition, kind, false, false)
         );
         // HttpClientDefinition is bound to JsonParser, and below ServiceDefinition goes to
         // HttpLogger and ServiceDefinitionB to SerializerHolder.
         HttpClientDefinition httpClientFactory = HttpClientDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(JsonParser.class));
         definition.factory = httpClientFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));

         Qualifier authorizationQualifier = InjectionUtils.named("authorization");
         AuthorizationDefinition authorizationFactory = AuthorizationDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(authorizationQualifier, null, ReflectionHelper.getOrCreateKotlinClass(AuthToken.class));
         definition.factory = authorizationFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false)
         );
         ServiceDefinition serviceFactory = ServiceDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(HttpLogger.class));
         definition.factory = serviceFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));

         ServiceDefinitionB serviceBFactory = ServiceDefinitionB.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(SerializerHolder.class));
         definition.factory = serviceBFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));
         // DogsServiceDefinition registers UserApi and FilterServiceDefinition registers NewsApi,
         // because the class argument, not the factory name, fixes the type.
         DogsServiceDefinition dogsServiceFactory = DogsServiceDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(UserApi.class));
         definition.factory = dogsServiceFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));
         FilterServiceDefinition filterServiceFactory = FilterServiceDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(NewsApi.class));
         definition.factory = filterServiceFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));

         PlacesServiceDefinition placesServiceFactory = PlacesServiceDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(PlacesApi.class));
         definition.factory = placesServiceFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));

         DogsRepositoryDefinition dogsRepositoryFactory = DogsRepositoryDefinition.INSTANCE;
         kind = Kind.Single;
         // Both repositories are registered under their concrete Impl classes, as written.
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(DogsRepositoryImpl.class));
         definition.factory = dogsRepositoryFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));
         PlacesRepositoryDefinition placesRepositoryFactory = PlacesRepositoryDefinition.INSTANCE;
         kind = Kind.Single;
         definition = new BeanDefinition(null, null, ReflectionHelper.getOrCreateKotlinClass(PlacesRepositoryImpl.class));
         definition.factory = placesRepositoryFactory;
         module.addDefinition(definition, ClickGuard.create(definition, kind, false, false));
         // Registration happens through side effects on the module, so the return value carries
         // nothing.
         return Unit.INSTANCE;
      }
   }
}
