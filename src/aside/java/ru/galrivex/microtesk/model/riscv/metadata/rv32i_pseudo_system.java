/*
 * Defines the MetaGroup of kind OP named "rv32i_pseudo_system", built once by get() and placed
 * last among the members of rv32i. Its members run from csrw through fsflagsi2. Pairs such as
 * fscsr and fscsr2, or fsrmi and fsrmi2, are separate singletons, and each one is added through
 * its own get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_pseudo_system extends MetaGroup {
  private static rv32i_pseudo_system instance = null;

  public static rv32i_pseudo_system get() {
    if (null == instance)
      instance = new rv32i_pseudo_system();
    return instance;
  }

  private rv32i_pseudo_system() {
    super(MetaGroup.Kind.OP, "rv32i_pseudo_system",
          csrw.get(),
          csrr.get(),
          csrs.get(),
          csrc.get(),
          csrwi.get(),
          csrsi.get(),
          csrci.get(),
          frcsr.get(),
          fscsr.get(),
          fscsr2.get(),
          frrm.get(),
          fsrm.get(),
          fsrm2.get(),
          fsrmi.get(),
          fsrmi2.get(),
          frflags.get(),
          fsflags.get(),
          fsflags2.get(),
          fsflagsi.get(),
          fsflagsi2.get()
    );
  }  
}
