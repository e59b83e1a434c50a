/*
 * Groups the RV64A doubleword operations (lr_d, sc_d and the _d atomic memory operations) under
 * "rv64a", mirroring the word-sized list in rv32a entry for entry.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv64a extends MetaGroup {
  private static rv64a instance = null;

  public static rv64a get() {
    if (null == instance) {
      instance = new rv64a();
    }
    return instance;
  }

  private rv64a() {
    super(Kind.OP, "rv64a", new MetaData[] {
        // RV64A standard extension
        lr_d.get(), sc_d.get(), amoswap_d.get(), amoadd_d.get(), amoand_d.get(),
        amoor_d.get(), amoxor_d.get(), amomin_d.get(), amomax_d.get(), amominu_d.get(), amomaxu_d.get(),
    });
  }
}
