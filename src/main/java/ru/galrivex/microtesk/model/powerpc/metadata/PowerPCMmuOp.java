/*
 * Groups 28 store and load operations into one operation group, held as a lazily created singleton
 * and listed by Op. The operations cover byte, halfword and word sizes, each in plain, update,
 * indexed and update-indexed forms.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link PowerPCMmuOp} class implements the {@code PowerPCMmuOp} meta data.
 * 
 */

public final class PowerPCMmuOp extends MetaGroup {
  private static PowerPCMmuOp instance = null;

  public static PowerPCMmuOp get() {
    if (null == instance) {
      instance = new PowerPCMmuOp();
    }
    return instance;
  }

  /**
   * Members run stores first, then loads, in seven families of four. Each get() here builds that
   * operation's singleton.
   */
  private PowerPCMmuOp() {
    super(Kind.OP, "PowerPCMmuOp", new MetaData[] {stw.get(), stwu.get(), stwx.get(), stwux.get(),
        stb.get(), stbu.get(), stbx.get(), stbux.get(), sth.get(), sthu.get(), sthx.get(),
        sthux.get(), lwz.get(), lwzu.get(), lwzx.get(), lwzux.get(), lbz.get(), lbzu.get(),
        lbzx.get(), lbzux.get(), lhz.get(), lhzu.get(), lhzx.get(), lhzux.get(), lha.get(),
        lhau.get(), lhax.get(), lhaux.get()});
  }
}
