package com.android.tools;

/** A type token under the name some files use; TypeReference does the work. */
public abstract class TypeToken<T> extends TypeReference<T> {
}
