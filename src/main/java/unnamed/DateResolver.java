package unnamed;

import java.util.Set;

/**
 * Implementations map a string id to a joda DateTimeZone and expose their names.
 */
public interface DateResolver {
    org.joda.time.DateTimeZone parseDate(String id);

    Set<String> getNames();
}
