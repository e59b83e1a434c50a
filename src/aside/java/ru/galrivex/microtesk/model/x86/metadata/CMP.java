/*
 * Creates the OP-kind metadata group CMP from ten comparison variants, five listed before the
 * blank line and five after, and hands out one shared instance from get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class CMP extends MetaGroup {

  private static CMP instance = null;

  public static CMP get() {
    if (null == instance)
      instance = new CMP();
    return instance;
  }

  private CMP() {
    super(MetaGroup.Kind.OP,
      "CMP",
      new MetaData[] {
        CMP_M8R8.get(),
        CMP_R8R8.get(),
        CMP_R8M8.get(),
        CMP_R8IMM8.get(),
        CMP_M8IMM8.get(),

        CMP_R16R16.get(),
        CMP_R16M16.get(),
        CMP_R16IMM16.get(),
        CMP_M16IMM16.get(),
        CMP_M16R16.get()
      });
  }
}
