/*
 * Marks a field for ReportAnnotationMapper, kept at runtime so reflection can find it.
 */
package com.pelvera.report;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)  
@Retention(RetentionPolicy.RUNTIME)  
public @interface DbColumn {
    public abstract String name() default "";  

}
