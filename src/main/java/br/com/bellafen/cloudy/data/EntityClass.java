/*
 * Marks a type with an SDBEntity subclass, kept at runtime so reflection can read it.
 */
package br.com.bellafen.cloudy.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface EntityClass {
	Class<? extends SDBEntity> value();
}
