package vibes

import androidx.recyclerview.widget.RecyclerView
import viewbinding.MochaVibesRecentSectionBinding
import viewbinding.MochaVibesSectionBinding

/** The recent section's row (VibesSectionsAdapter). */
class RecentSectionViewHolder(val binding: MochaVibesRecentSectionBinding) : RecyclerView.ViewHolder(binding.root)

/** A topic section's row (VibesSectionsAdapter). */
class TopicSectionViewHolder(val binding: MochaVibesSectionBinding) : RecyclerView.ViewHolder(binding.root)
