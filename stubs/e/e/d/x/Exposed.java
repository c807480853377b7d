/*
 * Stand-in for a field annotation of an obfuscated JSON library (e.e.d.x), under the name that the
 * ttg models give it, written from its callers: it marks a model field as one that is read from and
 * written to JSON (the same mark as e.e.d.x.a).
 */
package e.e.d.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Exposed {
}
