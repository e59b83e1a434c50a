/*
 * Builds an OP-kind group LoadAcquireStoreReleaseExclusive over twelve operations: six load forms
 * from ldaxr to ldaxp_32, followed by six store forms from stlxr to stlxp_32. The first get() call
 * constructs it, fetching every member via its own get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LoadAcquireStoreReleaseExclusive extends MetaGroup {
  private static LoadAcquireStoreReleaseExclusive instance = null;

  public static LoadAcquireStoreReleaseExclusive get() {
    if (null == instance)
      instance = new LoadAcquireStoreReleaseExclusive();
    return instance;
  }

  private LoadAcquireStoreReleaseExclusive() {
    super(MetaGroup.Kind.OP, "LoadAcquireStoreReleaseExclusive", new MetaData[]{ldaxr.get(), ldaxr_32.get(), ldaxrb_32.get(), ldaxrh_32.get(), ldaxp.get(), ldaxp_32.get(), stlxr.get(), stlxr_32.get(), stlxrb_32.get(), stlxrh_32.get(), stlxp.get(), stlxp_32.get()});
  }
}
