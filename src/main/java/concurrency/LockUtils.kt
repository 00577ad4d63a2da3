/*
 * Inline helpers that run a block while holding a lock and release it in finally, so the lock is
 * freed even when the block throws.
 */
package concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val readLock = readLock()
    readLock.lock()
    return try {
        action()
    } finally {
        readLock.unlock()
    }
}

inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

/**
 * A thread holding read locks cannot also take the write lock, so its read holds are dropped first
 * unless it already owns the write lock, and are retaken before the write lock is released. For
 * example, two read holds mean unlock twice, write, then relock twice. Other writers may run in
 * that gap.
 */
inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val (readLock, writeLock) = readLock() to writeLock()
    val holdCount = if (writeHoldCount == 0) readHoldCount else 0
    for (i in 0 until holdCount) readLock.unlock()
    writeLock.lock()
    return try {
        action()
    } finally {
        for (i in 0 until holdCount)
            readLock.lock()
        writeLock.unlock()
    }
}
