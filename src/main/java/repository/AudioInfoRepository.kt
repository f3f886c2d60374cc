package repository

/** The store behind a data source (StoreProvider); the rate-us source has no members to give. */
interface AudioInfoRepository
