package reactions

import quicklinks.QuickLinksView

/** The quick links strip as its theme listener (lambdas.InputItemBinding kind 20) names it. */
typealias ReactionController = QuickLinksView

/** A selected theme restyles the strip. */
fun ReactionController.update() = applyTheme()
