// Stand-in for xUtils 2 (com.lidroid.xutils) @Finder: a field (entity or list) DbUtils fills with the rows whose targetColumn equals this row's valueColumn; not stored.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Finder {
	String valueColumn();

	String targetColumn();
}
