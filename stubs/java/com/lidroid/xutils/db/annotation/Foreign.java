// Stand-in for xUtils 2 (com.lidroid.xutils) @Foreign: a field holding another entity; the column stores that entity's "foreign" column value.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Foreign {
	String column() default "";

	String foreign();
}
