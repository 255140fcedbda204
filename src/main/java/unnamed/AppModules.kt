/*
 * Declares the app's Koin bindings. A single is shared by everyone who asks for it, a factory
 * builds a new instance on each request, and a viewModel entry is tied to the screen that asks for
 * it. Definitions take their dependencies through get(), which Koin resolves by type, or by name
 * for the base URL and the authorization interceptor, when the instance is created. A definition
 * can therefore rely on a binding from any loaded module. The three public lists group the private
 * modules for loading.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.elvera.azil.R
import com.elvera.domain.interaction.feed.token.TokenUseCase
import com.elvera.domain.interaction.places.GetPlaceUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Koin modules, loaded by App in this order: core, repositories, view models. */
object AppModules {

    private val appModule = module {
        single { CoroutineDispatchers() }
        // A factory with a parameter: the caller supplies its activity when resolving, and each
        // request builds a new Navigator.
        factory { (activity: FragmentActivity) -> Navigator(activity) }
        single { FirebaseAnalytics.getInstance(androidContext()) }
        factory { FirebaseTracker(get()) }
        // A single preferences file, shared by everything that gets SharedPreferences or
        // SharedPrefs, including the authorization interceptor.
        single<SharedPreferences> { androidContext().getSharedPreferences("azil", Context.MODE_PRIVATE) }
        single { SharedPrefs(get()) }
        single { Connectivity(androidContext()) }
    }

    /** The backend's REST API: base URL from the settings, the session token on every request. */
    private val networkModule = module {
        single(named("base_url")) { androidContext().getString(R.string.base_url) }
        single { Gson() }
        // Named so it is kept apart from the logging interceptor, which is also an Interceptor.
        single<Interceptor>(named("authorization")) {
            val sharedPrefs = get<SharedPrefs>()
            Interceptor { chain ->
                val token = sharedPrefs.getToken()
                val request = chain.request()
                chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
            }
        }
        single { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC } }
        single {
            // Application interceptors run in the order they are added, so the logger sees each
            // request after the Authorization header has been added.
            OkHttpClient.Builder()
                .addInterceptor(get<Interceptor>(named("authorization")))
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }
        single {
            Retrofit.Builder()
                .baseUrl(get<String>(named("base_url")))
                .client(get())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
        }
        // The API services all come from the one Retrofit single, so they share its client, base
        // URL and Gson converter.
        single { get<Retrofit>().create(UserApi::class.java) }
        single { get<Retrofit>().create(NewsApi::class.java) }
        single { get<Retrofit>().create(PlacesApi::class.java) }
    }

    private val repositoryModule = module {
        single { PolicyRepository(get()) }
        single { PolicyUseCase(get()) }
        factory { TokenUseCase(get()) }
    }

    private val viewModelModule = module {
        viewModel { SplashViewModel(get(), get()) }
        viewModel { TermsAndPolicyViewModel(get()) }
        viewModel { OnboardingViewModel(get()) }
        viewModel { MainViewModel(get(), get()) }
    }

    private val newsModule = module {
        single<NewsFeedRepository> { NewsFeedRepositoryImpl(get()) }
        factory { NewsInteractor(get()) }
        factory { LikesUseCase(get()) }
        factory { ReportPostUseCase(get()) }
        factory { CommentsInteractor(get()) }
        viewModel { NewsFeedViewModel(get(), get()) }
        viewModel { NewsItemViewModel(get(), get()) }
    }

    /** Dog-friendly places: places REST, their use cases and screens, geofences. */
    private val placesModule = module {
        single<PlacesRepository> { PlacesRepositoryImpl(get()) }
        factory { PlacesUseCase(get()) }
        factory { GetPlaceUseCase(get()) }
        single<GeofenceInteractor> { GeofenceManager(androidContext()) }
        viewModel { PlacesViewModel(get()) }
    }

    /** The shelter's pets: dogs REST, their use cases and screens. */
    private val petsModule = module {
        single<DogsRepositoryApi> { DogsRepositoryImpl(get()) }
        // DogRepository resolves to the same instance as DogsRepositoryApi, not a second
        // DogsRepositoryImpl.
        single<DogRepository> { get<DogsRepositoryApi>() }
        single<DogsSearchContract> { DogsSearchRepository(get()) }
        factory { AdoptDogUseCase(get()) }
        viewModel { AllPetsViewModel(get(), get()) }
        viewModel { FilterPetsViewModel() }
        viewModel { PetDetailsViewModel(get()) }
        viewModel { AdoptPetViewModel(get()) }
        viewModel { MyPetsViewModel(get()) }
    }

    /** Sign-in and profile. */
    private val authModule = module {
        single<UserRepository> { UserRepositoryImpl(get(), get()) }
        single { UserUseCase(get()) }
        viewModel { AuthorizationViewModel(get(), get()) }
        viewModel { ChangePasswordViewModel(get(), get()) }
        viewModel { ForgotPasswordViewModel(get()) }
        viewModel { ResetPasswordViewModel(get()) }
        viewModel { ProfileViewModel(get(), get(), get()) }
    }

    /** Profile: editing the profile, deleting the account. */
    private val profileModule = module {
        viewModel { EditProfileViewModel(get()) }
    }

    private val detailsModule = module {
        viewModel { NewsFeedDetailsViewModel(get(), get(), get()) }
        factory { AddStoryUseCase(get()) }
        viewModel { StoryViewModel(get()) }
    }

    /**
     * Each list is built from modules declared above it in this object.
     */
    @JvmField
    val coreModules: List<Module> = listOf(appModule, networkModule)

    @JvmField
    val repositoryModules: List<Module> = listOf(repositoryModule)

    @JvmField
    val viewModelModules: List<Module> = listOf(viewModelModule, newsModule, placesModule, petsModule, authModule, profileModule, detailsModule)
}
