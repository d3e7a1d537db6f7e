/*
 * Dagger component that wires the application's object graph and injects its activities and
 * fragments. initialize creates every provider in dependency order, wrapping the services and view
 * models in DoubleCheck so each yields one instance per AppComponent. Activities and fragments are
 * injected through nested subcomponents, reached through DispatchingAndroidInjector maps keyed by
 * class. Each subcomponent builder rejects a null target, and most subcomponents set the shared
 * ViewModelFactory on it, plus a DateFormatter or a child injector where needed. View models come
 * from a class-keyed map of providers that the scoped ViewModelFactory receives. A component is
 * created through builder(), which requires an Application.
 */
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

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppComponent implements ApplicationComponent {
  /**
   * Each get() returns a new SplashScreenSubcomponentBuilder. The provider is not scoped, so every
   * injected splash screen gets its own subcomponent.
   */
  public Provider<SplashScreenComponent.Builder> splashScreenInjectorProvider;

  /**
   * Same pattern for HomePageActivity: an unscoped provider that returns a new subcomponent
   * builder on each get().
   */
  public Provider<HomePageComponent.Builder> homePageActivityInjectorProvider;

  /**
   * Unscoped provider of SettingsActivity subcomponent builders. It is listed in every
   * activity-level injector map in this file.
   */
  public Provider<SettingsActivityComponent.Builder> settingsActivityInjectorProvider;

  /**
   * Unscoped provider of PaymentActivity subcomponent builders. Nested subcomponents read it
   * through paymentActivityInjectorOf.
   */
  public Provider<PaymentActivityComponent.Builder> paymentActivityInjectorProvider;

  /**
   * Scoped: the first get() asks AppModule for a context derived from the Application, and later
   * calls return that same object.
   */
  public Provider<Context> contextProvider;

  /**
   * Scoped ZensatraDatabase, built once from contextProvider and handed to AppRepository.
   */
  public Provider<ZensatraDatabase> databaseProvider;

  /**
   * Returns the exact Application passed to the builder.
   */
  public Provider<Application> applicationProvider;

  /**
   * Scoped StoreRetrieveDetails from AppModule. It takes no other providers.
   */
  public Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider;

  /**
   * Scoped UserManager from ApiModule, passed to AppRepository.
   */
  public Provider<UserManager> appClassProvider;

  /**
   * Scoped ApiService from ApiModule, used as one input of the OkHttpClient provider.
   */
  public Provider<ApiService> apiModuleProvider;

  /**
   * Scoped ApiClientFactory, another input of the OkHttpClient provider.
   */
  public Provider<ApiClientFactory> networkModuleProvider;

  /**
   * Scoped OkHttpClient built from the context, ApiService and ApiClientFactory providers.
   */
  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Scoped Interceptor from ApiModule, which ClientServiceFactory combines with the client.
   */
  public Provider<Interceptor> interceptorProvider;

  /**
   * Scoped value typed HttpLoggingInterceptor, produced by ClientServiceFactory. AppRepository
   * receives this provider.
   */
  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Scoped AppRepository shared by the CheckoutViewModel, HomeViewModel and UserDetailsViewModel
   * factories.
   */
  public Provider<AppRepository> repositoryProvider;

  /**
   * Scoped DateFormatter. The view model factories and every DateFormatter setter in the
   * subcomponents use this one instance.
   */
  public Provider<DateFormatter> utilsProvider;

  /**
   * Unscoped CheckoutViewModel factory: each direct get() builds a new instance. The map uses the
   * scoped wrapper in userViewModelProvider instead.
   */
  public Provider<CheckoutViewModel> userRepositoryProvider;

  /**
   * Scoped wrapper around userRepositoryProvider, widened to BaseViewModel so it fits the
   * view-model map. It returns one CheckoutViewModel per component.
   */
  public Provider<BaseViewModel> userViewModelProvider;

  /**
   * Unscoped HomeViewModel factory built from the repository and DateFormatter providers.
   */
  public Provider<HomeViewModel> paymentViewModelProvider;

  /**
   * Scoped HomeViewModel wrapper, registered in the map under HomeViewModel.class.
   */
  public Provider<BaseViewModel> homeViewModelProvider;

  /**
   * Unscoped UserDetailsViewModel factory built from the repository and DateFormatter providers.
   */
  public Provider<UserDetailsViewModel> settingsViewModelProvider;

  /**
   * Scoped UserDetailsViewModel wrapper, which the map registers under UserDetailsViewModel.class.
   */
  public Provider<BaseViewModel> splashViewModelProvider;

  /**
   * Scoped MapViewModel, built from a factory that has no inputs.
   */
  public Provider<BaseViewModel> mapViewModelProvider;

  /**
   * Class-keyed map of view-model providers, handed to ViewModelFactory.
   */
  public Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> viewModelMapProvider;

  /**
   * Scoped ViewModelFactory. Every injection site in this file reads it and casts get() to
   * ViewModelFactory.
   */
  public Provider<ViewModelFactory> dispatchingInjectorProvider;

  /**
   * All provider wiring happens in initialize. The builder supplies new module instances and an
   * Application it has already checked.
   */
  public AppComponent(ApiModule apiModuleParam, AppModule appModuleParam, Application applicationParam) {

    initialize(apiModuleParam, appModuleParam, applicationParam);

  }

  // Accessors used by the nested subcomponents.
  public static Provider paymentActivityInjectorOf(AppComponent component) {
    return component.paymentActivityInjectorProvider;
  }

  public static Provider dispatchingProviderOf(AppComponent component) {
    return component.dispatchingInjectorProvider;
  }

  public static Provider utilsProviderOf(AppComponent component) {
    return component.utilsProvider;
  }

  /**
   * Unlike the other accessors, this one builds a new app-level DispatchingAndroidInjector on each
   * call.
   */
  public static DispatchingAndroidInjector injectorOf(AppComponent component) {
    return component.dispatchingAndroidInjector();
  }

  public static Provider settingsInjectorOf(AppComponent component) {
    return component.settingsActivityInjectorProvider;
  }

  public static Provider splashInjectorOf(AppComponent component) {
    return component.splashScreenInjectorProvider;
  }

  public static Provider homeInjectorOf(AppComponent component) {
    return component.homePageActivityInjectorProvider;
  }

  /**
   * Entry point for creating the component. Call application() before build().
   */
  public static ApplicationComponent.Builder builder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * Assignment order matters. Each factory captures the current field values of the providers it
   * receives, so a provider must be assigned before any line that passes it on; otherwise the
   * factory would hold null and fail on its first get().
   */
  public final void initialize(final ApiModule apiModuleParam, final AppModule appModuleParam,
      final Application applicationParam) {
    // The four activity builder providers need no other providers, so they come first. As inner
    // anonymous classes, they can construct the non-static subcomponent builders.
    this.splashScreenInjectorProvider = new Provider<SplashScreenComponent.Builder>() {
      @Override
      public SplashScreenComponent.Builder get() {
        return new SplashScreenSubcomponentBuilder();
      }
    };
    this.homePageActivityInjectorProvider = new Provider<HomePageComponent.Builder>() {
      @Override
      public HomePageComponent.Builder get() {
        return new HomePageActivitySubcomponentBuilder();
      }
    };
    this.settingsActivityInjectorProvider = new Provider<SettingsActivityComponent.Builder>() {
      @Override
      public SettingsActivityComponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.paymentActivityInjectorProvider = new Provider<PaymentActivityComponent.Builder>() {
      @Override
      public PaymentActivityComponent.Builder get() {
        return new PaymentActivitySubcomponentBuilder();
      }
    };
    // The builder has already rejected a null Application, so this provider always has an
    // instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // contextProvider must exist before databaseProvider and okHttpClientProvider, because both
    // take it.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam, applicationProvider));
    this.databaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(appModuleParam, contextProvider));
    // These four depend only on their module. Their order among themselves does not matter, as
    // long as they come before the OkHttpClient and repository lines.
    this.storeRetrieveDetailsProvider = DoubleCheck.provider(AppModule_ProvidesStoreRetrieveDetailsFactory.create(appModuleParam));
    this.appClassProvider = DoubleCheck.provider(ApiModule_ProvideUserManagerFactory.create(apiModuleParam));
    this.apiModuleProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam));
    this.networkModuleProvider = DoubleCheck.provider(ApiModule_ProvideApiClientFactory.create(apiModuleParam));
    // Needs the context, ApiService and ApiClientFactory providers, all assigned above.
    this.okHttpClientProvider = DoubleCheck.provider(ApiModule_OkHttpClientFactory.create(apiModuleParam, contextProvider, apiModuleProvider, networkModuleProvider));
    this.interceptorProvider = DoubleCheck.provider(ApiModule_ProvideInterceptorFactory.create(apiModuleParam));
    // Built from the OkHttpClient and Interceptor providers, so it must follow both.
    this.loggingInterceptorProvider = DoubleCheck.provider(ClientServiceFactory.create(apiModuleParam, okHttpClientProvider, interceptorProvider));
    // Last of the services: takes the database, StoreRetrieveDetails, UserManager and
    // logging-interceptor providers.
    this.repositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(databaseProvider, storeRetrieveDetailsProvider, appClassProvider, loggingInterceptorProvider));
    this.utilsProvider = DoubleCheck.provider(AppModule_ProvideDateFormatterFactory.create(appModuleParam));
    // Each view model is wired as an unscoped factory followed by a DoubleCheck wrapper. The raw
    // Provider casts widen the wrapper to Provider<BaseViewModel> so it fits the map.
    this.userRepositoryProvider = CheckoutViewModel_Factory.create(repositoryProvider, utilsProvider);
    this.userViewModelProvider = (Provider) DoubleCheck.provider(userRepositoryProvider);
    this.paymentViewModelProvider = HomeViewModel_Factory.create(repositoryProvider, utilsProvider);
    this.homeViewModelProvider = (Provider) DoubleCheck.provider(paymentViewModelProvider);
    this.settingsViewModelProvider = UserDetailsViewModel_Factory.create(repositoryProvider, utilsProvider);
    this.splashViewModelProvider = (Provider) DoubleCheck.provider(settingsViewModelProvider);
    this.mapViewModelProvider = (Provider) DoubleCheck.provider(MapViewModel_Factory.create());
    // The map has six entries keyed by view-model class, and the argument 6 matches the six
    // put(...) calls. A new view model needs its own entry here. SettingsViewModel and
    // ProfileViewModel take no arguments.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends BaseViewModel>, BaseViewModel>builder(6).put(CheckoutViewModel.class, userViewModelProvider).put(HomeViewModel.class, homeViewModelProvider).put(UserDetailsViewModel.class, splashViewModelProvider).put(MapViewModel.class, mapViewModelProvider).put(SettingsViewModel.class, (Provider) DoubleCheck.provider((Provider<SettingsViewModel>) SettingsViewModel::new)).put(ProfileViewModel.class, (Provider) DoubleCheck.provider((Provider<ProfileViewModel>) ProfileViewModel::new)).build();
    // Must follow the map line, because the factory receives viewModelMapProvider.
    this.dispatchingInjectorProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
  }

  /**
   * Sets the application's Android injector, using a dispatching injector built for this call.
   */
  @Override
  public void inject(ApplicationClass application) {
    injectApplication(application);
  }

  public final ApplicationClass injectApplication(ApplicationClass instance) {
    ApplicationClass_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  /**
   * This builds a new DispatchingAndroidInjector on each call from activityInjectorMap() and
   * ImmutableMap.of().
   */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
  }

  /**
   * Four entries, each mapping an activity class to that activity's builder provider.
   * ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so each activity class
   * can appear only once. Every subcomponent map below repeats these four entries, so nested
   * injectors can still dispatch activities.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return ImmutableMap.of(PaymentActivity.class, (Provider) paymentActivityInjectorProvider, HomePageActivity.class, (Provider) homePageActivityInjectorProvider, SplashScreen.class, (Provider) splashScreenInjectorProvider, SettingsActivity.class, (Provider) settingsActivityInjectorProvider);
  }

  /**
   * Collects the Application; build() then creates ApiModule and AppModule itself.
   */
  public static final class AppComponentBuilder implements ApplicationComponent.Builder {
    public Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A null Application fails here with NullPointerException, not later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException naming Application if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() gets new module instances and a new component, so two built components never
      // share scoped objects.
      return new AppComponent(new ApiModule(), new AppModule(), application);
    }
  }

  /**
   * Rejects a null activity, then returns a new SettingsActivity subcomponent.
   */
  public final class SettingsActivitySubcomponentBuilder implements SettingsActivityComponent.Builder {
    @Override
    public SettingsActivityComponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponent(activity);
    }
  }

  /**
   * Inner class, so it reads the enclosing component's providers through AppComponent.this.
   */
  public final class SettingsActivitySubcomponent implements SettingsActivityComponent {
    /**
     * Unscoped provider that returns a new ProfileSettingsFragment subcomponent builder on each
     * get().
     */
    public Provider<ProfileSettingsFragmentComponent.Builder> fragmentInjectorProvider;

    public SettingsActivitySubcomponent(SettingsActivity settingsActivityInstance) {
      initialize(settingsActivityInstance);
    }

    /**
     * The activity argument is not read; only the fragment builder provider is set up.
     */
    public final void initialize(final SettingsActivity settingsActivityInstance) {
      this.fragmentInjectorProvider = new Provider<ProfileSettingsFragmentComponent.Builder>() {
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
     * Sets the activity's Android injector, built from this subcomponent's five-entry map, then
     * the shared ViewModelFactory.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      return instance;
    }

    /**
     * Builds a new injector from injectorMap on each call, with an empty second map.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    /**
     * Five entries: the enclosing component's four activity providers plus
     * ProfileSettingsFragment, so this activity's fragment can be dispatched.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      return ImmutableMap.of(PaymentActivity.class, AppComponent.paymentActivityInjectorOf(AppComponent.this), HomePageActivity.class, AppComponent.homeInjectorOf(AppComponent.this), SplashScreen.class, AppComponent.splashInjectorOf(AppComponent.this), SettingsActivity.class, AppComponent.settingsInjectorOf(AppComponent.this), ProfileSettingsFragment.class, (Provider) fragmentInjectorProvider);
    }

    /**
     * Rejects a null fragment with NullPointerException before creating its subcomponent.
     */
    public final class ProfileSettingsFragmentSubcomponentBuilder implements ProfileSettingsFragmentComponent.Builder {
      @Override
      public ProfileSettingsFragmentComponent create(ProfileSettingsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ProfileSettingsFragmentSubcomponent(fragment);
      }
    }

    /**
     * Holds no state; the constructor ignores the fragment.
     */
    public final class ProfileSettingsFragmentSubcomponent implements ProfileSettingsFragmentComponent {
      public ProfileSettingsFragmentSubcomponent(ProfileSettingsFragment instance) {
      }

      @Override
      public void inject(ProfileSettingsFragment fragment) {
        injectProfileSettingsFragment(fragment);
      }

      /**
       * Sets only the shared ViewModelFactory on the fragment.
       */
      public final ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment instance) {
        ProfileSettingsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }
  }

  /**
   * Rejects a null SplashScreen, then builds its subcomponent, which sets up four fragment builder
   * providers.
   */
  public final class SplashScreenSubcomponentBuilder implements SplashScreenComponent.Builder {
    @Override
    public SplashScreenComponent create(SplashScreen screen) {
      Preconditions.checkNotNull(screen);
      return new SplashScreenSubcomponent(screen);
    }
  }

  /**
   * Owns unscoped builder providers for four fragment types; each get() returns a new builder.
   */
  public final class SplashScreenSubcomponent implements SplashScreenComponent {
    public Provider<EnterpriseLoginFragmentComponent.Builder> enterpriseLoginFragmentInjectorProvider;

    public Provider<SignInMobileFragmentComponent.Builder> signInMobileFragmentInjectorProvider;

    public Provider<UserDetailsFormFragmentComponent.Builder> userDetailsFormFragmentInjectorProvider;

    public Provider<LoginFragmentComponent.Builder> loginFragmentInjectorProvider;

    public SplashScreenSubcomponent(SplashScreen splashScreenInstance) {
      initialize(splashScreenInstance);
    }

    /**
     * The SplashScreen argument is not read, so constructing this subcomponent with null still
     * sets all four providers. PaymentActivitySubcomponent's map depends on that.
     */
    public final void initialize(final SplashScreen splashScreenInstance) {
      this.enterpriseLoginFragmentInjectorProvider = new Provider<EnterpriseLoginFragmentComponent.Builder>() {
        @Override
        public EnterpriseLoginFragmentComponent.Builder get() {
          return new EnterpriseLoginFragmentSubcomponentBuilder();
        }
      };
      this.signInMobileFragmentInjectorProvider = new Provider<SignInMobileFragmentComponent.Builder>() {
        @Override
        public SignInMobileFragmentComponent.Builder get() {
          return new SignInMobileFragmentSubcomponentBuilder();
        }
      };
      this.userDetailsFormFragmentInjectorProvider = new Provider<UserDetailsFormFragmentComponent.Builder>() {
        @Override
        public UserDetailsFormFragmentComponent.Builder get() {
          return new UserDetailsFormFragmentSubcomponentBuilder();
        }
      };
      this.loginFragmentInjectorProvider = new Provider<LoginFragmentComponent.Builder>() {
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
     * Sets the ViewModelFactory, then an Android injector built from this subcomponent's
     * eight-entry map.
     */
    public final SplashScreen injectSplashScreen(SplashScreen instance) {
      SplashScreen_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      SplashScreen_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Returns a new injector on each call, combining injectorMap with an empty second map.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      // The expected size of 8 matches the eight put calls: four activity entries from the
      // enclosing component and four fragment entries from this subcomponent. The size is only a
      // hint, but a duplicate key makes build() throw IllegalArgumentException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(PaymentActivity.class, AppComponent.paymentActivityInjectorOf(AppComponent.this)).put(HomePageActivity.class, AppComponent.homeInjectorOf(AppComponent.this)).put(SplashScreen.class, AppComponent.splashInjectorOf(AppComponent.this)).put(SettingsActivity.class, AppComponent.settingsInjectorOf(AppComponent.this)).put(EnterpriseLoginFragment.class, (Provider) enterpriseLoginFragmentInjectorProvider).put(SignInMobileFragment.class, (Provider) signInMobileFragmentInjectorProvider).put(UserDetailsFormFragment.class, (Provider) userDetailsFormFragmentInjectorProvider).put(LoginFragment.class, (Provider) loginFragmentInjectorProvider).build();
    }

    /**
     * Rejects a null LoginFragment before creating its subcomponent.
     */
    public final class LoginFragmentSubcomponentBuilder implements LoginFragmentComponent.Builder {
      @Override
      public LoginFragmentComponent create(LoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponent(fragment);
      }
    }

    public final class LoginFragmentSubcomponent implements LoginFragmentComponent {
      public LoginFragmentSubcomponent(LoginFragment instance) {
      }

      @Override
      public void inject(LoginFragment fragment) {
      }
    }

    /**
     * Rejects a null fragment, then returns a new EnterpriseLoginFragment subcomponent.
     */
    public final class EnterpriseLoginFragmentSubcomponentBuilder implements EnterpriseLoginFragmentComponent.Builder {
      @Override
      public EnterpriseLoginFragmentComponent create(EnterpriseLoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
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

      /**
       * Sets only the shared ViewModelFactory.
       */
      public final EnterpriseLoginFragment injectEnterpriseLoginFragment(EnterpriseLoginFragment instance) {
        EnterpriseLoginFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }

    /**
     * Rejects a null fragment, then returns a new SignInMobileFragment subcomponent.
     */
    public final class SignInMobileFragmentSubcomponentBuilder implements SignInMobileFragmentComponent.Builder {
      @Override
      public SignInMobileFragmentComponent create(SignInMobileFragment fragment) {
        Preconditions.checkNotNull(fragment);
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

      /**
       * Sets only the shared ViewModelFactory.
       */
      public final SignInMobileFragment injectSignInMobileFragment(SignInMobileFragment instance) {
        SignInMobileFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }

    /**
     * Rejects a null fragment, then returns a new UserDetailsFormFragment subcomponent.
     */
    public final class UserDetailsFormFragmentSubcomponentBuilder implements UserDetailsFormFragmentComponent.Builder {
      @Override
      public UserDetailsFormFragmentComponent create(UserDetailsFormFragment fragment) {
        Preconditions.checkNotNull(fragment);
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
       * Sets the ViewModelFactory and the component-wide DateFormatter, the same instance
       * PaymentActivity receives.
       */
      public final UserDetailsFormFragment injectUserDetailsFormFragment(UserDetailsFormFragment instance) {
        UserDetailsFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        UserDetailsFormFragment_MembersInjector.injectDateFormatter(instance, (DateFormatter) utilsProviderOf(AppComponent.this).get());
        return instance;
      }
    }
  }

  /**
   * Rejects a null activity, then returns a stateless HomePage subcomponent.
   */
  public final class HomePageActivitySubcomponentBuilder implements HomePageComponent.Builder {
    @Override
    public HomePageComponent create(HomePageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomePageActivitySubcomponent(activity);
    }
  }

  /**
   * Has no fragment builders of its own.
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
      // Receives the application-level injector, which injectorOf builds anew. Its map holds only
      // the four activity entries.
      HomePageActivity_MembersInjector.injectAndroidInjector(instance, injectorOf(AppComponent.this));
      return instance;
    }
  }

  /**
   * Rejects a null activity, then returns a new PaymentActivity subcomponent.
   */
  public final class PaymentActivitySubcomponentBuilder implements PaymentActivityComponent.Builder {
    @Override
    public PaymentActivityComponent create(PaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaymentActivitySubcomponent(activity);
    }
  }

  /**
   * Owns builder providers for the two payment fragments and borrows two more from splash
   * subcomponents.
   */
  public final class PaymentActivitySubcomponent implements PaymentActivityComponent {
    /**
     * Unscoped provider that returns a new PaymentChooseFragment subcomponent builder on each
     * get().
     */
    public Provider<PaymentChooseFragmentComponent.Builder> paymentFragmentInjectorProvider;

    /**
     * Unscoped provider that returns a new PaymentHandlerFragment subcomponent builder on each
     * get().
     */
    public Provider<PaymentHandlerFragmentComponent.Builder> paymentServiceInjectorProvider;

    public PaymentActivitySubcomponent(PaymentActivity paymentActivityInstance) {
      initialize(paymentActivityInstance);
    }

    /**
     * The activity argument is not read; this sets the two fragment builder providers.
     */
    public final void initialize(final PaymentActivity paymentActivityInstance) {
      this.paymentFragmentInjectorProvider = new Provider<PaymentChooseFragmentComponent.Builder>() {
        @Override
        public PaymentChooseFragmentComponent.Builder get() {
          return new PaymentChooseFragmentSubcomponentBuilder();
        }
      };
      this.paymentServiceInjectorProvider = new Provider<PaymentHandlerFragmentComponent.Builder>() {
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
     * Sets the ViewModelFactory, an Android injector built from the eight-entry map, and the
     * shared DateFormatter.
     */
    public final PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
      PaymentActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      PaymentActivity_MembersInjector.injectDateFormatter(instance, (DateFormatter) utilsProviderOf(AppComponent.this).get());
      return instance;
    }

    /**
     * Builds a new injector from injectorMap on each call.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      // Eight entries, matching the expected size: four activities, the two payment fragments, and
      // the sign-in and login fragments. Each call constructs one new SplashScreenSubcomponent per
      // borrowed entry. The fragment subcomponents those builders create read only the enclosing
      // AppComponent.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(PaymentActivity.class, AppComponent.paymentActivityInjectorOf(AppComponent.this)).put(HomePageActivity.class, AppComponent.homeInjectorOf(AppComponent.this)).put(SplashScreen.class, AppComponent.splashInjectorOf(AppComponent.this)).put(SettingsActivity.class, AppComponent.settingsInjectorOf(AppComponent.this)).put(PaymentChooseFragment.class, (Provider) paymentFragmentInjectorProvider).put(PaymentHandlerFragment.class, (Provider) paymentServiceInjectorProvider)
          // The sign-in fragments that checkout shows (deep link, free checkout) are injected as on the splash screen.
          .put(SignInMobileFragment.class, (Provider) new SplashScreenSubcomponent(null).signInMobileFragmentInjectorProvider).put(LoginFragment.class, (Provider) new SplashScreenSubcomponent(null).loginFragmentInjectorProvider).build();
    }

    /**
     * Rejects a null fragment, then returns a new PaymentChooseFragment subcomponent.
     */
    public final class PaymentChooseFragmentSubcomponentBuilder implements PaymentChooseFragmentComponent.Builder {
      @Override
      public PaymentChooseFragmentComponent create(PaymentChooseFragment fragment) {
        Preconditions.checkNotNull(fragment);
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
       * Sets the ViewModelFactory and the shared DateFormatter.
       */
      public final PaymentChooseFragment injectPaymentChooseFragment(PaymentChooseFragment instance) {
        PaymentChooseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        PaymentChooseFragment_MembersInjector.injectDateFormatter(instance, (DateFormatter) utilsProviderOf(AppComponent.this).get());
        return instance;
      }
    }

    /**
     * Rejects a null fragment, then returns a new PaymentHandlerFragment subcomponent.
     */
    public final class PaymentHandlerFragmentSubcomponentBuilder implements PaymentHandlerFragmentComponent.Builder {
      @Override
      public PaymentHandlerFragmentComponent create(PaymentHandlerFragment fragment) {
        Preconditions.checkNotNull(fragment);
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

      /**
       * Sets only the shared ViewModelFactory.
       */
      public final PaymentHandlerFragment injectPaymentHandlerFragment(PaymentHandlerFragment instance) {
        PaymentHandlerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) dispatchingProviderOf(AppComponent.this).get());
        return instance;
      }
    }
  }
}
