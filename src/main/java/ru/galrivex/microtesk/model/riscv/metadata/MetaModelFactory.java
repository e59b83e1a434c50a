/*
 * Builds the RISC-V meta model in one static call: a fresh MetaModelBuilder is filled with
 * register arrays, one memory array, addressing modes and operations, and build() turns it into
 * the MetaModel that is returned. Registers are declared first, then the memory MEM with
 * 0x20000000000000 = 2^53 DWORD elements, then every mode, then every operation. Each mode or
 * operation object comes from the static get() of a same-package type with that name. Element
 * types come either from TypeDefs constants or from Type.CARD with an explicit bit width. The
 * factory keeps no state, so every call repeats the whole sequence on a new builder.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated;
 * newMetaModel is the only way to use it.
 */
public final class MetaModelFactory {
  /**
   * Private and empty, so no code outside this class can create an instance; only the static
   * factory method is reachable.
   */
  private MetaModelFactory() {}

  /**
   * Returns a new model on each call. The builder is a local variable created here, so two calls
   * never share a builder. If any get() or add call throws, the exception leaves this method
   * before build() runs, so no partly built model is returned.
   */
  public static MetaModel newMetaModel() {

    // Collects every register, memory, mode and operation declared below; its only use is the
    // single build() call at the end.
    final MetaModelBuilder builder = new MetaModelBuilder();

    // RISC-V Storage section
    // General purpose registers (integer)
    builder.addRegister("XREG", TypeDefs.XWORD, 32);
    // 64-bit Floating-point registers
    builder.addRegister("FPR", Type.CARD(64), 32);
    // The Program Counter (PC) holds the address of the current instruction
    builder.addRegister("PC", TypeDefs.XWORD, 1);
    // CSR Register File
    builder.addRegister("CSR", TypeDefs.CSR_TYPE, 4096);

    // Reservation registers for emulation of atomic instructions
    builder.addRegister("LOAD_RESERVATION", TypeDefs.XWORD, 1);  // reserved by a load-reserved (lr)

    // RISC-V CSR Register Fields: fflags register
    builder.addRegister("FFLAGS_CSR", TypeDefs.CSR_TYPE, 1);
    // The fflags exception field is five bits wide, one bit per floating-point exception flag, so
    // it has 32 distinct bit patterns.
    builder.addRegister("FFLAGS_EXCEP", Type.CARD(5), 1);
    // RISC-V CSR Register Fields: frm register
    builder.addRegister("FRM_CSR", TypeDefs.CSR_TYPE, 1);
    // Three bits give the rounding mode eight encodings. The frm CSR field and FCSR_FRM are
    // separate single-element registers, and nothing in this method ties their values together.
    builder.addRegister("FRM_FRM", Type.CARD(3), 1);
    // RISC-V CSR Register Fields: fcsr register
    builder.addRegister("FCSR_CSR", TypeDefs.CSR_TYPE, 1);
    // Under the RISC-V fcsr layout, FCSR_EXCEP (5 bits) plus FCSR_FRM (3 bits) cover the low 5 + 3
    // = 8 bits of fcsr. The five one-bit registers that follow split the same five flags out one
    // by one.
    builder.addRegister("FCSR_EXCEP", Type.CARD(5), 1);
    // Declared in fflags bit order from the RISC-V standard: NX at bit 0, then UF, OF, DZ, and NV
    // at bit 4. Each is a one-element TypeDefs.BIT register.
    builder.addRegister("FCSR_NX", TypeDefs.BIT, 1);
    builder.addRegister("FCSR_UF", TypeDefs.BIT, 1);
    builder.addRegister("FCSR_OF", TypeDefs.BIT, 1);
    builder.addRegister("FCSR_DZ", TypeDefs.BIT, 1);
    builder.addRegister("FCSR_NV", TypeDefs.BIT, 1);
    // Same Type.CARD(3) width as FRM_FRM, so a value copied between the two registers needs no
    // truncation or extension.
    builder.addRegister("FCSR_FRM", Type.CARD(3), 1);
    // RISC-V vl register
    builder.addRegister("VL_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V vtype register Field
    builder.addRegister("VTYPE_CSR", TypeDefs.CSR_TYPE, 1);
    // The vtype field registers span 1 + 2 + 3 + 2 = 8 bits in all, across VILL, VEDIV, VSEW and
    // VLMUL.
    builder.addRegister("VTYPE_VILL", TypeDefs.BIT, 1);
    builder.addRegister("VTYPE_VEDIV", Type.CARD(2), 1);
    // Three bits let VSEW take eight encodings, while the two-bit VEDIV and VLMUL take four each.
    builder.addRegister("VTYPE_VSEW", Type.CARD(3), 1);
    builder.addRegister("VTYPE_VLMUL", Type.CARD(2), 1);
    // RISC-V Special PRE-Definition
    builder.addRegister("STVEC_CSR", TypeDefs.CSR_TYPE, 1);
    // Unlike satp or mstatus, the supervisor trap registers stvec, sepc, scause and stval get no
    // field registers, only one whole CSR_TYPE element each.
    builder.addRegister("SEPC_CSR", TypeDefs.CSR_TYPE, 1);
    builder.addRegister("SCAUSE_CSR", TypeDefs.CSR_TYPE, 1);
    builder.addRegister("STVAL_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V satp register
    builder.addRegister("SATP_CSR", TypeDefs.CSR_TYPE, 1);
    // The satp field widths add up to 4 + 16 + 44 = 64 bits. This matches the RV64 satp layout:
    // MODE in the top four bits, ASID in the next sixteen and PPN in the low forty-four.
    builder.addRegister("SATP_MODE", Type.CARD(4), 1);
    // At Type.CARD(16), the ASID field has 2^16 = 65536 distinct values.
    builder.addRegister("SATP_ASID", Type.CARD(16), 1);
    builder.addRegister("SATP_PPN", Type.CARD(44), 1);
    // RISC-V mstatus register
    builder.addRegister("MSTATUS_CSR", TypeDefs.CSR_TYPE, 1);
    // In the RISC-V mstatus layout, SD is a summary bit over FS and XS. Here it is a separate BIT
    // register, so this method does not compute its value from MSTATUS_FS or MSTATUS_XS.
    builder.addRegister("MSTATUS_SD", TypeDefs.BIT, 1);
    // SXL and UXL are two bits each, giving four encodings per field.
    builder.addRegister("MSTATUS_SXL", Type.CARD(2), 1);
    builder.addRegister("MSTATUS_UXL", Type.CARD(2), 1);
    builder.addRegister("MSTATUS_TSR", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_TW", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_TVM", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_MXR", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_SUM", TypeDefs.BIT, 1);
    // XS and FS are two-bit status fields with four possible states each.
    builder.addRegister("MSTATUS_XS", Type.CARD(2), 1);
    builder.addRegister("MSTATUS_FS", Type.CARD(2), 1);
    // MPP is two bits wide, enough for four privilege-level encodings, while SPP just below is a
    // single bit.
    builder.addRegister("MSTATUS_MPP", Type.CARD(2), 1);
    // SPP fits in one bit because, under the RISC-V standard, a trap into supervisor mode can only
    // come from user or supervisor level.
    builder.addRegister("MSTATUS_SPP", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_MPIE", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_SPIE", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_UPIE", TypeDefs.BIT, 1);
    // The interrupt-enable bits MIE, SIE and UIE, like the previous-enable bits MPIE, SPIE and
    // UPIE above, are declared as separate one-bit registers, one per privilege level.
    builder.addRegister("MSTATUS_MIE", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_SIE", TypeDefs.BIT, 1);
    builder.addRegister("MSTATUS_UIE", TypeDefs.BIT, 1);
    // RISC-V misa register
    builder.addRegister("MISA_CSR", TypeDefs.CSR_TYPE, 1);
    // Of the misa letters, only the U and S extension bits get their own field registers; any
    // other misa bit exists only inside MISA_CSR.
    builder.addRegister("MISA_U", TypeDefs.BIT, 1);
    builder.addRegister("MISA_S", TypeDefs.BIT, 1);
    // RISC-V Machine Register Definition: M Default
    // RISC-V medeleg register
    builder.addRegister("MEDELEG_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V mtvec register
    builder.addRegister("MTVEC_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V mepc register
    builder.addRegister("MEPC_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V Machine Register Definition: M Information Default
    // RISC-V mcause register
    builder.addRegister("MCAUSE_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V mtval register
    builder.addRegister("MTVAL_CSR", TypeDefs.CSR_TYPE, 1);
    // RISC-V Debug Register Definition: Default
    // RISC-V dcsr register
    builder.addRegister("DCSR_CSR", TypeDefs.CSR_TYPE, 1);
    // DCSR_PRV is two bits wide, like PRV and privilege_mode below, so all three hold the same
    // four encodings.
    builder.addRegister("DCSR_PRV", Type.CARD(2), 1);
    // Three bits give the debug cause field eight encodings.
    builder.addRegister("DCSR_CAUSE", Type.CARD(3), 1);
    // Three separate one-bit controls follow, one each for user, supervisor and machine levels.
    builder.addRegister("DCSR_EBREAKU", TypeDefs.BIT, 1);
    builder.addRegister("DCSR_EBREAKS", TypeDefs.BIT, 1);
    builder.addRegister("DCSR_EBREAKM", TypeDefs.BIT, 1);
    // Internal Register
    builder.addRegister("PRV", Type.CARD(2), 1);
    // RISC-V dpc register
    builder.addRegister("DPC_CSR", TypeDefs.CSR_TYPE, 1);

    // These two share CSR_TYPE with MCAUSE_CSR, SCAUSE_CSR, MTVAL_CSR and STVAL_CSR, so their
    // values fit those registers with no width change.
    builder.addRegister("t_cause", TypeDefs.CSR_TYPE, 1);
    builder.addRegister("t_get_tval", TypeDefs.CSR_TYPE, 1);
    // It has the same CARD(2) type as PRV, but the two are distinct single-element registers, and
    // this method makes no link between them.
    builder.addRegister("privilege_mode", Type.CARD(2), 1);

    // Vector Registers
    builder.addRegister("VREG", TypeDefs.WORD, 32);

    // RISC-V Storage section
    builder.addMemory("MEM", TypeDefs.DWORD, 0x20000000000000L);

    // Mode registration begins here. Each mode object comes from the static get() of a type with
    // that simple name, which must be in this same package since nothing is imported for it.
    builder.addMode(ZERO.get());
    builder.addMode(RA.get());
    builder.addMode(SP.get());
    builder.addMode(GP.get());
    builder.addMode(TP.get());
    // Register-group modes for integer registers are added first, then the floating-point groups.
    // The builder receives all modes in exactly this call order.
    builder.addMode(TemporariesCaller.get());
    builder.addMode(SavedCallee.get());
    builder.addMode(FunctionCaller.get());
    builder.addMode(X.get());
    builder.addMode(FPTemporariesCaller.get());
    builder.addMode(FPSavedCallee.get());
    builder.addMode(FPArgumentsCaller.get());
    builder.addMode(F.get());

    // One mode per named CSR follows, in groups: user level, floating point, vector, counters,
    // supervisor level, machine level, trigger and debug.
    builder.addMode(USTATUS.get());
    builder.addMode(UIE.get());
    builder.addMode(UTVEC.get());
    builder.addMode(USCRATCH.get());
    builder.addMode(UEPC.get());
    builder.addMode(UCAUSE.get());
    builder.addMode(UTVAL.get());
    builder.addMode(UIP.get());

    // The fflags, frm and fcsr modes sit beside the FFLAGS_*, FRM_* and FCSR_* registers declared
    // above.
    builder.addMode(FFLAGS.get());
    builder.addMode(FRM.get());
    builder.addMode(FCSR.get());

    builder.addMode(VSTART.get());
    builder.addMode(VXTART.get());
    builder.addMode(VXRM.get());

    builder.addMode(VL.get());
    builder.addMode(VTYPE.get());

    builder.addMode(CYCLE.get());
    builder.addMode(TIME.get());
    builder.addMode(INSTRET.get());

    // HPMCOUNTER3 to HPMCOUNTER31 make 3..31 = 29 modes. Counters 0 to 2 are covered by the CYCLE,
    // TIME and INSTRET modes just above.
    builder.addMode(HPMCOUNTER3.get());
    builder.addMode(HPMCOUNTER4.get());
    builder.addMode(HPMCOUNTER5.get());
    builder.addMode(HPMCOUNTER6.get());
    builder.addMode(HPMCOUNTER7.get());
    builder.addMode(HPMCOUNTER8.get());
    builder.addMode(HPMCOUNTER9.get());
    builder.addMode(HPMCOUNTER10.get());
    builder.addMode(HPMCOUNTER11.get());
    builder.addMode(HPMCOUNTER12.get());
    builder.addMode(HPMCOUNTER13.get());
    builder.addMode(HPMCOUNTER14.get());
    builder.addMode(HPMCOUNTER15.get());
    builder.addMode(HPMCOUNTER16.get());
    builder.addMode(HPMCOUNTER17.get());
    builder.addMode(HPMCOUNTER18.get());
    builder.addMode(HPMCOUNTER19.get());
    builder.addMode(HPMCOUNTER20.get());
    builder.addMode(HPMCOUNTER21.get());
    builder.addMode(HPMCOUNTER22.get());
    builder.addMode(HPMCOUNTER23.get());
    builder.addMode(HPMCOUNTER24.get());
    builder.addMode(HPMCOUNTER25.get());
    builder.addMode(HPMCOUNTER26.get());
    builder.addMode(HPMCOUNTER27.get());
    builder.addMode(HPMCOUNTER28.get());
    builder.addMode(HPMCOUNTER29.get());
    builder.addMode(HPMCOUNTER30.get());
    builder.addMode(HPMCOUNTER31.get());

    builder.addMode(SSTATUS.get());
    builder.addMode(SEDELEG.get());
    builder.addMode(SIDELEG.get());
    builder.addMode(SIE.get());
    builder.addMode(STVEC.get());
    builder.addMode(SCOUNTEREN.get());
    builder.addMode(SSCRATCH.get());
    builder.addMode(SEPC.get());
    builder.addMode(SCAUSE.get());
    builder.addMode(STVAL.get());
    builder.addMode(SIP.get());
    builder.addMode(SATP.get());

    // Machine-level modes start with the four ID registers mvendorid, marchid, mimpid and mhartid.
    builder.addMode(MVENDORID.get());
    builder.addMode(MARCHID.get());
    builder.addMode(MIMPID.get());
    builder.addMode(MHARTID.get());
    builder.addMode(MSTATUS.get());
    builder.addMode(MISA.get());
    builder.addMode(MEDELEG.get());
    builder.addMode(MIDELEG.get());
    builder.addMode(MIE.get());
    builder.addMode(MTVEC.get());
    builder.addMode(MCOUNTEREN.get());
    builder.addMode(MSCRATCH.get());
    builder.addMode(MEPC.get());
    builder.addMode(MCAUSE.get());
    builder.addMode(MTVAL.get());
    builder.addMode(MIP.get());
    // There are four PMPCFG modes (0 to 3) and sixteen PMPADDR modes (0 to 15). In the RV32 layout
    // each pmpcfg packs four 8-bit entries, so 4 × 4 = 16 matches the number of address registers.
    builder.addMode(PMPCFG0.get());
    builder.addMode(PMPCFG1.get());
    builder.addMode(PMPCFG2.get());
    builder.addMode(PMPCFG3.get());
    builder.addMode(PMPADDR0.get());
    builder.addMode(PMPADDR1.get());
    builder.addMode(PMPADDR2.get());
    builder.addMode(PMPADDR3.get());
    builder.addMode(PMPADDR4.get());
    builder.addMode(PMPADDR5.get());
    builder.addMode(PMPADDR6.get());
    builder.addMode(PMPADDR7.get());
    builder.addMode(PMPADDR8.get());
    builder.addMode(PMPADDR9.get());
    builder.addMode(PMPADDR10.get());
    builder.addMode(PMPADDR11.get());
    builder.addMode(PMPADDR12.get());
    builder.addMode(PMPADDR13.get());
    builder.addMode(PMPADDR14.get());
    builder.addMode(PMPADDR15.get());

    // MCYCLE and MINSTRET come first, then MHPMCOUNTER3 to MHPMCOUNTER31, again 29 counters,
    // mirroring the user-level counter list above.
    builder.addMode(MCYCLE.get());
    builder.addMode(MINSTRET.get());
    builder.addMode(MHPMCOUNTER3.get());
    builder.addMode(MHPMCOUNTER4.get());
    builder.addMode(MHPMCOUNTER5.get());
    builder.addMode(MHPMCOUNTER6.get());
    builder.addMode(MHPMCOUNTER7.get());
    builder.addMode(MHPMCOUNTER8.get());
    builder.addMode(MHPMCOUNTER9.get());
    builder.addMode(MHPMCOUNTER10.get());
    builder.addMode(MHPMCOUNTER11.get());
    builder.addMode(MHPMCOUNTER12.get());
    builder.addMode(MHPMCOUNTER13.get());
    builder.addMode(MHPMCOUNTER14.get());
    builder.addMode(MHPMCOUNTER15.get());
    builder.addMode(MHPMCOUNTER16.get());
    builder.addMode(MHPMCOUNTER17.get());
    builder.addMode(MHPMCOUNTER18.get());
    builder.addMode(MHPMCOUNTER19.get());
    builder.addMode(MHPMCOUNTER20.get());
    builder.addMode(MHPMCOUNTER21.get());
    builder.addMode(MHPMCOUNTER22.get());
    builder.addMode(MHPMCOUNTER23.get());
    builder.addMode(MHPMCOUNTER24.get());
    builder.addMode(MHPMCOUNTER25.get());
    builder.addMode(MHPMCOUNTER26.get());
    builder.addMode(MHPMCOUNTER27.get());
    builder.addMode(MHPMCOUNTER28.get());
    builder.addMode(MHPMCOUNTER29.get());
    builder.addMode(MHPMCOUNTER30.get());
    builder.addMode(MHPMCOUNTER31.get());

    // MHPMEVENT3 to MHPMEVENT31 give one event mode per programmable counter, 29 in all, the same
    // index range as the counter lists above.
    builder.addMode(MHPMEVENT3.get());
    builder.addMode(MHPMEVENT4.get());
    builder.addMode(MHPMEVENT5.get());
    builder.addMode(MHPMEVENT6.get());
    builder.addMode(MHPMEVENT7.get());
    builder.addMode(MHPMEVENT8.get());
    builder.addMode(MHPMEVENT9.get());
    builder.addMode(MHPMEVENT10.get());
    builder.addMode(MHPMEVENT11.get());
    builder.addMode(MHPMEVENT12.get());
    builder.addMode(MHPMEVENT13.get());
    builder.addMode(MHPMEVENT14.get());
    builder.addMode(MHPMEVENT15.get());
    builder.addMode(MHPMEVENT16.get());
    builder.addMode(MHPMEVENT17.get());
    builder.addMode(MHPMEVENT18.get());
    builder.addMode(MHPMEVENT19.get());
    builder.addMode(MHPMEVENT20.get());
    builder.addMode(MHPMEVENT21.get());
    builder.addMode(MHPMEVENT22.get());
    builder.addMode(MHPMEVENT23.get());
    builder.addMode(MHPMEVENT24.get());
    builder.addMode(MHPMEVENT25.get());
    builder.addMode(MHPMEVENT26.get());
    builder.addMode(MHPMEVENT27.get());
    builder.addMode(MHPMEVENT28.get());
    builder.addMode(MHPMEVENT29.get());
    builder.addMode(MHPMEVENT30.get());
    builder.addMode(MHPMEVENT31.get());

    // The trigger modes TSELECT and TDATA1 to TDATA3 come first, then the debug-mode DCSR, DPC and
    // DSCRATCH.
    builder.addMode(TSELECT.get());
    builder.addMode(TDATA1.get());
    builder.addMode(TDATA2.get());
    builder.addMode(TDATA3.get());

    builder.addMode(DCSR.get());
    builder.addMode(DPC.get());
    builder.addMode(DSCRATCH.get());

    // After the named CSRs come modes for CSR operands and for jump and branch targets in
    // immediate, label and address forms. Next are variants whose names carry a C_ prefix, then
    // the vector and delta modes.
    builder.addMode(CSR_MODE.get());
    builder.addMode(JUMP_IMM.get());
    builder.addMode(JUMP_LABEL_JAL.get());
    builder.addMode(JUMP_ADDR_JAL.get());
    builder.addMode(BRANCH_LABEL.get());
    builder.addMode(BRANCH_IMM.get());
    builder.addMode(BRANCH_OFFSET.get());
    builder.addMode(CX.get());
    builder.addMode(CF.get());
    builder.addMode(C_JUMP_IMM.get());
    builder.addMode(C_JUMP_LABEL.get());
    builder.addMode(C_JUMP_ADDR.get());
    builder.addMode(C_BRANCH_IMM.get());
    builder.addMode(C_BRANCH_LABEL_M2.get());
    builder.addMode(C_BRANCH_OFFSET_M2.get());

    builder.addMode(VR.get());
    builder.addMode(DELTA_LABEL.get());
    builder.addMode(DELTA_IMM.get());
    builder.addMode(DELTA.get());

    // Operation registration starts only after every mode has been added. A mode or operation left
    // out of these calls is absent from the returned model.
    builder.addOperation(load_global.get());
    builder.addOperation(load_rvi.get());
    builder.addOperation(store_global.get());
    builder.addOperation(store_rvi.get());
    builder.addOperation(print_imm12.get());
    // The single-precision floating-point list runs from loads and stores through arithmetic,
    // fused multiply-add, conversions, moves, compares and sign tricks, and ends with rv32f_pseudo
    // and rv32f.
    builder.addOperation(flw.get());
    builder.addOperation(fsw.get());
    builder.addOperation(fadd_s.get());
    builder.addOperation(fsub_s.get());
    builder.addOperation(fmul_s.get());
    builder.addOperation(fdiv_s.get());
    builder.addOperation(fmin_s.get());
    builder.addOperation(fmax_s.get());
    builder.addOperation(fsqrt_s.get());
    builder.addOperation(fsgnj_s.get());
    builder.addOperation(fsgnjn_s.get());
    builder.addOperation(fsgnjx_s.get());
    builder.addOperation(fmadd_s.get());
    builder.addOperation(fmsub_s.get());
    builder.addOperation(fnmadd_s.get());
    builder.addOperation(fnmsub_s.get());
    // Several conversions come in pairs, such as fcvt_w_s and fcvt_w_s2, and each member of a pair
    // is registered as an operation of its own.
    builder.addOperation(fcvt_w_s.get());
    builder.addOperation(fcvt_w_s2.get());
    builder.addOperation(fcvt_wu_s.get());
    builder.addOperation(fcvt_wu_s2.get());
    builder.addOperation(fcvt_s_w.get());
    builder.addOperation(fcvt_s_wu.get());
    builder.addOperation(fmv_x_w.get());
    builder.addOperation(fmv_w_x.get());
    builder.addOperation(feq_s.get());
    builder.addOperation(flt_s.get());
    builder.addOperation(fle_s.get());
    builder.addOperation(fclass_s.get());
    builder.addOperation(fmv_s.get());
    builder.addOperation(fabs_s.get());
    builder.addOperation(fneg_s.get());
    builder.addOperation(fmv_x_s.get());
    builder.addOperation(fmv_s_x.get());
    builder.addOperation(rv32f_pseudo.get());
    builder.addOperation(rv32f.get());
    // The double-precision list follows the same shape as the single-precision one, adds the
    // fcvt_s_d and fcvt_d_s conversions between the two formats, and ends with rv32d_pseudo and
    // rv32d.
    builder.addOperation(fld.get());
    builder.addOperation(fsd.get());
    builder.addOperation(fadd_d.get());
    builder.addOperation(fsub_d.get());
    builder.addOperation(fmul_d.get());
    builder.addOperation(fdiv_d.get());
    builder.addOperation(fmin_d.get());
    builder.addOperation(fmax_d.get());
    builder.addOperation(fsqrt_d.get());
    builder.addOperation(fsgnj_d.get());
    builder.addOperation(fsgnjn_d.get());
    builder.addOperation(fsgnjx_d.get());
    builder.addOperation(fmadd_d.get());
    builder.addOperation(fmsub_d.get());
    builder.addOperation(fnmadd_d.get());
    builder.addOperation(fnmsub_d.get());
    builder.addOperation(fcvt_w_d.get());
    builder.addOperation(fcvt_w_d2.get());
    builder.addOperation(fcvt_wu_d.get());
    builder.addOperation(fcvt_wu_d2.get());
    builder.addOperation(fcvt_d_w.get());
    builder.addOperation(fcvt_d_wu.get());
    builder.addOperation(fcvt_s_d.get());
    builder.addOperation(fcvt_d_s.get());
    builder.addOperation(feq_d.get());
    builder.addOperation(flt_d.get());
    builder.addOperation(fle_d.get());
    builder.addOperation(fclass_d.get());
    builder.addOperation(fmv_d.get());
    builder.addOperation(fabs_d.get());
    builder.addOperation(fneg_d.get());
    builder.addOperation(rv32d_pseudo.get());
    builder.addOperation(rv32d.get());
    // The RV64 integer additions come next: word-sized operations with a w suffix plus lwu, ld and
    // sd, closed by rv64i.
    builder.addOperation(lwu.get());
    builder.addOperation(ld.get());
    builder.addOperation(sd.get());
    builder.addOperation(addiw.get());
    builder.addOperation(slliw.get());
    builder.addOperation(srliw.get());
    builder.addOperation(sraiw.get());
    builder.addOperation(addw.get());
    builder.addOperation(subw.get());
    builder.addOperation(sllw.get());
    builder.addOperation(srlw.get());
    builder.addOperation(sraw.get());
    builder.addOperation(rv64i.get());
    // The base integer set follows: upper-immediate, jump, branch, load and store, then immediate
    // and register arithmetic.
    builder.addOperation(lui.get());
    builder.addOperation(auipc.get());
    builder.addOperation(jal.get());
    builder.addOperation(jalr.get());
    builder.addOperation(beq.get());
    builder.addOperation(bne.get());
    builder.addOperation(blt.get());
    builder.addOperation(bltu.get());
    builder.addOperation(bge.get());
    builder.addOperation(bgeu.get());
    builder.addOperation(lw.get());
    builder.addOperation(lh.get());
    builder.addOperation(lhu.get());
    builder.addOperation(lb.get());
    builder.addOperation(lbu.get());
    builder.addOperation(sw.get());
    builder.addOperation(sh.get());
    builder.addOperation(sb.get());
    builder.addOperation(rv32i_mmu.get());
    builder.addOperation(addi.get());
    builder.addOperation(slti.get());
    builder.addOperation(sltiu.get());
    builder.addOperation(xori.get());
    builder.addOperation(ori.get());
    builder.addOperation(andi.get());
    builder.addOperation(slli.get());
    builder.addOperation(srli.get());
    builder.addOperation(srai.get());
    builder.addOperation(sll.get());
    builder.addOperation(srl.get());
    builder.addOperation(sra.get());
    builder.addOperation(add.get());
    builder.addOperation(sub.get());
    builder.addOperation(slt.get());
    builder.addOperation(sltu.get());
    builder.addOperation(and.get());
    builder.addOperation(or.get());
    builder.addOperation(xor.get());
    // The shorthand forms nop, mv, not, neg, the set-if-zero family and the branch-against-zero
    // family are each registered as their own operation, separate from the base operations above.
    builder.addOperation(nop.get());
    builder.addOperation(mv.get());
    builder.addOperation(not.get());
    builder.addOperation(neg.get());
    builder.addOperation(seqz.get());
    builder.addOperation(snez.get());
    builder.addOperation(sltz.get());
    builder.addOperation(sgtz.get());
    builder.addOperation(j.get());
    builder.addOperation(jr.get());
    builder.addOperation(beqz.get());
    builder.addOperation(bnez.get());
    builder.addOperation(blez.get());
    builder.addOperation(bgez.get());
    builder.addOperation(bltz.get());
    builder.addOperation(bgtz.get());
    builder.addOperation(rv32i.get());
    builder.addOperation(rv32i_load_upper_imm.get());
    builder.addOperation(rv32i_arithmetic_rrr.get());
    builder.addOperation(rv32i_arithmetic_rri.get());
    // The compressed operations, all prefixed c_, are registered next and close with rvc.
    builder.addOperation(c_addi4spn.get());
    builder.addOperation(c_flw.get());
    builder.addOperation(c_fld.get());
    builder.addOperation(c_sw.get());
    builder.addOperation(c_sd.get());
    builder.addOperation(c_fsw.get());
    builder.addOperation(c_fsd.get());
    builder.addOperation(c_nop.get());
    builder.addOperation(c_addi.get());
    builder.addOperation(c_addiw.get());
    builder.addOperation(c_addi16sp.get());
    builder.addOperation(c_li.get());
    builder.addOperation(c_lui.get());
    builder.addOperation(c_srli.get());
    builder.addOperation(c_srai.get());
    builder.addOperation(c_lwsp.get());
    builder.addOperation(c_ldsp.get());
    builder.addOperation(c_swsp.get());
    builder.addOperation(c_sdsp.get());
    builder.addOperation(c_lw.get());
    builder.addOperation(c_ld.get());
    builder.addOperation(c_andi.get());
    builder.addOperation(c_add.get());
    builder.addOperation(c_or.get());
    builder.addOperation(c_xor.get());
    builder.addOperation(c_sub.get());
    builder.addOperation(c_and.get());
    builder.addOperation(c_addw.get());
    builder.addOperation(c_subw.get());
    builder.addOperation(c_j.get());
    builder.addOperation(c_jal.get());
    builder.addOperation(c_beqz.get());
    builder.addOperation(c_bnez.get());
    builder.addOperation(c_jr.get());
    builder.addOperation(c_jalr.get());
    builder.addOperation(c_slli.get());
    builder.addOperation(c_flwsp.get());
    builder.addOperation(c_fldsp.get());
    builder.addOperation(c_mv.get());
    builder.addOperation(c_ebreak.get());
    builder.addOperation(c_fswsp.get());
    builder.addOperation(c_fsdsp.get());
    builder.addOperation(rvc.get());
    // Vector operations come next, then RV64 D and F conversions to and from 64-bit integers, then
    // the A and M extensions in their 64-bit and 32-bit forms.
    builder.addOperation(vsetvli.get());
    builder.addOperation(vadd.get());
    builder.addOperation(vsub.get());
    builder.addOperation(vmul.get());
    builder.addOperation(vmulh.get());
    builder.addOperation(vdiv.get());
    builder.addOperation(vlw.get());
    builder.addOperation(vsw.get());
    builder.addOperation(rv32v.get());
    builder.addOperation(fcvt_l_d.get());
    builder.addOperation(fcvt_l_d2.get());
    builder.addOperation(fcvt_lu_d.get());
    builder.addOperation(fcvt_lu_d2.get());
    builder.addOperation(fcvt_d_l.get());
    builder.addOperation(fcvt_d_lu.get());
    builder.addOperation(fmv_x_d.get());
    builder.addOperation(fmv_d_x.get());
    builder.addOperation(rv64d.get());
    builder.addOperation(fcvt_l_s.get());
    builder.addOperation(fcvt_l_s2.get());
    builder.addOperation(fcvt_lu_s.get());
    builder.addOperation(fcvt_lu_s2.get());
    builder.addOperation(fcvt_s_l.get());
    builder.addOperation(fcvt_s_lu.get());
    builder.addOperation(rv64f.get());
    // lr_d and sc_d, like lr_w and sc_w further down, are the load-reserved and store-conditional
    // operations next to the LOAD_RESERVATION register declared above.
    builder.addOperation(lr_d.get());
    builder.addOperation(sc_d.get());
    builder.addOperation(amoswap_d.get());
    builder.addOperation(amoadd_d.get());
    builder.addOperation(amoand_d.get());
    builder.addOperation(amoor_d.get());
    builder.addOperation(amoxor_d.get());
    builder.addOperation(amomin_d.get());
    builder.addOperation(amomax_d.get());
    builder.addOperation(amominu_d.get());
    builder.addOperation(amomaxu_d.get());
    builder.addOperation(rv64a.get());
    builder.addOperation(mulw.get());
    builder.addOperation(divw.get());
    builder.addOperation(divuw.get());
    builder.addOperation(remw.get());
    builder.addOperation(remuw.get());
    builder.addOperation(rv64m.get());
    builder.addOperation(lr_w.get());
    builder.addOperation(sc_w.get());
    builder.addOperation(amoswap_w.get());
    builder.addOperation(amoadd_w.get());
    builder.addOperation(amoand_w.get());
    builder.addOperation(amoor_w.get());
    builder.addOperation(amoxor_w.get());
    builder.addOperation(amomin_w.get());
    builder.addOperation(amomax_w.get());
    builder.addOperation(amominu_w.get());
    builder.addOperation(amomaxu_w.get());
    builder.addOperation(rv32a.get());
    builder.addOperation(mul.get());
    builder.addOperation(mulh.get());
    builder.addOperation(mulhu.get());
    builder.addOperation(mulhsu.get());
    builder.addOperation(div.get());
    builder.addOperation(divu.get());
    builder.addOperation(rem.get());
    builder.addOperation(remu.get());
    builder.addOperation(rv32m.get());
    // System operations follow: environment calls, fences, the three trap returns, wfi, then CSR
    // access and the floating-point CSR shorthands.
    builder.addOperation(ecall.get());
    builder.addOperation(ebreak.get());
    builder.addOperation(fence.get());
    builder.addOperation(fence_i.get());
    builder.addOperation(mret.get());
    builder.addOperation(sret.get());
    builder.addOperation(uret.get());
    builder.addOperation(wfi.get());
    // The register forms csrrw, csrrs and csrrc, plus their immediate twins with an i suffix, make
    // six CSR access operations. The shorter csrw to csrci forms come after them.
    builder.addOperation(csrrw.get());
    builder.addOperation(csrrs.get());
    builder.addOperation(csrrc.get());
    builder.addOperation(csrrwi.get());
    builder.addOperation(csrrsi.get());
    builder.addOperation(csrrci.get());
    builder.addOperation(csrw.get());
    builder.addOperation(csrr.get());
    builder.addOperation(csrs.get());
    builder.addOperation(csrc.get());
    builder.addOperation(csrwi.get());
    builder.addOperation(csrsi.get());
    builder.addOperation(csrci.get());
    // Several floating-point CSR shorthands come in pairs, such as fscsr and fscsr2, and each form
    // is a separate operation.
    builder.addOperation(frcsr.get());
    builder.addOperation(fscsr.get());
    builder.addOperation(fscsr2.get());
    builder.addOperation(frrm.get());
    builder.addOperation(fsrm.get());
    builder.addOperation(fsrm2.get());
    builder.addOperation(fsrmi.get());
    builder.addOperation(fsrmi2.get());
    builder.addOperation(frflags.get());
    builder.addOperation(fsflags.get());
    builder.addOperation(fsflags2.get());
    builder.addOperation(fsflagsi.get());
    builder.addOperation(fsflagsi2.get());
    // The counter reads rdinstret, rdcycle and rdtime sit alongside the INSTRET, CYCLE and TIME
    // modes registered earlier.
    builder.addOperation(rdinstret.get());
    builder.addOperation(rdcycle.get());
    builder.addOperation(rdtime.get());
    builder.addOperation(rv32i_system.get());
    builder.addOperation(rv32i_pseudo_system.get());
    builder.addOperation(rv32i_sys.get());
    builder.addOperation(Op.get());
    builder.addOperation(Op16.get());
    // instruction and instruction16 are added only after every concrete operation has been
    // registered.
    builder.addOperation(instruction.get());
    builder.addOperation(instruction16.get());
    // The list closes with address and global load/store helpers, li in 32-bit, 64-bit and general
    // forms, global floating-point loads and stores, and call, tail and ret.
    builder.addOperation(la.get());
    builder.addOperation(lla.get());
    builder.addOperation(lb_global.get());
    builder.addOperation(lh_global.get());
    builder.addOperation(lh_global2.get());
    builder.addOperation(lw_global.get());
    builder.addOperation(ld_global.get());
    builder.addOperation(sb_global.get());
    builder.addOperation(sh_global.get());
    builder.addOperation(sh_global2.get());
    builder.addOperation(sw_global.get());
    builder.addOperation(sd_global.get());
    builder.addOperation(li32.get());
    builder.addOperation(li64.get());
    builder.addOperation(li.get());
    builder.addOperation(flw_global.get());
    builder.addOperation(fld_global.get());
    builder.addOperation(fsw_global.get());
    builder.addOperation(fsd_global.get());
    builder.addOperation(call.get());
    builder.addOperation(tail.get());
    builder.addOperation(ret.get());

    // build() runs only after every register, the memory, every mode and every operation has been
    // added, so the returned MetaModel reflects the full set of calls above.
    return builder.build();
  }
}
