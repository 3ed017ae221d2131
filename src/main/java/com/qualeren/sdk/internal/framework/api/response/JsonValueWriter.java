package com.qualeren.sdk.internal.framework.api.response;

import jh.JsonWriter;
import jh.JsonWriterImpl;

import jj.Unit;

import vj.AdFailedListener;

import wj.LambdaBase;

/**
 * Writes one scalar as a JSON value: strings, numbers and booleans keep their JSON type, anything
 * else becomes its string form.
 */
public final class JsonValueWriter extends LambdaBase implements AdFailedListener {

    public final JsonWriter writer;

    public JsonValueWriter(JsonWriter writer) {
        super(1);
        this.writer = writer;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = obj instanceof String;
        JsonWriter writer = this.writer;
        if (z) {
            writer.value((String) obj);
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
        } else if (obj instanceof Boolean) {
            Boolean bool = (Boolean) obj;
            JsonWriterImpl impl = (JsonWriterImpl) writer;
            // A value that passed the instanceof Boolean check is never null, so this nullValue
            // branch is unreachable.
            if (bool == null) {
                impl.nullValue();
            } else {
                impl.value(bool);
            }
        } else {
            // null also ends up here and is written as the text "null", a JSON string rather than
            // a JSON null.
            writer.value(String.valueOf(obj));
        }
        return Unit.INSTANCE;
    }
}
