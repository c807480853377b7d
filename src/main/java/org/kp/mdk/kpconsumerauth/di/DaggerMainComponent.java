/*
 * Builds the authentication library's object graph from a CoreModule: a builder supplies or
 * defaults the module, and the component turns the module's factory methods into providers for
 * controllers, repositories, helpers and security objects. Providers wrapped in DoubleCheck create
 * their object on the first get and return that same instance afterwards. All other providers and
 * accessors build a fresh object on each call. Two components never share cached instances,
 * because every component fills its own provider fields.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.analytics.core.KPAnalytics;
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController;
import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.repository.AEMRepository;
import org.kp.mdk.kpconsumerauth.repository.AccessStatusRepository;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;
import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.repository.V4ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator_Factory;
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.LibUtil;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory;
import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager;
import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager;
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil;
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil_Factory;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Only the static entry points and nested types are reachable, since the constructor is private.
 */
public final class DaggerMainComponent {

  private DaggerMainComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so the component gets a CoreModule made with its no-argument
   * constructor.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Stays null until coreModule(...) is called; build fills it in when still null.
     */
    private CoreModule coreModule;

    private Builder() {}

    /**
     * Calling build twice reuses the module stored by the first call but returns two components,
     * each with its own DoubleCheck caches.
     */
    public MainComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      return new MainComponentImpl(coreModule);
    }

    public Builder coreModule(CoreModule coreModule) {
      // checkNotNull throws NullPointerException here for a null module, instead of the failure
      // surfacing later during wiring.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }

  public static final class MainComponentImpl implements MainComponent {
    /**
     * Kept for accessors that call the module's factory methods directly rather than going through
     * a provider field.
     */
    private final CoreModule coreModule;

    private final MainComponentImpl mainComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize and never reassigned.
     */
    private Provider<Executor> provideExecutorProvider;

    private Provider<KaiserLogComponentProvider> providesLogComponentProvider;

    private Provider<KaiserDeviceLog> providesKaiserDeviceLogProvider;

    private Provider<SharedPreferences> provideSharedPreferenceProvider;

    private Provider<PreferenceController> providePreferenceControllerProvider;

    private Provider<SessionController> provideSessionControllerProvider;

    private Provider<RefreshTokenController> provideRefreshTokenControllerProvider;

    private Provider<FragmentHelper> provideFragmentHelperProvider;

    private Provider<AuditLogHelper> provideAuditLogHelperProvider;

    private Provider<Context> provideContextProvider;

    private Provider<EnvironmentConfig> provideEnvConfigProvider;

    private Provider<ClientInfo> provideClientInfoProvider;

    private Provider<KPAnalytics.Companion> provideKPAnalyticsProvider;

    private Provider<LibUtil> provideLibUtilProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<KeyStoreFactory> provideKeyStoreFactoryProvider;

    private Provider<KpTrustManager> provideKpTrustManagerProvider;

    private Provider<KpFullTrustManager> provideKpFullTrustManagerProvider;

    private Provider<SecurityUtil> securityUtilProvider;

    private Provider<KPRequestDecorator> kPRequestDecoratorProvider;

    private Provider<AccessStatusRepository> provideAccessStatusRepositoryProvider;

    /**
     * The module is stored before initialize runs, so the direct-construction helpers below can
     * use it.
     */
    private MainComponentImpl(CoreModule coreModuleParam) {

      this.coreModule = coreModuleParam;
      initialize(coreModuleParam);
    }

    /**
     * Builds a new decorator around a new SecurityUtil on every call; the repository accessors use
     * this, so they never share the instance chain built from kPRequestDecoratorProvider.
     */
    private KPRequestDecorator kPRequestDecorator() {
      return new KPRequestDecorator(securityUtil());
    }

    private SecurityUtil securityUtil() {
      // Calls the module's key store factory and both trust manager factory methods each time, in
      // the order SecurityUtil's constructor takes them.
      return new SecurityUtil(
          CoreModule_ProvideKeyStoreFactoryFactory.provideKeyStoreFactory(coreModule),
          CoreModule_ProvideKpTrustManagerFactory.provideKpTrustManager(coreModule),
          CoreModule_ProvideKpFullTrustManagerFactory.provideKpFullTrustManager(coreModule));
    }

    /**
     * Order matters: a provider handed to another factory's create must already be assigned, or
     * the dependent factory captures null; for example providesLogComponentProvider precedes
     * providesKaiserDeviceLogProvider, and the security chain precedes the access status
     * repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam) {
      // Cached so getSharedPreference and the PreferenceController receive one SharedPreferences
      // instance.
      this.provideSharedPreferenceProvider =
          DoubleCheck.provider(
              CoreModule_ProvideSharedPreferenceFactory.create(coreModuleParam));
      this.providesLogComponentProvider =
          CoreModule_ProvidesLogComponentProviderFactory.create(coreModuleParam);
      // Not cached, so each get asks the log component provider again and then the module for a
      // device log.
      this.providesKaiserDeviceLogProvider =
          CoreModule_ProvidesKaiserDeviceLogFactory.create(
              coreModuleParam, providesLogComponentProvider);
      // The controller factory receives providers, not values; because the result is cached, those
      // dependencies are resolved only once, at the first get.
      this.providePreferenceControllerProvider =
          DoubleCheck.provider(
              CoreModule_ProvidePreferenceControllerFactory.create(
                  coreModuleParam, provideSharedPreferenceProvider, providesKaiserDeviceLogProvider));
      this.provideSessionControllerProvider =
          DoubleCheck.provider(CoreModule_ProvideSessionControllerFactory.create(coreModuleParam));
      this.provideRefreshTokenControllerProvider =
          DoubleCheck.provider(
              CoreModule_ProvideRefreshTokenControllerFactory.create(
                  coreModuleParam, providesKaiserDeviceLogProvider));
      this.provideFragmentHelperProvider =
          DoubleCheck.provider(CoreModule_ProvideFragmentHelperFactory.create(coreModuleParam));
      this.provideAuditLogHelperProvider =
          DoubleCheck.provider(CoreModule_ProvideAuditLogHelperFactory.create(coreModuleParam));
      // Context, environment config and client info are not cached; each get calls the module
      // again.
      this.provideContextProvider = CoreModule_ProvideContextFactory.create(coreModuleParam);
      this.provideEnvConfigProvider = CoreModule_ProvideEnvConfigFactory.create(coreModuleParam);
      this.provideClientInfoProvider =
          CoreModule_ProvideClientInfoFactory.create(coreModuleParam);
      // KPAnalytics is cached, so its context, environment config and client info are read only
      // when it is first requested.
      this.provideKPAnalyticsProvider =
          DoubleCheck.provider(
              CoreModule_ProvideKPAnalyticsFactory.create(
                  coreModuleParam,
                  provideContextProvider,
                  provideEnvConfigProvider,
                  provideClientInfoProvider));
      this.provideExecutorProvider =
          DoubleCheck.provider(CoreModule_ProvideExecutorFactory.create(coreModuleParam));
      this.provideLibUtilProvider =
          DoubleCheck.provider(CoreModule_ProvideLibUtilFactory.create(coreModuleParam));
      this.provideNetworkUtilsProvider =
          CoreModule_ProvideNetworkUtilsFactory.create(coreModuleParam);
      this.provideKeyStoreFactoryProvider =
          CoreModule_ProvideKeyStoreFactoryFactory.create(coreModuleParam);
      this.provideKpTrustManagerProvider =
          CoreModule_ProvideKpTrustManagerFactory.create(coreModuleParam);
      this.provideKpFullTrustManagerProvider =
          CoreModule_ProvideKpFullTrustManagerFactory.create(coreModuleParam);
      // Each get on this provider builds a SecurityUtil from fresh get calls on the three unscoped
      // security providers.
      this.securityUtilProvider =
          SecurityUtil_Factory.create(
              provideKeyStoreFactoryProvider,
              provideKpTrustManagerProvider,
              provideKpFullTrustManagerProvider);
      this.kPRequestDecoratorProvider = KPRequestDecorator_Factory.create(securityUtilProvider);
      // Cached, so the security and decorator chain feeding it runs once per component, on the
      // first request.
      this.provideAccessStatusRepositoryProvider =
          DoubleCheck.provider(
              CoreModule_ProvideAccessStatusRepositoryFactory.create(
                  coreModuleParam,
                  provideContextProvider,
                  provideEnvConfigProvider,
                  provideNetworkUtilsProvider,
                  kPRequestDecoratorProvider));
    }

    @Override
    public Executor getExecutor() {
      // Returns the same Executor on every call; getAuthenticationInstructionController passes
      // that shared instance too.
      return provideExecutorProvider.get();
    }

    @Override
    public KaiserDeviceLog getKaiserDeviceLog() {
      // Bypasses providesKaiserDeviceLogProvider and asks the module for a log component and
      // device log on every call.
      return coreModule.providesKaiserDeviceLog(
          CoreModule_ProvidesLogComponentProviderFactory.providesLogComponentProvider(coreModule));
    }

    @Override
    public SharedPreferences getSharedPreference() {
      return provideSharedPreferenceProvider.get();
    }

    @Override
    public PreferenceController getPreferenceController() {
      return providePreferenceControllerProvider.get();
    }

    @Override
    public SessionController getSessionController() {
      return provideSessionControllerProvider.get();
    }

    @Override
    public RefreshTokenController getRefreshTokenController() {
      return provideRefreshTokenControllerProvider.get();
    }

    @Override
    public AuthenticationInstructionController getAuthenticationInstructionController() {
      // A new controller per call, each with its own AuthRepository, error builder and device log,
      // but all sharing the one cached Executor.
      return new AuthenticationInstructionController(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          getAuthRepository(),
          getNativeAuthErrorBuilder(),
          provideExecutorProvider.get(),
          CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule),
          getKaiserDeviceLog());
    }

    @Override
    public FragmentHelper getFragmentHelper() {
      return provideFragmentHelperProvider.get();
    }

    @Override
    public AuditLogHelper getAuditLogHelper() {
      return provideAuditLogHelperProvider.get();
    }

    @Override
    public AuditLogRepository getAuditLogRepository() {
      // Built through the module on every call, from a client info the module also creates at that
      // moment.
      return CoreModule_ProvideAuditLogRepositoryFactory.provideAuditLogRepository(
          coreModule, CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule));
    }

    @Override
    public KPAnalytics.Companion getKPAnalytics() {
      return provideKPAnalyticsProvider.get();
    }

    @Override
    public LibUtil getLibUtil() {
      return provideLibUtilProvider.get();
    }

    @Override
    public AccessStatusRepository getAccessStatusRepository() {
      // Always the component's single cached repository, unlike the other repository accessors,
      // which build a new one per call.
      return provideAccessStatusRepositoryProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      // Not cached; the module is asked for a NetworkUtils on every call.
      return CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule);
    }

    @Override
    public AuthRepository getAuthRepository() {
      // Each call yields a new repository with its own error builder and request decorator, so
      // repositories obtained separately share neither.
      return new AuthRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule),
          CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule),
          CoreModule_ProvideOauthClientInfoFactory.provideOauthClientInfo(coreModule),
          getNativeAuthErrorBuilder(),
          kPRequestDecorator(),
          CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule));
    }

    @Override
    public AEMRepository getAEMRepository() {
      // New per call; the request handler comes straight from the module, not from any provider
      // field.
      return new AEMRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          getNativeAuthErrorBuilder(),
          CoreModule_ProvideRequestHandlerFactory.provideRequestHandler(coreModule));
    }

    @Override
    public NativeAuthErrorBuilder getNativeAuthErrorBuilder() {
      // Depends only on the context, and is rebuilt on each call, including the calls made from
      // other accessors.
      return new NativeAuthErrorBuilder(CoreModule_ProvideContextFactory.provideContext(coreModule));
    }

    @Override
    public ForgotUserIdRepository getForgotUserIdRepository() {
      // Built like the auth repository, with a fresh decorator, error builder and device log, plus
      // the module's user-id error factory.
      return new ForgotUserIdRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule),
          CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule),
          kPRequestDecorator(),
          CoreModule_ProvideUserIdErrorFactoryFactory.provideUserIdErrorFactory(coreModule),
          getNativeAuthErrorBuilder(),
          getKaiserDeviceLog());
    }

    @Override
    public ChangePasswordRepository getChangePasswordRepository() {
      // Construction is left to the module's factory method, which receives a fresh decorator and
      // device log.
      return CoreModule_ProvideChangePasswordRepositoryFactory.provideChangePasswordRepository(
          coreModule, kPRequestDecorator(), getKaiserDeviceLog());
    }

    @Override
    public V4ForgotUserIdRepository getV4ForgotUserIDRepository() {
      // Takes the same inputs as getForgotUserIdRepository, but the module's factory method
      // performs the construction.
      return CoreModule_ProvideV4ForgotUserIdRepositoryFactory.provideV4ForgotUserIdRepository(
          coreModule,
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule),
          CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule),
          kPRequestDecorator(),
          CoreModule_ProvideUserIdErrorFactoryFactory.provideUserIdErrorFactory(coreModule),
          getNativeAuthErrorBuilder(),
          getKaiserDeviceLog());
    }
  }
}
