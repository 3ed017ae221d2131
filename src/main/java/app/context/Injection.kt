package app.context

import dagger.internal.Preconditions

/** A value a component handed out must not be null. */
fun ensureInjected(value: Any?) {
    Preconditions.checkNotNullFromComponent(value)
}

/** A value a provider made must not be null. */
fun ensureProvided(value: Any?) {
    Preconditions.checkNotNullFromProvides(value)
}
