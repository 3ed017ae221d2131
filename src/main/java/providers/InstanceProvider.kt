package providers

/** javax.inject.Provider under the name the wallpaper screen uses. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
