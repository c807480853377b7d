/*
 * Stand-in for an obfuscated field annotation of a JSON library (e.e.d.x.c_2), written from its
 * callers: it names the JSON key that a model field is bound to.
 */
package e.e.d.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    /** The JSON key. */
    String value();
}
