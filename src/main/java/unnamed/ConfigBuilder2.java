/*
 * Declares a chained builder that takes request and component modules and produces a
 * SignalsRequestFactory.
 */
package unnamed;

public interface ConfigBuilder2 extends ComponentBuilder2<SignalsRequestFactory> {
    ConfigBuilder2 withRequestModule(RequestModule requestModule);

    ConfigBuilder2 withComponentModule(ComponentModule componentModule);

    SignalsRequestFactory build();
}
