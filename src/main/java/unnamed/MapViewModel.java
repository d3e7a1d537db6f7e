package unnamed;

/**
 * Registered in the component's view-model map; holds no state of its own.
 */
public class MapViewModel extends BaseViewModel {
}
