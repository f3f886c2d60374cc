/*
 * Declares the Room database's DAO accessors, one per table, each returning its own generic item
 * interface. A DAO can therefore be told apart by its return type as well as by its accessor name.
 */
package com.prirelia.core.data.local.dataSources.db.room

import androidx.room.RoomDatabase
import app.data.dao.IndexedItemLoader
import app.data.dao.IndexedItemSource
import app.data.dao.ItemCollector
import app.data.dao.ItemFlowHolder
import app.data.dao.ItemFlowSource
import app.data.dao.ItemGateway
import app.data.dao.ItemObserver
import app.data.dao.ItemReader
import app.data.dao.ItemRepository
import app.data.dao.ItemSource
import app.data.dao.ItemStore
import app.data.dao.ItemWriter
import app.data.dao.StickerEntryLoader

/** The diary database; AppDatabase_Impl is its (hand-supplied) Room implementation. */
abstract class AppDatabase : RoomDatabase() {
    /**
     * CyveNixRepositoryImpl's constructor takes ItemRepository, StickerEntryLoader,
     * ItemFlowHolder, ItemFlowSource, ItemObserver and ItemStore, which match entryDao,
     * stickerEntryDao, fontDao, backgroundDao, tagDao and stickerDataDao here.
     */
    abstract fun entryDao(): ItemRepository
    abstract fun audioInfoDao(): ItemSource
    abstract fun imageInfoDao(): IndexedItemLoader
    abstract fun contentDataDao(): IndexedItemSource
    abstract fun stickerEntryDao(): StickerEntryLoader
    abstract fun tagDao(): ItemObserver
    abstract fun backgroundDao(): ItemFlowSource
    abstract fun fontDao(): ItemFlowHolder
    abstract fun stickerDataDao(): ItemStore
    abstract fun stickerPackageDao(): ItemCollector
    abstract fun intruderDao(): ItemWriter
    abstract fun themeDao(): ItemReader
    abstract fun quoteDao(): ItemGateway
}
