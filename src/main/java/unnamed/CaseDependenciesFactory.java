/*
 * Dagger Factory that assembles a CaseDependencies from fourteen providers. create and the
 * constructor only store the providers. Each get() calls every provider's get() and passes the
 * results by position to newInstance, which calls the CaseDependencies constructor. Nothing is
 * cached here, so each get() yields a new CaseDependencies and queries every provider again.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CaseDependenciesFactory implements Factory<CaseDependencies> {
  /**
   * firstStringProvider and secondStringProvider share the type Provider<d50<String>>, so the
   * compiler cannot catch them being swapped. Their order must match across the constructor,
   * create, get and newInstance.
   */
  public final Provider<d50<String>> firstStringProvider;

  public final Provider<d50<String>> secondStringProvider;

  public final Provider<bx> bxProvider;

  public final Provider<g00> g00Provider;

  public final Provider<i7> i7Provider;

  public final Provider<c6> c6Provider;

  public final Provider<xi2> xi2Provider;

  public final Provider<m81> m81Provider;

  public final Provider<ma2> ma2Provider;

  public final Provider<w92> w92Provider;

  public final Provider<sx2> sx2Provider;

  public final Provider<ls0> ls0Provider;

  public final Provider<wa0> wa0Provider;

  public final Provider<k0> k0Provider;

  /**
   * Stores each provider as given, without calling or checking it, so providers are resolved only
   * when get() runs.
   */
  public CaseDependenciesFactory(
      Provider<d50<String>> firstStringProvider,
      Provider<d50<String>> secondStringProvider,
      Provider<bx> bxProvider,
      Provider<g00> g00Provider,
      Provider<i7> i7Provider,
      Provider<c6> c6Provider,
      Provider<xi2> xi2Provider,
      Provider<m81> m81Provider,
      Provider<ma2> ma2Provider,
      Provider<w92> w92Provider,
      Provider<sx2> sx2Provider,
      Provider<ls0> ls0Provider,
      Provider<wa0> wa0Provider,
      Provider<k0> k0Provider) {
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.bxProvider = bxProvider;
    this.g00Provider = g00Provider;
    this.i7Provider = i7Provider;
    this.c6Provider = c6Provider;
    this.xi2Provider = xi2Provider;
    this.m81Provider = m81Provider;
    this.ma2Provider = ma2Provider;
    this.w92Provider = w92Provider;
    this.sx2Provider = sx2Provider;
    this.ls0Provider = ls0Provider;
    this.wa0Provider = wa0Provider;
    this.k0Provider = k0Provider;
  }

  @Override
  public CaseDependencies get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. A
    // provider that throws stops construction before any later provider is called.
    return newInstance(firstStringProvider.get(), secondStringProvider.get(), bxProvider.get(), g00Provider.get(), i7Provider.get(), c6Provider.get(), xi2Provider.get(), m81Provider.get(), ma2Provider.get(), w92Provider.get(), sx2Provider.get(), ls0Provider.get(), wa0Provider.get(), k0Provider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen providers in the same order.
   */
  public static CaseDependenciesFactory create(
      Provider<d50<String>> firstStringProvider,
      Provider<d50<String>> secondStringProvider,
      Provider<bx> bxProvider,
      Provider<g00> g00Provider,
      Provider<i7> i7Provider,
      Provider<c6> c6Provider,
      Provider<xi2> xi2Provider,
      Provider<m81> m81Provider,
      Provider<ma2> ma2Provider,
      Provider<w92> w92Provider,
      Provider<sx2> sx2Provider,
      Provider<ls0> ls0Provider,
      Provider<wa0> wa0Provider,
      Provider<k0> k0Provider) {
    return new CaseDependenciesFactory(firstStringProvider, secondStringProvider, bxProvider, g00Provider, i7Provider, c6Provider, xi2Provider, m81Provider, ma2Provider, w92Provider, sx2Provider, ls0Provider, wa0Provider, k0Provider);
  }

  /**
   * Builds from ready values without providers and passes them straight to the CaseDependencies
   * constructor in the same order. Adding a dependency means updating the field, constructor,
   * create, get and this method together.
   */
  public static CaseDependencies newInstance(
      d50<String> firstStringProvider,
      d50<String> secondStringProvider,
      bx voiceQualityProvider,
      g00 localRepositoryProvider,
      i7 imdbRepositoryProvider,
      c6 articleRepositoryProvider,
      xi2 subtitleRepositoryProvider,
      m81 spaceStateProvider,
      ma2 torrentProvider,
      w92 notificationRepositoryProvider,
      sx2 userManagerProvider,
      ls0 mailProvider,
      wa0 loggerProvider,
      k0 analyticsProvider) {
    return new CaseDependencies(firstStringProvider, secondStringProvider, voiceQualityProvider, localRepositoryProvider, imdbRepositoryProvider, articleRepositoryProvider, subtitleRepositoryProvider, spaceStateProvider, torrentProvider, notificationRepositoryProvider, userManagerProvider, mailProvider, loggerProvider, analyticsProvider);
  }
}
