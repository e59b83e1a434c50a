/*
 * Groups the RV32A atomic operations (load-reserved, store-conditional and the word-sized AMOs)
 * into one lazily built singleton named "rv32a". Each member's get() runs while the array is
 * built, before the group exists.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32a extends MetaGroup {
  private static rv32a instance = null;

  public static rv32a get() {
    if (null == instance) {
      instance = new rv32a();
    }
    return instance;
  }

  private rv32a() {
    super(Kind.OP, "rv32a", new MetaData[] {
        lr_w.get(), sc_w.get(), amoswap_w.get(), amoadd_w.get(), amoand_w.get(),
        amoor_w.get(), amoxor_w.get(), amomin_w.get(), amomax_w.get(), amominu_w.get(), amomaxu_w.get(),
    });
  }
}
