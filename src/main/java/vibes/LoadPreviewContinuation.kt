package vibes

import com.qualeren.sdk.MochaSdk

/**
 * 加载并设置 Vibe 预览内容的方法
 */

suspend fun loadPreview(model: VibesModel) {
    //加载当前条目
    val list = listOfNotNull(model.loadItems(null))
    val preview = if (!model.type.isGif) {
        MochaSdk.Vibes().searchVibes(model.type, null)
    } else {
        MochaSdk.Gifs().getContentPreviewGifs()
    }
    //将预览数据放在当前列表的前面
    val items = model.buildPreviewItems(list.size, preview) + list

    // With no view model attached, the built items are discarded.
    model.viewModel?.let { it.items.value = items }
}
