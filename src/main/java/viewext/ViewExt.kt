package viewext

import com.squareup.moshi.Moshi
import javax.inject.Provider

/** The AI text graph's JSON adapters (Moshi): the repository reads the service's error bodies with it. */
@JvmField
val defaultProvider: Provider<Moshi> = Provider { Moshi.Builder().build() }
