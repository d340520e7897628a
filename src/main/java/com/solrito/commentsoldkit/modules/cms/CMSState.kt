/*
 * Tracks whether the content page has loaded, starting at false.
 */
package com.solrito.commentsoldkit.modules.cms

data class CMSState(val isPageLoaded: Boolean = false)
