/*
 * Binds AnnotationMapper to DbColumn. Every annotated field is kept, and its column is the
 * annotation's name or, when that is empty, the field name.
 */
package com.pelvera.report;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class ReportAnnotationMapper extends AnnotationMapper {

	@Override
	public final String getColumnName(Annotation anno, Field field) {
		DbColumn column = (DbColumn) anno;
		String name = column.name();
		// For example, a bare @DbColumn on createTime maps to "createTime", while name = "ts" maps
		// to "ts".
		return TextUtils.isEmpty(name) ? field.getName() : name;
	}

	@Override
	public final boolean isIgnored(Annotation anno) {
		return false;
	}

	@Override
	public final Class<DbColumn> getAnnotationClass() {
		return DbColumn.class;
	}
}
