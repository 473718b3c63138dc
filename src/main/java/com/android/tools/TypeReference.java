package com.android.tools;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the generic type given by a subclass, for the JSON parser. */
public abstract class TypeReference<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
