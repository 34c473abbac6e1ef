/*
 * Marks a field with an int id; runtime retention lets reflection read it.
 */
package com.calvotra.agent.adatper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    int id();
}
