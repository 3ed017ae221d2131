package vibes

import adapters.BaseSectionsAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewbinding.MochaVibesRecentSectionBinding
import viewbinding.MochaVibesSectionBinding
import ui.ContextUtils
import sectionviews.CategoryHeader
import sectionviews.TopicVibesSectionView
import sectionviews.VibesSectionView
import app.theme.ActiveItemStyles

/**
 * 中文说明：
 * VibesSectionsAdapter
 * --------------------
 * - 用于显示 Vibes 模块中的分类（Section）列表，
 *   包括“最近使用”以及普通的主题分类。
 * - 该 Adapter 继承自 BaseSectionsAdapter，负责处理不同类型的 ViewHolder、
 *   创建布局、绑定数据以及点击事件。
 * - 主要特点：
 *   1. 使用 DataBinding 生成 UI；
 *   2. 最近分类与普通分类使用不同布局；
 *   3. 点击事件通过 onSectionClick 回调向外传递。
 */
class VibesSectionsAdapter(
    styles: ActiveItemStyles,
    sections: List<VibesSectionView>,
    val onSectionClick: (VibesSectionView) -> Unit
) : BaseSectionsAdapter(
    styles,
    sections
) {

    /**
     * Any item that is neither a header nor a topic section throws, so the list must hold only
     * those two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据不同的 data 类型决定 viewType
        return when (items[position]) {
            is CategoryHeader -> 0       // “最近使用”分类
            is TopicVibesSectionView -> 1             // 普通主题分类
            else -> throw IllegalStateException()
        }
    }

    /**
     * The holder type decides how the item is bound, and it matches getItemViewType, which picked
     * the layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        // 普通主题分类
        if (holder is TopicSectionViewHolder) {
            holder.binding.apply {
                // 将当前数据绑定到布局模型中
                section = data as TopicVibesSectionView
                // 将 Section 对象挂到 root 的 tag 上，用于点击事件识别
                root.tag = data
            }
        } else if (holder is RecentSectionViewHolder) {
            holder.binding.apply {
                // “最近使用” 分类绑定
                section = data
                // 设置 tag 以支持点击逻辑
                root.tag = data
            }
        }
    }

    /**
     * Both holder kinds share the same colour list and background built here, and each holder gets
     * its own click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 获取 LayoutInflater（基于 parent 的 Context）
        val inflater = ContextUtils.layoutInflater(parent.context)
        // A fresh colour list and drawable are made per holder, so state changes such as pressed
        // do not leak between rows.
        val textColor = createTextColorList()
        val backgroundDrawable = createBackgroundDrawable()

        // 根据 viewType 决定布局类型
        return if (viewType == 0) {

            // 加载 “最近使用” 分类布局
            val binding = MochaVibesRecentSectionBinding.inflate(inflater, parent, false)
            // 设置点击事件监听
            binding.root.setOnClickListener(SectionClickListener(this, 0))
            // 设置背景 Drawable
            binding.root.background = backgroundDrawable
            // 设置图标颜色
            binding.icon.imageTintList = textColor
            // 返回 ViewHolder
            RecentSectionViewHolder(binding)


        } else {
            // 加载普通分类的布局
            val binding = MochaVibesSectionBinding.inflate(inflater, parent, false)
            // 设置点击事件监听
            binding.root.setOnClickListener(SectionClickListener(this, 1))
            // 设置背景 Drawable
            binding.root.background = backgroundDrawable
            // 设置文本颜色
            binding.title.setTextColor(textColor)
            // 返回 ViewHolder
            TopicSectionViewHolder(binding)
        }
    }
}
