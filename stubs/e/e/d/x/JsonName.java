/*
 * Stand-in for a field annotation of an obfuscated JSON library (e.e.d.x), under the name that the
 * ttg models give it, written from its callers: the JSON key of a field.
 */
package e.e.d.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonName {
    /** The JSON key. */
    String value();
}
