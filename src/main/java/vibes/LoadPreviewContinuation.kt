/*
 * Fills the presenter's view model with preview items placed before an optional ad item, picking
 * GIF previews or a type search with no query.
 */
package vibes

import com.qualeren.sdk.MochaSdk

/**
 * 加载并设置 Vibe 预览内容的方法
 */

suspend fun loadPreview(model: VibesPresenter) {
    //加载当前条目
    val list = listOfNotNull(model.loadAd(null))
    val preview = if (!model.vibeType.isGif()) {
        MochaSdk.Vibes.searchVibes(model.vibeType, null)
    } else {
        MochaSdk.Gifs.getContentPreviewGifs()
    }
    //将预览数据放在当前列表的前面
    val items = model.toGifItems(list.size, preview) + list

    // With no view model, nothing is published, but the ad and the preview are still loaded.
    model.viewModel?.let { it.items.value = items }
}
