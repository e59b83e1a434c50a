package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

// CSR Pseudo Instructions: CSRW, CSRR, CSRS, CSRC, CSRWI, CSRSI, CSRCI
// FCSR Pseudo Instructions: FRCSR, FSCSR, FSCSR2, FRRM, FSRM, FSRM2, FSRMI, FSRMI2,
//                           FRFLAGS, FSFLAGS, FSFLAGS2, FSFLAGSI, FSFLAGSI2
// Counters: RDINSTRET, RDCYCLE, RDTIME
public final class rv32i_pseudo_system extends MetaGroup {
  private static rv32i_pseudo_system instance = null;

  public static rv32i_pseudo_system get() {
    if (null == instance) {
      instance = new rv32i_pseudo_system();
    }
    return instance;
  }

  private rv32i_pseudo_system() {
    // This group is nested, together with rv32i_system, inside rv32i_sys. FSCSR2, FSRM2, FSRMI2,
    // FSFLAGS2 and FSFLAGSI2 are separate operations, each listed right after its base form.
    super(Kind.OP, "rv32i_pseudo_system", new MetaData[] {
        csrw.get(), csrr.get(), csrs.get(), csrc.get(), csrwi.get(), csrsi.get(), csrci.get(),
        frcsr.get(), fscsr.get(), fscsr2.get(), frrm.get(), fsrm.get(), fsrm2.get(), fsrmi.get(), fsrmi2.get(),
        frflags.get(), fsflags.get(), fsflags2.get(), fsflagsi.get(), fsflagsi2.get(),
        rdinstret.get(), rdcycle.get(), rdtime.get()
    });
  }
}
