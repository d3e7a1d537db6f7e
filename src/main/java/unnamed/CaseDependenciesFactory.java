package unnamed;

/**
 * On every get(), this draws one value from each of the fourteen providers and passes them, in
 * order, to CaseDependencies.
 */
public final class CaseDependenciesFactory implements ep0<CaseDependencies> {
  public final c82<d50<String>> firstStringProvider;

  public final c82<d50<String>> secondStringProvider;

  public final c82<bx> bxProvider;

  public final c82<g00> g00Provider;

  public final c82<i7> i7Provider;

  public final c82<c6> c6Provider;

  public final c82<xi2> xi2Provider;

  public final c82<m81> m81Provider;

  public final c82<ma2> ma2Provider;

  public final c82<w92> w92Provider;

  public final c82<sx2> sx2Provider;

  public final c82<ls0> ls0Provider;

  public final c82<wa0> wa0Provider;

  public final c82<k0> k0Provider;

  /**
   * Arguments are matched by position. The two d50<String> providers share a type, so swapping
   * them still compiles and silently exchanges the values.
   */
  public CaseDependenciesFactory(
      c82<d50<String>> firstStringProvider,
      c82<d50<String>> secondStringProvider,
      c82<bx> bxProvider,
      c82<g00> g00Provider,
      c82<i7> i7Provider,
      c82<c6> c6Provider,
      c82<xi2> xi2Provider,
      c82<m81> m81Provider,
      c82<ma2> ma2Provider,
      c82<w92> w92Provider,
      c82<sx2> sx2Provider,
      c82<ls0> ls0Provider,
      c82<wa0> wa0Provider,
      c82<k0> k0Provider) {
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

  /**
   * Each get() calls every provider again, in field declaration order.
   */
  @Override
  public CaseDependencies get() {
    return newInstance(firstStringProvider.get(), secondStringProvider.get(), bxProvider.get(), g00Provider.get(), i7Provider.get(), c6Provider.get(), xi2Provider.get(), m81Provider.get(), ma2Provider.get(), w92Provider.get(), sx2Provider.get(), ls0Provider.get(), wa0Provider.get(), k0Provider.get());
  }

  public static CaseDependenciesFactory create(
      c82<d50<String>> firstStringProvider,
      c82<d50<String>> secondStringProvider,
      c82<bx> bxProvider,
      c82<g00> g00Provider,
      c82<i7> i7Provider,
      c82<c6> c6Provider,
      c82<xi2> xi2Provider,
      c82<m81> m81Provider,
      c82<ma2> ma2Provider,
      c82<w92> w92Provider,
      c82<sx2> sx2Provider,
      c82<ls0> ls0Provider,
      c82<wa0> wa0Provider,
      c82<k0> k0Provider) {
    return new CaseDependenciesFactory(firstStringProvider, secondStringProvider, bxProvider, g00Provider, i7Provider, c6Provider, xi2Provider, m81Provider, ma2Provider, w92Provider, sx2Provider, ls0Provider, wa0Provider, k0Provider);
  }

  /**
   * Parameter names here do not follow the types they take. Go by position.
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
