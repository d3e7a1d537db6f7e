package unnamed;

import java.util.Set;

/**
 * Implementations map a string id to a joda a_2 and expose their names.
 */
public interface DateResolver {
    org.joda.time.a_2 parseDate(String id);

    Set<String> getNames();
}
