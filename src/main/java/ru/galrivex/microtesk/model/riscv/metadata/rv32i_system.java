/*
 * Lists the environment-call, fence, trap-return, wfi and CSR read-modify operations, in both
 * register and immediate forms, in the "rv32i_system" group. rv32i_sys nests this group beside the
 * CSR pseudo instructions.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_system extends MetaGroup {
  private static rv32i_system instance = null;

  public static rv32i_system get() {
    if (null == instance) {
      instance = new rv32i_system();
    }
    return instance;
  }

  private rv32i_system() {
    // Member get() calls run in array order before this group is assigned.
    super(Kind.OP, "rv32i_system", new MetaData[] {
        // RT_TYPE
        ecall.get(), ebreak.get(), fence.get(), fence_i.get(),
        // SYSTEM COMMANDS: the special system leaf-opearations are not represented
        mret.get(), sret.get(), uret.get(), wfi.get(),
        // INSTRUCTION COMPONENT
        csrrw.get(), csrrs.get(), csrrc.get(),
        csrrwi.get(), csrrsi.get(), csrrci.get(),
    });
  }
}
