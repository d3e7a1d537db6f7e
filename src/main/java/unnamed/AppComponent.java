package unnamed;

import android.app.Application;
import android.content.Context;

import com.zensatra.upskill.EnterpriseLoginFragment;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.LoginFragment;
import com.zensatra.upskill.PaymentActivity;
import com.zensatra.upskill.SignInMobileFragment;
import com.zensatra.upskill.SplashScreen;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.repository.ZensatraDatabase;
import com.zensatra.upskill.settings.SettingsActivity;
import com.zensatra.upskill.utils.DateFormatter;

import com.google.common.collect.h;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.a_2.a_3;
import dagger.android.b;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Root component. It holds the application-wide providers and the four activity subcomponent
 * builders. Nested subcomponents read these fields through the static accessors below.
 */
public final class AppComponent implements ApplicationComponent {
  public c82<SplashScreenComponent.Builder> splashScreenInjectorProvider;

  public c82<HomePageComponent.Builder> homePageActivityInjectorProvider;

  public c82<SettingsActivityComponent.Builder> settingsActivityInjectorProvider;

  public c82<PaymentActivityComponent.Builder> paymentActivityInjectorProvider;

  public c82<Context> contextProvider;

  public c82<ZensatraDatabase> databaseProvider;

  public c82<Application> applicationProvider;

  public c82<StoreRetrieveDetails> storeRetrieveDetailsProvider;

  public c82<UserManager> appClassProvider;

  public c82<ApiService> apiModuleProvider;

  public c82<ApiClient> networkModuleProvider;

  public c82<OkHttpClient> okHttpClientProvider;

  public c82<Interceptor> interceptorProvider;

  public c82<LoggingInterceptor> loggingInterceptorProvider;

  public c82<AppRepository> repositoryProvider;

  public c82<DateFormatter> utilsProvider;

  public c82<CheckoutViewModel> userRepositoryProvider;

  public c82<BaseViewModel> userViewModelProvider;

  public c82<HomeViewModel> paymentViewModelProvider;

  public c82<BaseViewModel> homeViewModelProvider;

  public c82<UserDetailsViewModel> settingsViewModelProvider;

  public c82<BaseViewModel> splashViewModelProvider;

  public c82<BaseViewModel> mapViewModelProvider;

  public c82<Map<Class<? extends BaseViewModel>, c82<BaseViewModel>>> viewModelMapProvider;

  public c82<ViewModelFactory> dispatchingInjectorProvider;

  /**
   * Every provider field stays null until initialize returns, so nothing may read them from inside
   * this constructor before that call.
   */
  public AppComponent(ApiModule apiModuleParam, AppModule appModuleParam, Application applicationParam) {

    initialize(apiModuleParam, appModuleParam, applicationParam);

  }

  // Accessors used by the nested subcomponents.
  public static c82 paymentActivityInjectorOf(AppComponent component) {
    return component.paymentActivityInjectorProvider;
  }

  public static c82 dispatchingProviderOf(AppComponent component) {
    return component.dispatchingInjectorProvider;
  }

  public static c82 utilsProviderOf(AppComponent component) {
    return component.utilsProvider;
  }

  /**
   * This builds a new dispatcher on each call and does not return a shared one.
   */
  public static DispatchingAndroidInjector injectorOf(AppComponent component) {
    return component.dispatchingAndroidInjector();
  }

  public static c82 settingsInjectorOf(AppComponent component) {
    return component.settingsActivityInjectorProvider;
  }

  public static c82 splashInjectorOf(AppComponent component) {
    return component.splashScreenInjectorProvider;
  }

  public static c82 homeInjectorOf(AppComponent component) {
    return component.homePageActivityInjectorProvider;
  }

  public static ApplicationComponent.Builder builder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * The order of assignments matters. Each provider is built from fields assigned above it, and a
   * field read before its assignment is still null. For example, okHttpClientProvider needs
   * contextProvider, apiModuleProvider and networkModuleProvider to be set first.
   */
  public final void initialize(final ApiModule apiModuleParam, final AppModule appModuleParam,
      final Application applicationParam) {
    // Each get() returns a new builder, so each activity instance gets its own subcomponent.
    this.splashScreenInjectorProvider = new c82<SplashScreenComponent.Builder>() {
      @Override
      public SplashScreenComponent.Builder get() {
        return new SplashScreenSubcomponentBuilder();
      }
    };
    this.homePageActivityInjectorProvider = new c82<HomePageComponent.Builder>() {
      @Override
      public HomePageComponent.Builder get() {
        return new HomePageActivitySubcomponentBuilder();
      }
    };
    this.settingsActivityInjectorProvider = new c82<SettingsActivityComponent.Builder>() {
      @Override
      public SettingsActivityComponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.paymentActivityInjectorProvider = new c82<PaymentActivityComponent.Builder>() {
      @Override
      public PaymentActivityComponent.Builder get() {
        return new PaymentActivitySubcomponentBuilder();
      }
    };
    this.applicationProvider = ec1.a(applicationParam);
    // contextProvider is derived from applicationProvider, and databaseProvider is derived from
    // contextProvider.
    this.contextProvider = zh0.a(AppModule_ProvideApplicationContextFactory.create(appModuleParam, applicationProvider));
    this.databaseProvider = zh0.a(AppModule_ProvideDatabaseFactory.create(appModuleParam, contextProvider));
    this.storeRetrieveDetailsProvider = zh0.a(AppModule_ProvidesStoreRetrieveDetailsFactory.create(appModuleParam));
    this.appClassProvider = zh0.a(ApiModule_ProvideUserManagerFactory.create(apiModuleParam));
    this.apiModuleProvider = zh0.a(ApiModule_ProvideApiServiceFactory.create(apiModuleParam));
    this.networkModuleProvider = zh0.a(ApiModule_ProvideApiClientFactory.create(apiModuleParam));
    this.okHttpClientProvider = zh0.a(ApiModule_OkHttpClientFactory.create(apiModuleParam, contextProvider, apiModuleProvider, networkModuleProvider));
    this.interceptorProvider = zh0.a(ApiModule_ProvideInterceptorFactory.create(apiModuleParam));
    this.loggingInterceptorProvider = zh0.a(ClientServiceFactory.create(apiModuleParam, okHttpClientProvider, interceptorProvider));
    // The repository depends on four providers, including loggingInterceptorProvider. That one in
    // turn depends on okHttpClientProvider and interceptorProvider.
    this.repositoryProvider = zh0.a(AppRepository_Factory.create(databaseProvider, storeRetrieveDetailsProvider, appClassProvider, loggingInterceptorProvider));
    this.utilsProvider = zh0.a(AppModule_ProvideDateFormatterFactory.create(appModuleParam));
    // Field names do not match their types here. userRepositoryProvider holds the unwrapped
    // CheckoutViewModel factory, and userViewModelProvider holds the same factory after zh0.a.
    this.userRepositoryProvider = CheckoutViewModel_Factory.create(repositoryProvider, utilsProvider);
    this.userViewModelProvider = (c82) zh0.a(userRepositoryProvider);
    // paymentViewModelProvider holds the HomeViewModel factory. Its zh0.a-wrapped form is stored
    // in homeViewModelProvider.
    this.paymentViewModelProvider = HomeViewModel_Factory.create(repositoryProvider, utilsProvider);
    this.homeViewModelProvider = (c82) zh0.a(paymentViewModelProvider);
    // settingsViewModelProvider holds the UserDetailsViewModel factory. Its wrapped form is stored
    // in splashViewModelProvider.
    this.settingsViewModelProvider = UserDetailsViewModel_Factory.create(repositoryProvider, utilsProvider);
    this.splashViewModelProvider = (c82) zh0.a(settingsViewModelProvider);
    // MapViewModel_Factory.create takes no dependencies.
    this.mapViewModelProvider = (c82) zh0.a(MapViewModel_Factory.create());
    // The map has four entries keyed by view-model class, and the argument 4 matches the four
    // c(...) calls. A new view model needs its own entry here.
    this.viewModelMapProvider = hm1.b(4).c(CheckoutViewModel.class, userViewModelProvider).c(HomeViewModel.class, homeViewModelProvider).c(UserDetailsViewModel.class, splashViewModelProvider).c(MapViewModel.class, mapViewModelProvider).b();
    // Despite its name, dispatchingInjectorProvider yields the ViewModelFactory built from the map
    // above. Every inject method casts its get() result to ViewModelFactory.
    this.dispatchingInjectorProvider = zh0.a(ViewModelFactory_Factory.create(viewModelMapProvider));
  }

  @Override
  public void inject(ApplicationClass application) {
    injectApplication(application);
  }

  /**
   * The application receives the activity-level dispatcher. It has no view-model factory.
   */
  public final ApplicationClass injectApplication(ApplicationClass instance) {
    ApplicationClass_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  /**
   * This builds a new DispatchingAndroidInjector on each call from activityInjectorMap() and
   * h.k().
   */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return b.a(activityInjectorMap(), h.k());
  }

  /**
   * Only these four activities are registered at this level. An activity left out of this map has
   * no subcomponent here to inject it.
   */
  public final Map<Class<?>, c82<a_3<?>>> activityInjectorMap() {
    return h.m(PaymentActivity.class, (c82) paymentActivityInjectorProvider, HomePageActivity.class, (c82) homePageActivityInjectorProvider, SplashScreen.class, (c82) splashScreenInjectorProvider, SettingsActivity.class, (c82) settingsActivityInjectorProvider);
  }

  /**
   * application(...) must be called before build(). build() creates new ApiModule and AppModule
   * instances for each component.
   */
  public static final class AppComponentBuilder implements ApplicationComponent.Builder {
    public Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      this.application = s52.b(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      s52.a(application, Application.class);
      return new AppComponent(new ApiModule(), new AppModule(), application);
    }
  }

  /**
   * create binds a new SettingsActivitySubcomponent to the given activity.
   */
  public final class SettingsActivitySubcomponentBuilder implements SettingsActivityComponent.Builder {
    @Override
    public SettingsActivityComponent create(SettingsActivity activity) {
      s52.b(activity);
      return new SettingsActivitySubcomponent(activity);
    }
  }

  /**
   * This adds a ProfileSettingsFragment injector on top of the four activity injectors from the
   * root.
   */
  public final class SettingsActivitySubcomponent implements SettingsActivityComponent {
    public c82<ProfileSettingsFragmentComponent.Builder> fragmentInjectorProvider;

    public SettingsActivitySubcomponent(SettingsActivity settingsActivityInstance) {
      initialize(settingsActivityInstance);
    }

    public final void initialize(final SettingsActivity settingsActivityInstance) {
      this.fragmentInjectorProvider = new c82<ProfileSettingsFragmentComponent.Builder>() {
        @Override
        public ProfileSettingsFragmentComponent.Builder get() {
          return new ProfileSettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * The activity gets this subcomponent's dispatcher, so its fragments resolve through
     * injectorMap() below.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      return instance;
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return b.a(injectorMap(), h.k());
    }

    /**
     * The map has five entries: the four root activity injectors plus ProfileSettingsFragment.
     */
    public final Map<Class<?>, c82<a_3<?>>> injectorMap() {
      return h.n(PaymentActivity.class, AppComponent.paymentActivityInjectorOf(AppComponent.this), HomePageActivity.class, AppComponent.homeInjectorOf(AppComponent.this), SplashScreen.class, AppComponent.splashInjectorOf(AppComponent.this), SettingsActivity.class, AppComponent.settingsInjectorOf(AppComponent.this), ProfileSettingsFragment.class, (c82) fragmentInjectorProvider);
    }

    public final class ProfileSettingsFragmentSubcomponentBuilder implements ProfileSettingsFragmentComponent.Builder {
      @Override
      public ProfileSettingsFragmentComponent create(ProfileSettingsFragment fragment) {
        s52.b(fragment);
        return new ProfileSettingsFragmentSubcomponent(fragment);
      }
    }

    /**
     * The fragment passed in is not kept. Injection only sets the view-model factory.
     */
    public final class ProfileSettingsFragmentSubcomponent implements ProfileSettingsFragmentComponent {
      public ProfileSettingsFragmentSubcomponent(ProfileSettingsFragment instance) {
      }

      @Override
      public void inject(ProfileSettingsFragment fragment) {
        injectProfileSettingsFragment(fragment);
      }

      public final ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment instance) {
        ProfileSettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }
  }

  public final class SplashScreenSubcomponentBuilder implements SplashScreenComponent.Builder {
    @Override
    public SplashScreenComponent create(SplashScreen screen) {
      s52.b(screen);
      return new SplashScreenSubcomponent(screen);
    }
  }

  /**
   * This adds injectors for four login-related fragments on top of the four activity injectors.
   */
  public final class SplashScreenSubcomponent implements SplashScreenComponent {
    public c82<EnterpriseLoginFragmentComponent.Builder> enterpriseLoginFragmentInjectorProvider;

    public c82<SignInMobileFragmentComponent.Builder> signInMobileFragmentInjectorProvider;

    public c82<UserDetailsFormFragmentComponent.Builder> userDetailsFormFragmentInjectorProvider;

    public c82<LoginFragmentComponent.Builder> loginFragmentInjectorProvider;

    public SplashScreenSubcomponent(SplashScreen splashScreenInstance) {
      initialize(splashScreenInstance);
    }

    public final void initialize(final SplashScreen splashScreenInstance) {
      this.enterpriseLoginFragmentInjectorProvider = new c82<EnterpriseLoginFragmentComponent.Builder>() {
        @Override
        public EnterpriseLoginFragmentComponent.Builder get() {
          return new EnterpriseLoginFragmentSubcomponentBuilder();
        }
      };
      this.signInMobileFragmentInjectorProvider = new c82<SignInMobileFragmentComponent.Builder>() {
        @Override
        public SignInMobileFragmentComponent.Builder get() {
          return new SignInMobileFragmentSubcomponentBuilder();
        }
      };
      this.userDetailsFormFragmentInjectorProvider = new c82<UserDetailsFormFragmentComponent.Builder>() {
        @Override
        public UserDetailsFormFragmentComponent.Builder get() {
          return new UserDetailsFormFragmentSubcomponentBuilder();
        }
      };
      this.loginFragmentInjectorProvider = new c82<LoginFragmentComponent.Builder>() {
        @Override
        public LoginFragmentComponent.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SplashScreen screen) {
      injectSplashScreen(screen);
    }

    /**
     * The splash screen gets this subcomponent's dispatcher rather than the root one, so its
     * fragments can be injected.
     */
    public final SplashScreen injectSplashScreen(SplashScreen instance) {
      SplashScreen_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      SplashScreen_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    public final DispatchingAndroidInjector<Object> androidInjector() {
      return b.a(injectorMap(), h.k());
    }

    /**
     * The argument 8 equals the four activity entries plus the four fragment entries. Adding a
     * fragment means adding an entry and raising it.
     */
    public final Map<Class<?>, c82<a_3<?>>> injectorMap() {
      return h.<Class<?>, c82<a_3<?>>>b(8).c(PaymentActivity.class, AppComponent.paymentActivityInjectorOf(AppComponent.this)).c(HomePageActivity.class, AppComponent.homeInjectorOf(AppComponent.this)).c(SplashScreen.class, AppComponent.splashInjectorOf(AppComponent.this)).c(SettingsActivity.class, AppComponent.settingsInjectorOf(AppComponent.this)).c(EnterpriseLoginFragment.class, (c82) enterpriseLoginFragmentInjectorProvider).c(SignInMobileFragment.class, (c82) signInMobileFragmentInjectorProvider).c(UserDetailsFormFragment.class, (c82) userDetailsFormFragmentInjectorProvider).c(LoginFragment.class, (c82) loginFragmentInjectorProvider).a();
    }

    public final class LoginFragmentSubcomponentBuilder implements LoginFragmentComponent.Builder {
      @Override
      public LoginFragmentComponent create(LoginFragment fragment) {
        s52.b(fragment);
        return new LoginFragmentSubcomponent(fragment);
      }
    }

    /**
     * inject is empty, so LoginFragment receives nothing from this component.
     */
    public final class LoginFragmentSubcomponent implements LoginFragmentComponent {
      public LoginFragmentSubcomponent(LoginFragment instance) {
      }

      @Override
      public void inject(LoginFragment fragment) {
      }
    }

    public final class EnterpriseLoginFragmentSubcomponentBuilder implements EnterpriseLoginFragmentComponent.Builder {
      @Override
      public EnterpriseLoginFragmentComponent create(EnterpriseLoginFragment fragment) {
        s52.b(fragment);
        return new EnterpriseLoginFragmentSubcomponent(fragment);
      }
    }

    public final class EnterpriseLoginFragmentSubcomponent implements EnterpriseLoginFragmentComponent {
      public EnterpriseLoginFragmentSubcomponent(EnterpriseLoginFragment instance) {
      }

      @Override
      public void inject(EnterpriseLoginFragment fragment) {
        injectEnterpriseLoginFragment(fragment);
      }

      public final EnterpriseLoginFragment injectEnterpriseLoginFragment(EnterpriseLoginFragment instance) {
        EnterpriseLoginFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }

    public final class SignInMobileFragmentSubcomponentBuilder implements SignInMobileFragmentComponent.Builder {
      @Override
      public SignInMobileFragmentComponent create(SignInMobileFragment fragment) {
        s52.b(fragment);
        return new SignInMobileFragmentSubcomponent(fragment);
      }
    }

    public final class SignInMobileFragmentSubcomponent implements SignInMobileFragmentComponent {
      public SignInMobileFragmentSubcomponent(SignInMobileFragment instance) {
      }

      @Override
      public void inject(SignInMobileFragment fragment) {
        injectSignInMobileFragment(fragment);
      }

      public final SignInMobileFragment injectSignInMobileFragment(SignInMobileFragment instance) {
        SignInMobileFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }

    public final class UserDetailsFormFragmentSubcomponentBuilder implements UserDetailsFormFragmentComponent.Builder {
      @Override
      public UserDetailsFormFragmentComponent create(UserDetailsFormFragment fragment) {
        s52.b(fragment);
        return new UserDetailsFormFragmentSubcomponent(fragment);
      }
    }

    public final class UserDetailsFormFragmentSubcomponent implements UserDetailsFormFragmentComponent {
      public UserDetailsFormFragmentSubcomponent(UserDetailsFormFragment instance) {
      }

      @Override
      public void inject(UserDetailsFormFragment fragment) {
        injectUserDetailsFormFragment(fragment);
      }

      /**
       * This fragment also gets a DateFormatter from the root's utilsProvider.
       */
      public final UserDetailsFormFragment injectUserDetailsFormFragment(UserDetailsFormFragment instance) {
        UserDetailsFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        UserDetailsFormFragment_MembersInjector.injectDateFormatter(instance, (DateFormatter) utilsProviderOf(AppComponent.this).get());
        return instance;
      }
    }
  }

  public final class HomePageActivitySubcomponentBuilder implements HomePageComponent.Builder {
    @Override
    public HomePageComponent create(HomePageActivity activity) {
      s52.b(activity);
      return new HomePageActivitySubcomponent(activity);
    }
  }

  /**
   * HomePageActivity has no fragment injectors of its own. Its android injector is the root
   * activity-level dispatcher from injectorOf.
   */
  public final class HomePageActivitySubcomponent implements HomePageComponent {
    public HomePageActivitySubcomponent(HomePageActivity instance) {
    }

    @Override
    public void inject(HomePageActivity activity) {
      injectHomePageActivity(activity);
    }

    public final HomePageActivity injectHomePageActivity(HomePageActivity instance) {
      HomePageActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      HomePageActivity_MembersInjector.injectAndroidInjector(instance, injectorOf(AppComponent.this));
      return instance;
    }
  }

  public final class PaymentActivitySubcomponentBuilder implements PaymentActivityComponent.Builder {
    @Override
    public PaymentActivityComponent create(PaymentActivity activity) {
      s52.b(activity);
      return new PaymentActivitySubcomponent(activity);
    }
  }

  /**
   * This adds two payment fragment injectors, so the map below holds 4 + 2 = 6 entries.
   */
  public final class PaymentActivitySubcomponent implements PaymentActivityComponent {
    public c82<PaymentChooseFragmentComponent.Builder> paymentFragmentInjectorProvider;

    public c82<PaymentHandlerFragmentComponent.Builder> paymentServiceInjectorProvider;

    public PaymentActivitySubcomponent(PaymentActivity paymentActivityInstance) {
      initialize(paymentActivityInstance);
    }

    public final void initialize(final PaymentActivity paymentActivityInstance) {
      this.paymentFragmentInjectorProvider = new c82<PaymentChooseFragmentComponent.Builder>() {
        @Override
        public PaymentChooseFragmentComponent.Builder get() {
          return new PaymentChooseFragmentSubcomponentBuilder();
        }
      };
      this.paymentServiceInjectorProvider = new c82<PaymentHandlerFragmentComponent.Builder>() {
        @Override
        public PaymentHandlerFragmentComponent.Builder get() {
          return new PaymentHandlerFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    /**
     * The activity gets the view-model factory, its own dispatcher and a DateFormatter.
     */
    public final PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      PaymentActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      PaymentActivity_MembersInjector.injectDateFormatter(instance, (DateFormatter) utilsProviderOf(AppComponent.this).get());
      return instance;
    }

    public final DispatchingAndroidInjector<Object> androidInjector() {
      return b.a(injectorMap(), h.k());
    }

    public final Map<Class<?>, c82<a_3<?>>> injectorMap() {
      // The argument 6 equals the entry count. Raise it when adding a fragment.
      return h.<Class<?>, c82<a_3<?>>>b(6).c(PaymentActivity.class, AppComponent.paymentActivityInjectorOf(AppComponent.this)).c(HomePageActivity.class, AppComponent.homeInjectorOf(AppComponent.this)).c(SplashScreen.class, AppComponent.splashInjectorOf(AppComponent.this)).c(SettingsActivity.class, AppComponent.settingsInjectorOf(AppComponent.this)).c(PaymentChooseFragment.class, (c82) paymentFragmentInjectorProvider).c(PaymentHandlerFragment.class, (c82) paymentServiceInjectorProvider).a();
    }

    public final class PaymentChooseFragmentSubcomponentBuilder implements PaymentChooseFragmentComponent.Builder {
      @Override
      public PaymentChooseFragmentComponent create(PaymentChooseFragment fragment) {
        s52.b(fragment);
        return new PaymentChooseFragmentSubcomponent(fragment);
      }
    }

    public final class PaymentChooseFragmentSubcomponent implements PaymentChooseFragmentComponent {
      public PaymentChooseFragmentSubcomponent(PaymentChooseFragment instance) {
      }

      @Override
      public void inject(PaymentChooseFragment fragment) {
        injectPaymentChooseFragment(fragment);
      }

      /**
       * Unlike PaymentHandlerFragment, this fragment also receives a DateFormatter.
       */
      public final PaymentChooseFragment injectPaymentChooseFragment(PaymentChooseFragment instance) {
        PaymentChooseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        PaymentChooseFragment_MembersInjector.injectDateFormatter(instance, (DateFormatter) utilsProviderOf(AppComponent.this).get());
        return instance;
      }
    }

    public final class PaymentHandlerFragmentSubcomponentBuilder implements PaymentHandlerFragmentComponent.Builder {
      @Override
      public PaymentHandlerFragmentComponent create(PaymentHandlerFragment fragment) {
        s52.b(fragment);
        return new PaymentHandlerFragmentSubcomponent(fragment);
      }
    }

    public final class PaymentHandlerFragmentSubcomponent implements PaymentHandlerFragmentComponent {
      public PaymentHandlerFragmentSubcomponent(PaymentHandlerFragment instance) {
      }

      @Override
      public void inject(PaymentHandlerFragment fragment) {
        injectPaymentHandlerFragment(fragment);
      }

      public final PaymentHandlerFragment injectPaymentHandlerFragment(PaymentHandlerFragment instance) {
        PaymentHandlerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }
  }
}
