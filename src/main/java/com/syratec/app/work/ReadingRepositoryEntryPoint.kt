package com.syratec.app.work

import com.syratec.app.data.reading.ReadingRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Lets code outside the graph (WorkManager's workers) reach the app's singletons. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReadingRepositoryEntryPoint {
    fun readingRepository(): ReadingRepository
}
