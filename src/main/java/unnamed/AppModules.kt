package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin modules, loaded by App in this order: core, repositories, view models. */
object AppModules {

    private val appModule = module {
        factory { (activity: FragmentActivity) -> Navigator(activity) }
        single { FirebaseAnalytics.getInstance(androidContext()) }
        factory { FirebaseTracker(get()) }
        single<SharedPreferences> { androidContext().getSharedPreferences("azil", Context.MODE_PRIVATE) }
    }

    private val viewModelModule = module {
        viewModel { SplashViewModel() }
    }

    @JvmField
    val coreModules: List<Module> = listOf(appModule)

    @JvmField
    val repositoryModules: List<Module> = listOf()

    @JvmField
    val viewModelModules: List<Module> = listOf(viewModelModule)
}
