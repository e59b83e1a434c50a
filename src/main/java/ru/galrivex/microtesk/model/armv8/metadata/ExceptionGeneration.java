/*
 * Builds an OP-kind group ExceptionGeneration over five operations: svc, hvc, smc, brk and hlt.
 * get() constructs it once, fetching each member through its own get(), and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ExceptionGeneration extends MetaGroup {
  private static ExceptionGeneration instance = null;

  public static ExceptionGeneration get() {
    if (null == instance)
      instance = new ExceptionGeneration();
    return instance;
  }

  private ExceptionGeneration() {
    super(MetaGroup.Kind.OP, "ExceptionGeneration", new MetaData[]{svc.get(), hvc.get(), smc.get(), brk.get(), hlt.get()});
  }
}
