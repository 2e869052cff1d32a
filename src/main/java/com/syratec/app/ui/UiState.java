package com.syratec.app.ui;

/** Marker interface for UI states. */
public interface UiState {}
