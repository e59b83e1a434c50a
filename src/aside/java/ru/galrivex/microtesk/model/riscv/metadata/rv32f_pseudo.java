/*
 * Gathers fmv_s, fabs_s and fneg_s into a MetaGroup of kind OP named "rv32f_pseudo", built once by
 * get(); rv32f lists this group as its last member.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32f_pseudo extends MetaGroup {
  private static rv32f_pseudo instance = null;

  public static rv32f_pseudo get() {
    if (null == instance)
      instance = new rv32f_pseudo();
    return instance;
  }

  private rv32f_pseudo() {
    super(MetaGroup.Kind.OP, "rv32f_pseudo",
          fmv_s.get(),
          fabs_s.get(),
          fneg_s.get()
    );
  }  
}
