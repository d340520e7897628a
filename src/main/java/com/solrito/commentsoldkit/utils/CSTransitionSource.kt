package com.solrito.commentsoldkit.utils

/**
 * Where a screen was opened from.
 */
enum class CSTransitionSource {
    CMS_PAGE,
    SHOP,
    HOME,
    APP_LINK
}
