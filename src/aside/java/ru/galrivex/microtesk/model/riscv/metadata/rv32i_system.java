/*
 * Defines the lazily built MetaGroup of kind OP named "rv32i_system", holding csrrw through
 * fencei. Because rv32i includes it as a member, building rv32i also builds this group and its ten
 * members.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_system extends MetaGroup {
  private static rv32i_system instance = null;

  public static rv32i_system get() {
    if (null == instance)
      instance = new rv32i_system();
    return instance;
  }

  private rv32i_system() {
    super(MetaGroup.Kind.OP, "rv32i_system",
          csrrw.get(),
          csrrs.get(),
          csrrc.get(),
          csrrwi.get(),
          csrrsi.get(),
          csrrci.get(),
          ecall.get(),
          ebreak.get(),
          fence.get(),
          fencei.get()
    );
  }  
}
