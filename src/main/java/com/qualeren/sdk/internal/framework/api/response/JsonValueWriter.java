/*
 * Writes one scalar value through the captured JsonWriter. Strings, Numbers and Booleans are
 * written as native JSON values, and anything else is written as the text from String.valueOf. An
 * IOException is rethrown as UncheckedIOException, since invoke cannot declare checked exceptions.
 */
package com.qualeren.sdk.internal.framework.api.response;

import com.squareup.moshi.JsonWriter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class JsonValueWriter extends Lambda implements Function1 {

    public final JsonWriter writer;

    public JsonValueWriter(JsonWriter writer) {
        super(1);
        this.writer = writer;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        boolean z = obj instanceof String;
        JsonWriter writer = this.writer;
        if (z) {
            writer.value((String) obj);
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
        } else if (obj instanceof Boolean) {
            Boolean bool = (Boolean) obj;
            JsonWriter impl = writer;
            if (bool == null) {
                impl.nullValue();
            } else {
                impl.value(bool);
            }
        } else {
            // A null argument is written as the string "null", and a list of 1 and 2 is written as
            // the string "[1, 2]", not as JSON null or a JSON array.
            writer.value(String.valueOf(obj));
        }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
