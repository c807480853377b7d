/*
 * Stand-in for an obfuscated field annotation of a JSON library (e.e.d.x.a), written from its
 * callers: it marks a model field as one that is read from and written to JSON.
 */
package e.e.d.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a {
}
