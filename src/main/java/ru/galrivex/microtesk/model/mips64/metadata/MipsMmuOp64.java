/*
 * Groups the ld and lwu operation descriptors under one operation-kind name, held as a single
 * instance created on the first get call.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsMmuOp64 extends MetaGroup {
  private static MipsMmuOp64 instance = null;

  public static MipsMmuOp64 get() {
    if (null == instance) {
      instance = new MipsMmuOp64();
    }

    return instance;
  }

  private MipsMmuOp64() {
    super(Kind.OP, "MipsMmuOp64", new MetaData[]{
        ld.get(),
        lwu.get()});
  }
}
