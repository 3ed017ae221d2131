package providers

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** A provider whose value is made once, on the first get(), and then shared (dagger's DoubleCheck). */
class CachedProvider<T>(provider: Provider<T>) : Provider<T> by DoubleCheck.provider(provider)
