/*
 * Forms the "rv32i_arithmetic_rri" group from xori, ori and andi. It shares those singleton
 * objects with rv32i, which lists them among its register-immediate operations.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_arithmetic_rri extends MetaGroup {
  private static rv32i_arithmetic_rri instance = null;

  public static rv32i_arithmetic_rri get() {
    if (null == instance) {
      instance = new rv32i_arithmetic_rri();
    }
    return instance;
  }

  private rv32i_arithmetic_rri() {
    super(Kind.OP, "rv32i_arithmetic_rri", new MetaData[] {
        xori.get(), ori.get(), andi.get(),
    });
  }
}
