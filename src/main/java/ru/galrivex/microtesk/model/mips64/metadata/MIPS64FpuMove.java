/*
 * Builds one shared MetaGroup of kind OP, named "MIPS64FpuMove", that lists fifteen members
 * obtained from their classes' get() methods. The group is constructed lazily on the first get()
 * and returned unchanged afterwards.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuMove extends MetaGroup {
  private static MIPS64FpuMove instance = null;

  public static MIPS64FpuMove get() {
    if(null == instance) {
      instance = new MIPS64FpuMove();
    }
    return instance;
  }

  private MIPS64FpuMove() {
    // Adding or removing an entry here changes this group's member list and nothing else, because
    // each entry is only a get() call on another class.
    super(Kind.OP, "MIPS64FpuMove", new MetaData[] {
          cfc1.get(),
          ctc1.get(),
          dmfc1.get(),
          dmtc1.get(),
          mfc1.get(),
          mtc1.get(),
          mfhc1.get(),
          mthc1.get(),
          mov_fmt.get(),
          movf.get(),
          movf_fmt.get(),
          movn_fmt.get(),
          movt.get(),
          movt_fmt.get(),
          movz_fmt.get()
        });
  }
}
