package sectionviews

/** A section of the vibes panel's section list: the recent section or a topic. */
abstract class VibesSectionView

/** The recent section, shown as an icon. */
object CategoryHeader : VibesSectionView()

/** A topic (a GIF category): its title, and its id, the term it searches for. */
class TopicVibesSectionView(val id: String, val title: String?) : VibesSectionView()
