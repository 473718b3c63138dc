/*
 * writeToParcel writes the Gson JSON of the runtime object, and the CREATOR from creator(type)
 * parses it back with that type. Each subclass must therefore declare CREATOR =
 * creator(ItsOwnClass.class), and only what Gson serializes survives a round trip.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** A model parcelled as its Gson JSON, so that it travels in an Intent's extras. */
public abstract class JsonParcelable implements Parcelable {

    @Override
    public int describeContents() {
        // 0, because only a string is written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes the runtime subclass, so all of the subclass's fields are written.
        dest.writeString(new Gson().toJson(this));
    }

    /** The CREATOR of a model class: reads the JSON back. */
    static <T> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                // The string must be the JSON written above, read with the same class.
                return new Gson().fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance builds a real array of the model type, since Java cannot
                // create a generic T[] directly.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
