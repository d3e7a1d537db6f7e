/*
 * Shared Dagger factory: get builds a new MapViewModel on each call, as it needs no dependencies.
 */
package unnamed;

import dagger.internal.Factory;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
    public static final MapViewModel_Factory INSTANCE = new MapViewModel_Factory();

    @Override
    public MapViewModel get() {
        return new MapViewModel();
    }

    public static MapViewModel_Factory create() {
        return INSTANCE;
    }
}
