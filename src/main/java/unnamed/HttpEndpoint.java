/*
 * Method annotation kept at run time that records an HTTP method name, a path defaulting to the
 * empty string, and a hasBody flag defaulting to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HttpEndpoint {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
