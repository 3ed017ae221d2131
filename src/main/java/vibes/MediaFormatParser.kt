package vibes

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import org.json.JSONObject

/**
 * 从自定义格式广告中提取媒体格式信息。
 *
 * @param ad 自定义格式广告对象，其 "media_formats" 文本需要为 JSON 格式，结构如下：
 * {
 *   "media_formats": {
 *     "<key>": {
 *       "dims": [宽, 高],
 *       "url": "..."
 *     }
 *   }
 * }
 *
 * @param key 媒体格式键值
 *
 * @return 返回 AdSize 对象，包含宽高、图片 URL 以及广告 ID。
 *         若解析失败则返回 null。
 *
 * 该方法会：
 * - 读取 JSON 字符串
 * - 提取宽高和 URL
 * - 读取广告 ID
 * - 安全捕获异常（返回 null）
 */
fun parseMediaFormat(ad: NativeCustomFormatAd, key: String): AdSize? = kotlin.runCatching {
    // 读取 JSON 字段
    val adDetails = ad.getText("media_formats") as String

    // Any missing key, wrong type or bad JSON throws, and runCatching turns that into a null
    // result.
    val adImage = JSONObject(adDetails)
        .getJSONObject("media_formats")
        .getJSONObject(key)

    // 提取宽高
    val adImageWidth = adImage.getJSONArray("dims").getInt(0)
    // Dims is read as [width, height]; a list with fewer than two entries makes the whole parse
    // return null.
    val adImageHeight = adImage.getJSONArray("dims").getInt(1)

    // 提取图片 URL
    val adImageUrl = adImage.getString("url")

    // 广告 ID
    val adId = ad.getText("id").toString()

    // 构建并返回 AdSize 实例
    AdSize(
        width = adImageWidth,
        height = adImageHeight,
        imageUrl = adImageUrl,
        adId = adId
    )
}.getOrNull() // 解析失败时返回 null
