/*
 * Builds an OP-kind group BarriersAndCLREX over four operations: clrex, dsb, dmb and isb, each
 * obtained from its own get(). The first get() here constructs and caches the group.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BarriersAndCLREX extends MetaGroup {
  private static BarriersAndCLREX instance = null;

  public static BarriersAndCLREX get() {
    if (null == instance)
      instance = new BarriersAndCLREX();
    return instance;
  }

  private BarriersAndCLREX() {
    super(MetaGroup.Kind.OP, "BarriersAndCLREX", new MetaData[]{clrex.get(), dsb.get(), dmb.get(), isb.get()});
  }
}
