/*
 * Assembles the RISC-V metadata model in one static call. A fresh MetaModelBuilder first receives
 * four register declarations and one memory declaration, then 183 addressing modes and then 249
 * operations. Each mode and operation comes from the static get() of its own metadata class, and
 * build() turns the collected declarations into the returned MetaModel. The PMPADDR classes shown
 * here hand back one shared instance, so every model built here refers to the same PMPADDR
 * objects. Group entries such as Op are added only after every entry they collect.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * Final with no instance members, so the class is only a holder for the static newMetaModel and
 * cannot be subclassed.
 */
public final class MetaModelFactory {
  /**
   * Private and empty so no instance can be created outside this class; nothing here needs one
   * because the class has no fields.
   */
  private MetaModelFactory() {}

  /**
   * Works on its own local builder on every call and never stores or returns that builder, so
   * repeated calls share only what the get() methods return.
   */
  public static MetaModel newMetaModel() {
    // The builder receives the declarations below in the order written and is read once, by
    // build() at the end.
    final MetaModelBuilder builder = new MetaModelBuilder();

    // Storage comes first: XREG gets TypeDefs.XWORD and a third argument of 32, the same type and
    // number as FPR on the next line.
    builder.addRegister("XREG", TypeDefs.XWORD, 32);
    // FPR is declared with the same type and third argument as XREG, so only its name tells the
    // two declarations apart.
    builder.addRegister("FPR", TypeDefs.XWORD, 32);
    // PC takes 1 as its third argument, against 32 for XREG and FPR and 4096 for CSR.
    builder.addRegister("PC", TypeDefs.XWORD, 1);
    // CSR takes 4096, which is 2^12, as its third argument. The named modes added further down,
    // from USTATUS to CSR_MODE, are separate builder entries and do not replace this declaration.
    builder.addRegister("CSR", TypeDefs.XWORD, 4096);
    // MEM uses TypeDefs.WORD rather than XWORD, and its size 4611686018427387904 equals 2^62. The
    // L suffix is required because the value exceeds the int range, and it still fits below
    // Long.MAX_VALUE, which is 2^63 - 1.
    builder.addMemory("MEM", TypeDefs.WORD, 4611686018427387904L);

    // Addressing modes start here. Every mode object is whatever its class's static get() returns;
    // this method makes none itself. ZERO to TP are five single-name modes.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.ZERO.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.RA.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SP.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.GP.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TP.get());
    // TemporariesCaller, SavedCallee and FunctionCaller follow the five single-name modes. The
    // same trio reappears below with an FP prefix, except that the FP set ends in ArgumentsCaller.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TemporariesCaller.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SavedCallee.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FunctionCaller.get());
    // X comes after the three mixed-case modes above, just as FR comes after the three FP-prefixed
    // ones that follow.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.X.get());
    // FPTemporariesCaller, FPSavedCallee and FPArgumentsCaller are followed by FR, mirroring the
    // placement of X after the integer trio.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FPTemporariesCaller.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FPSavedCallee.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FPArgumentsCaller.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FR.get());
    // The upper-case run begins here and ends with CSR_MODE, before any jump or branch mode. It
    // starts with the U run, USTATUS to UIP, which is eight calls.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.USTATUS.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.UIE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.UTVEC.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.USCRATCH.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.UEPC.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.UCAUSE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.UTVAL.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.UIP.get());
    // FFLAGS, FRM and FCSR are three separate modes placed between the U run and the counters.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FFLAGS.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FRM.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.FCSR.get());
    // CYCLE, TIME and INSTRET come before the numbered counters. The numbered run starts at 3, so
    // no HPMCOUNTER0 to HPMCOUNTER2 is registered.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.CYCLE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TIME.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.INSTRET.get());
    // HPMCOUNTER3 through HPMCOUNTER31 are 29 consecutive calls (31 - 3 + 1) in ascending order,
    // with no number skipped.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER3.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER4.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER5.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER6.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER7.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER8.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER9.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER10.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER11.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER12.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER13.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER14.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER15.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER16.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER17.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER18.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER19.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER20.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER21.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER22.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER23.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER24.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER25.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER26.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER27.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER28.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER29.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER30.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.HPMCOUNTER31.get());
    // The S run goes from SSTATUS to SATP, twelve calls, with no numbered series among them.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SSTATUS.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SEDELEG.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SIDELEG.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SIE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.STVEC.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SCOUNTEREN.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SSCRATCH.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SEPC.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SCAUSE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.STVAL.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SIP.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.SATP.get());
    // The M run starts with MVENDORID, MARCHID, MIMPID and MHARTID, then MSTATUS to MIP. The PMP
    // entries interrupt it before it resumes with MCYCLE.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MVENDORID.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MARCHID.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MIMPID.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHARTID.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MSTATUS.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MISA.get());
    // MEDELEG and MIDELEG match SEDELEG and SIDELEG above; the U run has no such pair.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MEDELEG.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MIDELEG.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MIE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MTVEC.get());
    // MCOUNTEREN matches SCOUNTEREN in the S run; the U run has no COUNTEREN entry.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MCOUNTEREN.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MSCRATCH.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MEPC.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MCAUSE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MTVAL.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MIP.get());
    // PMPCFG0 to PMPCFG3 are four calls, while the PMPADDR series below has sixteen, PMPADDR0 to
    // PMPADDR15.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPCFG0.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPCFG1.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPCFG2.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPCFG3.get());
    // Each PMPADDR class shown in this package is a MetaAddressingMode of type TypeDefs.XWORD
    // named after its class. Each call here therefore passes the one instance that its get()
    // creates on first use.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR0.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR1.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR2.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR3.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR4.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR5.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR6.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR7.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR8.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR9.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR10.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR11.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR12.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR13.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR14.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PMPADDR15.get());
    // MCYCLE and MINSTRET are two calls with no M-prefixed counterpart of TIME. After them, the
    // M-prefixed numbered counters again start at 3.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MCYCLE.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MINSTRET.get());
    // MHPMCOUNTER3 to MHPMCOUNTER31 mirror the HPMCOUNTER run: the same 29 numbers, 3 to 31, with
    // an M prefix.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER3.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER4.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER5.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER6.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER7.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER8.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER9.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER10.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER11.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER12.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER13.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER14.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER15.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER16.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER17.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER18.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER19.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER20.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER21.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER22.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER23.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER24.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER25.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER26.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER27.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER28.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER29.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER30.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMCOUNTER31.get());
    // MHPMEVENT3 to MHPMEVENT31 add a further 29 calls with the same numbering. Every number from
    // 3 to 31 therefore appears once in each of the HPMCOUNTER, MHPMCOUNTER and MHPMEVENT names.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT3.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT4.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT5.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT6.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT7.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT8.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT9.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT10.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT11.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT12.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT13.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT14.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT15.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT16.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT17.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT18.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT19.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT20.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT21.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT22.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT23.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT24.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT25.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT26.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT27.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT28.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT29.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT30.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.MHPMEVENT31.get());
    // TSELECT and TDATA1 to TDATA3 form a four-call run, with TDATA numbered from 1 rather than 0.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TSELECT.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TDATA1.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TDATA2.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.TDATA3.get());
    // DCSR, DPC and DSCRATCH are the last three named modes before CSR_MODE.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.DCSR.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.DPC.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.DSCRATCH.get());
    // CSR_MODE ends the upper-case run; 172 mode calls, from ZERO to here, are made before the
    // first jump mode.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.CSR_MODE.get());

    // Among the jump modes, JUMP_IMM has no M2 twin, while the label and address forms appear only
    // with the M2 suffix.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.JUMP_IMM.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.JUMP_LABEL_M2.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.JUMP_ADDR_M2.get());

    // The branch modes add the LABEL, IMM and OFFSET forms first, then M2 versions of LABEL and
    // OFFSET only. That gives five calls and no BRANCH_IMM_M2.
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.BRANCH_LABEL.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.BRANCH_IMM.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.BRANCH_OFFSET.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.BRANCH_LABEL_M2.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.BRANCH_OFFSET_M2.get());

    // The PSEUDO modes repeat the LABEL, IMM and OFFSET trio without any M2 form. They are the
    // last of the 183 addMode calls (172 + 3 + 5 + 3).
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PSEUDO_LABEL.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PSEUDO_IMM.get());
    builder.addMode(ru.galrivex.microtesk.model.riscv.metadata.PSEUDO_OFFSET.get());

    // Operations follow all modes, and print_imm12 is added ahead of every instruction name.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.print_imm12.get());
    // Six conversion and move leaves, fcvt_l_d to fmv_d_x, are added before the rv64d entry that
    // follows them.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_l_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_lu_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_d_l.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_d_lu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmv_x_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmv_d_x.get());
    // rv64d closes its run. The same layout, leaves first and then the group-named entry, repeats
    // for rv64f, rv64a, rv64m, rv64i, rv32f, rv32a, rv32m and rv32d.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv64d.get());
    // The _d leaves that precede rv32d_pseudo and rv32d begin with fld and fsd; there are 29 of
    // them.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fld.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsd.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fadd_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsub_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmul_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fdiv_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmin_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmax_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsqrt_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsgnj_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsgnjn_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsgnjx_d.get());
    // fmadd_d, fmsub_d, fnmadd_d and fnmsub_d are four consecutive calls, matched later by the
    // same four names with an _s suffix.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmadd_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmsub_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fnmadd_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fnmsub_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_w_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_wu_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_d_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_d_wu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_s_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_d_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.feq_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.flt_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fle_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fclass_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmv_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fabs_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fneg_d.get());
    // rv32d_pseudo is added just before rv32d, and neither it nor rv32f_pseudo appears in the
    // member list of Op.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32d_pseudo.get());
    // rv32d is one of the eleven entries that Op collects, and it is added well before Op itself.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_l_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_lu_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_s_l.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_s_lu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv64f.get());
    // The _d atomics are lr_d and sc_d followed by nine amo operations, eleven leaves before
    // rv64a.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lr_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sc_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoswap_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoadd_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoand_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoor_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoxor_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amomin_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amomax_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amominu_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amomaxu_d.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv64a.get());
    // mulw, divw, divuw, remw and remuw precede rv64m; their unsuffixed forms are added later,
    // before rv32m.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mulw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.divw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.divuw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.remw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.remuw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv64m.get());
    // lwu, ld and sd come before the w-suffixed arithmetic, and together these twelve leaves
    // precede rv64i.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lwu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.ld.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sd.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.addiw.get());
    // The three i-suffixed shifts, slliw, srliw and sraiw, are followed by five register forms,
    // addw to sraw.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.slliw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.srliw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sraiw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.addw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.subw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sllw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.srlw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sraw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv64i.get());
    // The _s leaves begin with flw and fsw and run to fneg_s, 29 calls, the same count as the _d
    // run before rv32d_pseudo.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.flw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fadd_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsub_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmul_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fdiv_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmin_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmax_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsqrt_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsgnj_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsgnjn_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsgnjx_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmadd_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmsub_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fnmadd_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fnmsub_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_w_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_wu_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_s_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fcvt_s_wu.get());
    // fmv_x_w and fmv_w_x sit among the _s leaves, whereas the _d move pair, fmv_x_d and fmv_d_x,
    // was added with the leaves before rv64d.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmv_x_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmv_w_x.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.feq_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.flt_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fle_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fclass_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fmv_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fabs_s.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fneg_s.get());
    // rv32f_pseudo precedes rv32f exactly as rv32d_pseudo precedes rv32d.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32f_pseudo.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32f.get());
    // The _w atomics repeat the eleven-call pattern of the _d atomics: lr_w, sc_w and nine amo
    // operations, then rv32a.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lr_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sc_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoswap_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoadd_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoand_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoor_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amoxor_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amomin_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amomax_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amominu_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.amomaxu_w.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32a.get());
    // Eight leaves, mul to remu, precede rv32m. mulh, mulhu and mulhsu have no w-suffixed forms
    // among the leaves before rv64m.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mul.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mulh.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mulhu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mulhsu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.div.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.divu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rem.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.remu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32m.get());
    // The run from ecall to rdtime ends with three entries, rv32i_system, rv32i_pseudo_system and
    // rv32i_sys. The base integer leaves then begin with lui.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.ecall.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.ebreak.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fence.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fence_i.get());
    // mret, sret and uret use the same M, S and U prefixes that group the CSR-named modes above.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mret.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sret.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.uret.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.wfi.get());
    // The six csrr forms come first, three register forms and three i-suffixed ones. They are
    // followed by seven shorter names, csrw to csrci.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrrw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrrs.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrrc.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrrwi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrrsi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrrci.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrr.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrs.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrc.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrwi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrsi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.csrci.get());
    // frcsr to fsflagsi2 are thirteen calls. fscsr2, fsrm2, fsrmi2, fsflags2 and fsflagsi2 are
    // each added right after their unsuffixed names.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.frcsr.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fscsr.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fscsr2.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.frrm.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsrm.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsrm2.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsrmi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsrmi2.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.frflags.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsflags.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsflags2.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsflagsi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsflagsi2.get());
    // rdinstret, rdcycle and rdtime are added in that order, which differs from the CYCLE, TIME,
    // INSTRET order of the matching modes.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rdinstret.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rdcycle.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rdtime.get());
    // Of these three group-like names, only rv32i_sys is listed in Op.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_system.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_pseudo_system.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_sys.get());
    // The base integer leaves start with lui and auipc, then jal, jalr and six conditional
    // branches, beq to bgeu.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lui.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.auipc.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.jal.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.jalr.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.beq.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bne.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.blt.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bltu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bge.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bgeu.get());
    // Five loads, lw to lbu, and three stores, sw to sb, come next. ld and sd are not repeated
    // here because they were already added before rv64i.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lh.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lhu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lb.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lbu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sw.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sh.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sb.get());
    // rv32i_mmu sits between the loads and stores and the arithmetic leaves, and it is not in Op's
    // member list.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_mmu.get());
    // The immediate forms come first: six from addi to andi, plus the shifts slli, srli and srai.
    // The ten register forms, sll to xor, follow.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.addi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.slti.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sltiu.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.xori.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.ori.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.andi.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.slli.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.srli.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.srai.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sll.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.srl.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sra.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.add.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sub.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.slt.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sltu.get());
    // and, or, xor and, further down, not are lower-case class names that Java accepts, since none
    // of them is a reserved word.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.and.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.or.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.xor.get());
    // nop to bgtz are added before rv32i: mv, not, neg and four set-on-sign forms, then j, jr and
    // six z-suffixed branches.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.nop.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.mv.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.not.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.neg.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.seqz.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.snez.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sltz.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sgtz.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.j.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.jr.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.beqz.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bnez.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.blez.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bgez.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bltz.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.bgtz.get());
    // rv32i is added after all these leaves and is the first entry of Op's member array.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i.get());
    // rv32i_load_upper_imm and the two rv32i_arithmetic entries are added after rv32i and are not
    // among Op's members.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_load_upper_imm.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_arithmetic_rrr.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.rv32i_arithmetic_rri.get());
    // Op is added only after all eleven of its members are in the builder: rv32i, rv32i_sys,
    // rv32m, rv32a, rv32f, rv32d, rv64i, rv64m, rv64a, rv64f and rv64d.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.Op.get());
    // instruction follows Op directly and is the last group-like name before the closing run.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.instruction.get());
    // The closing run, la to ret, comes after instruction. It holds address-loading names, _global
    // loads and stores, the li forms, and call, tail and ret.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.la.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lla.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lb_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lh_global.get());
    // lh_global2 and sh_global2 are added straight after lh_global and sh_global; lb_global and
    // sb_global have no second variant.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lh_global2.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.lw_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.ld_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sb_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sh_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sh_global2.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sw_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.sd_global.get());
    // li32 and li64 precede li, the unsuffixed name.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.li32.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.li64.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.li.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.flw_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fld_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsw_global.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.fsd_global.get());
    // call, tail and ret are the final three operations, making 249 addOperation calls in total
    // from print_imm12 onward.
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.call.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.tail.get());
    builder.addOperation(ru.galrivex.microtesk.model.riscv.metadata.ret.get());
    // build() runs only after every add call, so the returned model is made from the full sequence
    // above. The builder is then dropped, since it is never stored or returned.
    return builder.build();
  }
}
