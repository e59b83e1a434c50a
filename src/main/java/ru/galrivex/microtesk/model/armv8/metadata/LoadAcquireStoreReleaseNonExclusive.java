/*
 * Builds an OP-kind group LoadAcquireStoreReleaseNonExclusive over eight operations: the loads
 * ldar, ldar_32, ldarb and ldarh, then the stores stlr, stlr_32, stlrb and stlrh. get() constructs
 * it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LoadAcquireStoreReleaseNonExclusive extends MetaGroup {
  private static LoadAcquireStoreReleaseNonExclusive instance = null;

  public static LoadAcquireStoreReleaseNonExclusive get() {
    if (null == instance)
      instance = new LoadAcquireStoreReleaseNonExclusive();
    return instance;
  }

  private LoadAcquireStoreReleaseNonExclusive() {
    super(MetaGroup.Kind.OP, "LoadAcquireStoreReleaseNonExclusive", new MetaData[]{ldar.get(), ldar_32.get(), ldarb.get(), ldarh.get(), stlr.get(), stlr_32.get(), stlrb.get(), stlrh.get()});
  }
}
