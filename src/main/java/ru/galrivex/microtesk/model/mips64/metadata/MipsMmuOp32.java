/*
 * Groups the lbu and lhu operation descriptors under one operation-kind name, held as a single
 * instance created on the first get call.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsMmuOp32 extends MetaGroup {
  private static MipsMmuOp32 instance = null;

  public static MipsMmuOp32 get() {
    if (null == instance) {
      instance = new MipsMmuOp32();
    }

    return instance;
  }

  private MipsMmuOp32() {
    super(Kind.OP, "MipsMmuOp32", new MetaData[]{
        lbu.get(),
        lhu.get()});
  }
}
