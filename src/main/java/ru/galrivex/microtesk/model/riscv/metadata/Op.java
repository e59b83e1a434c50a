/*
 * Defines the single group named "Op", of kind OP. Its members are the eleven objects returned by
 * the get() methods of rv32i, rv32i_sys, rv32m, rv32a, rv32f, rv32d and rv64i to rv64d. get()
 * creates the group on its first call and returns that same instance afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Op extends MetaGroup {
  private static Op instance = null;

  public static Op get() {
    if (null == instance) {
      instance = new Op();
    }
    return instance;
  }

  /**
   * Building the member array calls all eleven get() methods at once, RV32 names first and then
   * RV64, during the first Op.get().
   */
  private Op() {
    super(Kind.OP, "Op",
        new MetaData[] {
        ru.galrivex.microtesk.model.riscv.metadata.rv32i.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv32i_sys.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv32m.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv32a.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv32f.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv32d.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv64i.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv64m.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv64a.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv64f.get(),
        ru.galrivex.microtesk.model.riscv.metadata.rv64d.get()
        });
  }
}
