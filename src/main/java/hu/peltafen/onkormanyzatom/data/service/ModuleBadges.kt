package hu.peltafen.onkormanyzatom.data.service

/**
 * Which module tiles show a badge for the signed-in user; type is the module name.
 */
data class ModuleBadges(val badgeVisibilities: List<BadgeVisibility>?) {
    data class BadgeVisibility(val type: String, val value: Boolean)
}
