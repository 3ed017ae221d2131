package app.stickers.pack

/** A sticker pack as its screen shows it: name, id (kind) and the stickers' URLs. */
internal data class PackDetails(val title: String, val kind: String, val urls: List<String>)
