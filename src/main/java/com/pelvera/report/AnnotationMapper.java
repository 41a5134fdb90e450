/*
 * Copies values between an object's annotated fields and storage by reflection, with subclasses
 * naming the annotation type, deciding which annotations are skipped and deriving each column
 * name. fillFromCursor reads columns of the cursor's current row into int, Integer, long, Long,
 * short, Short and String fields. serialize writes those types plus double and Double into a
 * MappedValues, which holds a JSONObject and a ContentValues under the same keys. Only fields
 * declared on the object's own class are visited, not inherited ones.
 */
package com.pelvera.report;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps annotated fields to JSON, ContentValues and back from a Cursor.
 * 
 * @param <T>
 */
public abstract class AnnotationMapper<T extends Annotation> {

	public abstract Class<T> getAnnotationClass();

	/**
	 * 是否忽略
	 */
	public abstract boolean isIgnored(T anno);

	/**
	 * 转化为数据库中的名称
	 */
	public abstract String getColumnName(T anno, Field field);

	/**
	 * The caller must already have moved the cursor to a row. isIgnored is not consulted here, so
	 * every annotated field of a handled type is filled.
	 */
	public final void fillFromCursor(Cursor cursor, Object obj) {

		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			Class<T> annoClass = getAnnotationClass();
			// Lets private fields be read and written.
			field.setAccessible(true);
			final Class<?> fieldType = field.getType();
			T anno = field.getAnnotation(annoClass);
			if (anno != null) {
				try {
					String name = getColumnName(anno, field);
					// Primitive and boxed types share a branch, and fields of any other type are
					// left untouched.
					if (fieldType == int.class || fieldType == Integer.class) {
						// Any exception from the column lookup, the cursor read or the set is
						// caught below and logged, and the loop goes on with the next field.
						field.set(obj, cursor.getInt(cursor.getColumnIndex(name)));
					} else if (fieldType == String.class) {
						field.set(obj, cursor.getString(cursor.getColumnIndex(name)));
					} else if (fieldType == long.class || fieldType == Long.class) {
						field.set(obj, cursor.getLong(cursor.getColumnIndex(name)));
					} else if (fieldType == short.class || fieldType == Short.class) {
						field.set(obj, cursor.getShort(cursor.getColumnIndex(name)));
					}
				} catch (Exception e) {
					Log.e("AnnotationParse", e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * A null object yields an empty MappedValues rather than null, so callers can read json and
	 * values without a check.
	 */
	public final MappedValues serialize(Object obj) {

		final MappedValues values = new MappedValues(this, new JSONObject(), new ContentValues());
		if (obj == null) {
			return values;
		}

		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			Class<T> annoClass = getAnnotationClass();
			field.setAccessible(true);
			final Class<?> fieldType = field.getType();
			T anno = field.getAnnotation(annoClass);
			// Fields whose annotation isIgnored accepts are left out of both containers.
			if (anno != null && !isIgnored(anno)) {
				// A failure on one field drops only that field, and serialization continues with
				// the rest.
				try {
					String name = getColumnName(anno, field);
					if (fieldType == String.class) {
						String value = (String) field.get(obj);

						try {
							if (values.json != null)
								values.json.put(name, value);
						} catch (JSONException e) {
						}

						if (values.values != null)
							values.values.put(name, value);

					} else if (fieldType == int.class) {
						// The int is widened to long, so int and Integer fields are stored as long
						// values in both containers.
						values.putLong(name, field.getInt(obj));
					} else if (fieldType == Integer.class) {
						// A null boxed value is skipped, so its key is absent rather than written
						// as null.
						Integer value = (Integer) field.get(obj);
						if (value != null) {
							values.putLong(name, value);
						}
					} else if (fieldType == long.class) {
						values.putLong(name, field.getLong(obj));
					} else if (fieldType == Long.class) {
						Long value = (Long) field.get(obj);
						if (value != null) {
							values.putLong(name, value);
						}
					} else if (fieldType == double.class) {
						values.putDouble(name, field.getDouble(obj));
					} else if (fieldType == Double.class) {
						Double value = (Double) field.get(obj);
						if (value != null) {
							values.putDouble(name, value);
						}

					} else if (fieldType == short.class) {
						values.putShort(name, field.getShort(obj));

					} else if (fieldType == Short.class) {
						Short value = (Short) field.get(obj);
						if (value != null) {
							values.putShort(name, value);
						}
					}
				} catch (Exception e) {
				}

			}

		}

		return values;

	}

}
