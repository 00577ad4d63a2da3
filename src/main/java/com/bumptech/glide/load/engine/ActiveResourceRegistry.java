/*
 * Tracks in-use resources by key through weak references and, when one is deactivated or garbage
 * collected, can hand its underlying resource to the resource listener. Entries are added by
 * activate and removed by deactivate, by get or by a loop on the executor that blocks on the
 * reference queue. The listener must be set before any cleanup runs, because cleanup locks on it
 * first and then on this registry.
 */
package com.bumptech.glide.load.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import cache.Key;
import data.Resource;
import util.Checks;
import util.ExecutorUtils;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResourceRegistry {
  @VisibleForTesting
  public final Map<Key, ResourceWeakReference> activeResources = new HashMap<>();
  public final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue<>();
  public final Executor executor;
  public final boolean isCacheEnabled;

  public EngineResource.ResourceListener resourceListener;

  @Nullable // onlyForTesting
  public volatile ResourceReleaseListener releaseListener;

  public volatile boolean isShutdown;

  public ActiveResourceRegistry(boolean isCacheEnabled) {
    // A single-thread executor suits this because the queue loop blocks its thread for the
    // registry's lifetime.
    this(isCacheEnabled, Executors.newSingleThreadExecutor(new ResourceThreadFactory()));
  }

  @VisibleForTesting
  public ActiveResourceRegistry(final boolean isActiveResourceRetentionAllowed, Executor monitorExecutor) {
    this.isCacheEnabled = isActiveResourceRetentionAllowed;
    this.executor = monitorExecutor;

    // The loop starts at construction and runs until shutdown sets isShutdown.
    monitorExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            cleanReferenceQueue();
          }
        });
  }

  public synchronized void activate(Key key, EngineResource<?> resource) {
    ResourceWeakReference toPut =
        new ResourceWeakReference(key, resource, referenceQueue, isCacheEnabled);

    // Releasing a replaced entry clears it, so it is never enqueued, and its resource is never
    // handed to the listener.
    ResourceWeakReference removed = activeResources.put(key, toPut);
    if (removed != null) {
      removed.releaseReference();
    }
  }

  public synchronized void deactivate(Key key) {
    ResourceWeakReference removed = activeResources.remove(key);
    if (removed != null) {
      removed.releaseReference();
    }
  }

  @Nullable
  public synchronized EngineResource<?> get(Key key) {
    ResourceWeakReference activeRef = activeResources.get(key);
    if (activeRef == null) {
      return null;
    }

    // The referent was collected but the queue loop has not drained it yet, so the entry is
    // cleaned up here.
    EngineResource<?> active = activeRef.get();
    if (active == null) {
      cleanupActiveReference(activeRef);
    }

    return active;
  }

  public void setResourceListener(EngineResource.ResourceListener listener) {
    // Locks the listener and then this registry, the same order as cleanupActiveReference, so the
    // two cannot deadlock.
    synchronized (listener) {
      synchronized (this) {
        this.resourceListener = listener;
      }
    }
  }

  public void cleanReferenceQueue() {
    while (!isShutdown) {
      try {
        // remove() blocks until a collected reference is enqueued.
        ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
        cleanupActiveReference(ref);

        // This section for testing only.
        @Nullable ResourceReleaseListener current = releaseListener;
        if (current != null) {
          current.onReleased();
        }
        // End for testing only.
      } catch (InterruptedException e) {
        // Restores the interrupt flag, and the loop keeps going until isShutdown is set.
        Thread.currentThread().interrupt();
      }
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes", "WeakerAccess"})
  public void cleanupActiveReference(@NonNull ResourceWeakReference ref) {
    synchronized (resourceListener) {
      synchronized (this) {
        activeResources.remove(ref.key);

        // Nothing is handed on when the referent was not cacheable or when releaseReference
        // already dropped the resource.
        if (!ref.isCacheable || ref.resource == null) {
          return;
        }
        // Wraps the strongly held resource in a new EngineResource so it outlives the collected
        // wrapper.
        EngineResource<?> newResource = new EngineResource<>(ref.resource, true, false);
        newResource.setResourceListener(ref.key, resourceListener);
        resourceListener.onResourceReleased(ref.key, newResource);
      }
    }
  }

  @VisibleForTesting
  public void shutdown() {
    // The loop reads this flag only after its blocking remove returns.
    isShutdown = true;
    if (executor instanceof ExecutorService) {
      ExecutorUtils.shutdownAndAwait((ExecutorService) executor);
    }
  }

  @VisibleForTesting
  public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
    @SuppressWarnings("WeakerAccess")
    public final Key key;

    @SuppressWarnings("WeakerAccess")
    public final boolean isCacheable;

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public Resource<?> resource;

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public ResourceWeakReference(
        @NonNull Key key,
        @NonNull EngineResource<?> referent,
        @NonNull ReferenceQueue<? super EngineResource<?>> queue,
        boolean isCacheable) {
      super(referent, queue);
      this.key = Checks.checkNotNull(key);
      // A strong reference is kept only when both the referent and the registry allow caching. For
      // example, a cacheable referent in a registry built with false keeps null, so cleanup
      // returns early.
      this.resource = referent.isCacheable() && isCacheable ? Checks.checkNotNull(referent.getResource()) : null;
      this.isCacheable = referent.isCacheable();
    }

    public void releaseReference() {
      // Dropping the resource and clearing the referent keeps this reference from being enqueued
      // or reused by cleanup.
      resource = null;
      clear();
    }
  }

  @VisibleForTesting
  public void setReleaseListener(ResourceReleaseListener releaseListener) {
    this.releaseListener = releaseListener;
  }

  @VisibleForTesting
  public interface ResourceReleaseListener {
    void onReleased();
  }
}
