/*
 * Home-page view model that keeps the repository and date formatter it is built with in public
 * final fields; HomeViewModel_Factory constructs it from providers.
 */
package unnamed;

import com.zensatra.upskill.repository.AppRepository;
import com.zensatra.upskill.utils.DateFormatter;

/**
 * View model of the home page (activity_home_page's model variable).
 */
public class HomeViewModel extends BaseViewModel {
    public final AppRepository repository;
    public final DateFormatter dateFormatter;

    public HomeViewModel(AppRepository repository, DateFormatter dateFormatter) {
        this.repository = repository;
        this.dateFormatter = dateFormatter;
    }
}
