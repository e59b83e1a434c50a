/*
 * Builds an OP-kind group LoadStoreExclusive over twelve operations: six ldx forms, then six stx
 * forms, with suffixes parallel to LoadAcquireStoreReleaseExclusive. The first get() call creates
 * it, and later calls reuse that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LoadStoreExclusive extends MetaGroup {
  private static LoadStoreExclusive instance = null;

  public static LoadStoreExclusive get() {
    if (null == instance)
      instance = new LoadStoreExclusive();
    return instance;
  }

  private LoadStoreExclusive() {
    super(MetaGroup.Kind.OP, "LoadStoreExclusive", new MetaData[]{ldxr.get(), ldxr_32.get(), ldxrb_32.get(), ldxrh_32.get(), ldxp.get(), ldxp_32.get(), stxr.get(), stxr_32.get(), stxrb_32.get(), stxrh_32.get(), stxp.get(), stxp_32.get()});
  }
}
