// Stand-in for the JSON library's type token that the app calls by its shrunk name: a subclass
// fixes T, and b() gives it to Gson.
package com.google.b.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    protected a() {
    }

    /** The Type of T. */
    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
