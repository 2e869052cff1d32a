package com.syratec.app.ui.auth

/** Social sign-in provider; [label] is its display name. */
enum class SocialProvider(val label: String) { GOOGLE("Google"), MICROSOFT("Microsoft") }
