package com.jalbedor.garmeria.data.api.models.input;

/** The AI service's error body: {"error": {"message": ...}} (read with Moshi). */
public final class Error {
    public Body error;

    public static final class Body {
        public String message;
    }
}
