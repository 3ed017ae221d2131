/*
 * A private wrapper that searches vibes of one type, with an optional query.
 */
package vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

private suspend fun fetchVibes(
    vibeType: Vibe.Type,
    query: String?
) = MochaSdk.Vibes.searchVibes(vibeType, query)
