/*
 * Binds the Column annotation to AnnotationMapper: each annotated field maps to a column of the
 * same name, and isIgnored reports the annotation's indexed flag.
 */
package com.pelvera.database;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import com.pelvera.report.AnnotationMapper;

public final class ColumnMapper extends AnnotationMapper
{
	@Override
	public final Class<Column> getAnnotationClass()
	{
		return Column.class;
	}

	@Override
	public final String getColumnName(Annotation annotation, Field field)
	{
		return field.getName();
	}

	@Override
	public final boolean isIgnored(Annotation annotation)
	{
		return ((Column) annotation).indexed();
	}
}
