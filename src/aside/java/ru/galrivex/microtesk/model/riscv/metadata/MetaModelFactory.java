/*
 * Builds the metadata model of a RISC-V style processor by filling one MetaModelBuilder and
 * returning what its build() produces. The single static method newMetaModel runs four fixed
 * phases: 17 register declarations, one memory declaration, 187 addressing-mode registrations and
 * 304 operation registrations, then build(). Each mode and operation object comes from a class in
 * this same package, reached through its static get(), so this factory only chooses which entries
 * exist and the order in which they reach the builder. No field holds state, so every call starts
 * from an empty builder.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * Provides access to the MicroTESK model of the processor.
 */

public final class MetaModelFactory {
  /**
   * The private constructor and the final class together keep this a pure holder for newMetaModel;
   * no instance can be created or subclassed, so callers reach the model only through the static
   * method.
   */
  private MetaModelFactory(){}

  /**
   * Produces the model by declaring storage first, then modes, then operations, and finally
   * calling build(). Nothing is cached in this class, so repeated calls each run the whole
   * sequence on a new builder; callers that need one shared model should keep the returned object
   * themselves.
   */
  public static MetaModel newMetaModel() {
    // The builder is local to this call and is never shared. That is why the method holds no lock
    // and two threads calling it do not interleave their registrations in one builder.
    final MetaModelBuilder mmbuilder = new MetaModelBuilder();

    // Each addRegister call passes a name, a data type and an entry count as a long. XREG gets 32
    // entries of TypeDefs.XWORD, so indices 0 through 31 are the valid positions in this file.
    mmbuilder.addRegister("XREG", TypeDefs.XWORD, 32L);
    // FPR also has 32 entries, but its type is Type.CARD(64) rather than TypeDefs.XWORD. Its width
    // is therefore fixed here and does not follow whatever width XWORD is given in TypeDefs.
    mmbuilder.addRegister("FPR", Type.CARD(64), 32L);
    // PC is declared as a file of exactly one entry, so its only valid index is 0; the same count
    // of 1L is used for every single-value register below.
    mmbuilder.addRegister("PC", TypeDefs.XWORD, 1L);
    // 4096 is 2 to the power 12, so CSR holds one XWORD entry for each value of a 12-bit index
    // from 0 to 4095. Changing this count changes which index values are valid for every CSR-based
    // mode registered later.
    mmbuilder.addRegister("CSR", TypeDefs.XWORD, 4096L);
    // LOAD_RESERVATION is a single XWORD entry, declared with the same type as the general
    // registers rather than a narrower one.
    mmbuilder.addRegister("LOAD_RESERVATION", TypeDefs.XWORD, 1L);
    // FFLAGS_CSR and FFLAGS_EXCEP below form a pair: a DWORD-wide register and a separate
    // one-entry register typed Type.CARD(5). The same pairing pattern is repeated for FRM and
    // FCSR.
    mmbuilder.addRegister("FFLAGS_CSR", TypeDefs.DWORD, 1L);
    mmbuilder.addRegister("FFLAGS_EXCEP", Type.CARD(5), 1L);
    // FRM_CSR follows the same shape as FFLAGS_CSR, with FRM_FRM declared next to it using
    // Type.CARD(3).
    mmbuilder.addRegister("FRM_CSR", TypeDefs.DWORD, 1L);
    mmbuilder.addRegister("FRM_FRM", Type.CARD(3), 1L);
    // FCSR gets the widest set of companions: a DWORD register, a Type.CARD(5) register, five
    // one-bit registers and a Type.CARD(3) register. The five BIT registers match the argument 5
    // of FCSR_EXCEP in count, and FCSR_FRM uses the same Type.CARD(3) as FRM_FRM.
    mmbuilder.addRegister("FCSR_CSR", TypeDefs.DWORD, 1L);
    mmbuilder.addRegister("FCSR_EXCEP", Type.CARD(5), 1L);
    // FCSR_NX through FCSR_NV are each a single TypeDefs.BIT entry; adding or removing one here
    // breaks that five-to-five match with the Type.CARD(5) declarations.
    mmbuilder.addRegister("FCSR_NX", TypeDefs.BIT, 1L);
    mmbuilder.addRegister("FCSR_UF", TypeDefs.BIT, 1L);
    mmbuilder.addRegister("FCSR_OF", TypeDefs.BIT, 1L);
    mmbuilder.addRegister("FCSR_DZ", TypeDefs.BIT, 1L);
    mmbuilder.addRegister("FCSR_NV", TypeDefs.BIT, 1L);
    mmbuilder.addRegister("FCSR_FRM", Type.CARD(3), 1L);

    // The memory size is written as 1L << 62 = 4611686018427387904 entries of TypeDefs.WORD. The L
    // suffix matters: an int 1 << 62 shifts by 62 mod 32 = 30 and gives 1073741824. Shifting by 63
    // would set the sign bit of the long and yield a negative size, so 62 is the largest shift
    // that stays positive.
    mmbuilder.addMemory("MEM", TypeDefs.WORD, (1L << 62));

    // Mode registration starts here. Every entry is obtained by calling get() on a same-package
    // class and handing the result to addMode; nothing is built inline.
    mmbuilder.addMode(ZERO.get());
    mmbuilder.addMode(RA.get());
    mmbuilder.addMode(SP.get());
    mmbuilder.addMode(GP.get());
    mmbuilder.addMode(TP.get());
    // TemporariesCaller, SavedCallee and FunctionCaller are registered after the five
    // single-register modes ZERO through TP and before X, keeping the named subsets ahead of the
    // general mode that follows them.
    mmbuilder.addMode(TemporariesCaller.get());
    mmbuilder.addMode(SavedCallee.get());
    mmbuilder.addMode(FunctionCaller.get());
    // X comes after all the narrower integer-register modes; the floating-point block below
    // repeats this layout, with F registered after its three subsets.
    mmbuilder.addMode(X.get());
    // FPTemporariesCaller, FPSavedCallee and FPArgumentsCaller mirror the integer subset modes
    // above, one class per subset.
    mmbuilder.addMode(FPTemporariesCaller.get());
    mmbuilder.addMode(FPSavedCallee.get());
    mmbuilder.addMode(FPArgumentsCaller.get());
    mmbuilder.addMode(F.get());
    // From USTATUS to DSCRATCH each mode names one control and status entry, grouped here by name
    // prefix: the U entries, then FFLAGS, FRM and FCSR, the counters, the S entries, the M
    // entries, the trigger entries and the D entries.
    mmbuilder.addMode(USTATUS.get());
    mmbuilder.addMode(UIE.get());
    mmbuilder.addMode(UTVEC.get());
    mmbuilder.addMode(USCRATCH.get());
    mmbuilder.addMode(UEPC.get());
    mmbuilder.addMode(UCAUSE.get());
    mmbuilder.addMode(UTVAL.get());
    mmbuilder.addMode(UIP.get());
    mmbuilder.addMode(FFLAGS.get());
    mmbuilder.addMode(FRM.get());
    mmbuilder.addMode(FCSR.get());
    mmbuilder.addMode(CYCLE.get());
    mmbuilder.addMode(TIME.get());
    mmbuilder.addMode(INSTRET.get());
    // HPMCOUNTER3 through HPMCOUNTER31 are 29 separate classes, one registration each; numbers 0
    // to 2 of the sequence are covered by CYCLE, TIME and INSTRET just above.
    mmbuilder.addMode(HPMCOUNTER3.get());
    mmbuilder.addMode(HPMCOUNTER4.get());
    mmbuilder.addMode(HPMCOUNTER5.get());
    mmbuilder.addMode(HPMCOUNTER6.get());
    mmbuilder.addMode(HPMCOUNTER7.get());
    mmbuilder.addMode(HPMCOUNTER8.get());
    mmbuilder.addMode(HPMCOUNTER9.get());
    mmbuilder.addMode(HPMCOUNTER10.get());
    mmbuilder.addMode(HPMCOUNTER11.get());
    mmbuilder.addMode(HPMCOUNTER12.get());
    mmbuilder.addMode(HPMCOUNTER13.get());
    mmbuilder.addMode(HPMCOUNTER14.get());
    mmbuilder.addMode(HPMCOUNTER15.get());
    mmbuilder.addMode(HPMCOUNTER16.get());
    mmbuilder.addMode(HPMCOUNTER17.get());
    mmbuilder.addMode(HPMCOUNTER18.get());
    mmbuilder.addMode(HPMCOUNTER19.get());
    mmbuilder.addMode(HPMCOUNTER20.get());
    mmbuilder.addMode(HPMCOUNTER21.get());
    mmbuilder.addMode(HPMCOUNTER22.get());
    mmbuilder.addMode(HPMCOUNTER23.get());
    mmbuilder.addMode(HPMCOUNTER24.get());
    mmbuilder.addMode(HPMCOUNTER25.get());
    mmbuilder.addMode(HPMCOUNTER26.get());
    mmbuilder.addMode(HPMCOUNTER27.get());
    mmbuilder.addMode(HPMCOUNTER28.get());
    mmbuilder.addMode(HPMCOUNTER29.get());
    mmbuilder.addMode(HPMCOUNTER30.get());
    mmbuilder.addMode(HPMCOUNTER31.get());
    // The S-prefixed block runs from SSTATUS to SATP, 12 registrations in all.
    mmbuilder.addMode(SSTATUS.get());
    mmbuilder.addMode(SEDELEG.get());
    mmbuilder.addMode(SIDELEG.get());
    mmbuilder.addMode(SIE.get());
    mmbuilder.addMode(STVEC.get());
    mmbuilder.addMode(SCOUNTEREN.get());
    mmbuilder.addMode(SSCRATCH.get());
    mmbuilder.addMode(SEPC.get());
    mmbuilder.addMode(SCAUSE.get());
    mmbuilder.addMode(STVAL.get());
    mmbuilder.addMode(SIP.get());
    mmbuilder.addMode(SATP.get());
    // The M-prefixed block starts with the four identification entries MVENDORID, MARCHID, MIMPID
    // and MHARTID before the status and trap entries.
    mmbuilder.addMode(MVENDORID.get());
    mmbuilder.addMode(MARCHID.get());
    mmbuilder.addMode(MIMPID.get());
    mmbuilder.addMode(MHARTID.get());
    mmbuilder.addMode(MSTATUS.get());
    mmbuilder.addMode(MISA.get());
    mmbuilder.addMode(MEDELEG.get());
    mmbuilder.addMode(MIDELEG.get());
    mmbuilder.addMode(MIE.get());
    mmbuilder.addMode(MTVEC.get());
    mmbuilder.addMode(MCOUNTEREN.get());
    mmbuilder.addMode(MSCRATCH.get());
    mmbuilder.addMode(MEPC.get());
    mmbuilder.addMode(MCAUSE.get());
    mmbuilder.addMode(MTVAL.get());
    mmbuilder.addMode(MIP.get());
    // PMPCFG0 to PMPCFG3 give 4 configuration modes, and PMPADDR0 to PMPADDR15 below give 16
    // address modes, one class for each index.
    mmbuilder.addMode(PMPCFG0.get());
    mmbuilder.addMode(PMPCFG1.get());
    mmbuilder.addMode(PMPCFG2.get());
    mmbuilder.addMode(PMPCFG3.get());
    mmbuilder.addMode(PMPADDR0.get());
    mmbuilder.addMode(PMPADDR1.get());
    mmbuilder.addMode(PMPADDR2.get());
    mmbuilder.addMode(PMPADDR3.get());
    mmbuilder.addMode(PMPADDR4.get());
    mmbuilder.addMode(PMPADDR5.get());
    mmbuilder.addMode(PMPADDR6.get());
    mmbuilder.addMode(PMPADDR7.get());
    mmbuilder.addMode(PMPADDR8.get());
    mmbuilder.addMode(PMPADDR9.get());
    mmbuilder.addMode(PMPADDR10.get());
    mmbuilder.addMode(PMPADDR11.get());
    mmbuilder.addMode(PMPADDR12.get());
    mmbuilder.addMode(PMPADDR13.get());
    mmbuilder.addMode(PMPADDR14.get());
    mmbuilder.addMode(PMPADDR15.get());
    // MCYCLE and MINSTRET come first, then MHPMCOUNTER3 through MHPMCOUNTER31, which matches the 3
    // to 31 range used for HPMCOUNTER above.
    mmbuilder.addMode(MCYCLE.get());
    mmbuilder.addMode(MINSTRET.get());
    mmbuilder.addMode(MHPMCOUNTER3.get());
    mmbuilder.addMode(MHPMCOUNTER4.get());
    mmbuilder.addMode(MHPMCOUNTER5.get());
    mmbuilder.addMode(MHPMCOUNTER6.get());
    mmbuilder.addMode(MHPMCOUNTER7.get());
    mmbuilder.addMode(MHPMCOUNTER8.get());
    mmbuilder.addMode(MHPMCOUNTER9.get());
    mmbuilder.addMode(MHPMCOUNTER10.get());
    mmbuilder.addMode(MHPMCOUNTER11.get());
    mmbuilder.addMode(MHPMCOUNTER12.get());
    mmbuilder.addMode(MHPMCOUNTER13.get());
    mmbuilder.addMode(MHPMCOUNTER14.get());
    mmbuilder.addMode(MHPMCOUNTER15.get());
    mmbuilder.addMode(MHPMCOUNTER16.get());
    mmbuilder.addMode(MHPMCOUNTER17.get());
    mmbuilder.addMode(MHPMCOUNTER18.get());
    mmbuilder.addMode(MHPMCOUNTER19.get());
    mmbuilder.addMode(MHPMCOUNTER20.get());
    mmbuilder.addMode(MHPMCOUNTER21.get());
    mmbuilder.addMode(MHPMCOUNTER22.get());
    mmbuilder.addMode(MHPMCOUNTER23.get());
    mmbuilder.addMode(MHPMCOUNTER24.get());
    mmbuilder.addMode(MHPMCOUNTER25.get());
    mmbuilder.addMode(MHPMCOUNTER26.get());
    mmbuilder.addMode(MHPMCOUNTER27.get());
    mmbuilder.addMode(MHPMCOUNTER28.get());
    mmbuilder.addMode(MHPMCOUNTER29.get());
    mmbuilder.addMode(MHPMCOUNTER30.get());
    mmbuilder.addMode(MHPMCOUNTER31.get());
    // MHPMEVENT3 through MHPMEVENT31 use the same 3 to 31 numbering, so each counter number from 3
    // to 31 appears in the HPMCOUNTER, MHPMCOUNTER and MHPMEVENT blocks alike.
    mmbuilder.addMode(MHPMEVENT3.get());
    mmbuilder.addMode(MHPMEVENT4.get());
    mmbuilder.addMode(MHPMEVENT5.get());
    mmbuilder.addMode(MHPMEVENT6.get());
    mmbuilder.addMode(MHPMEVENT7.get());
    mmbuilder.addMode(MHPMEVENT8.get());
    mmbuilder.addMode(MHPMEVENT9.get());
    mmbuilder.addMode(MHPMEVENT10.get());
    mmbuilder.addMode(MHPMEVENT11.get());
    mmbuilder.addMode(MHPMEVENT12.get());
    mmbuilder.addMode(MHPMEVENT13.get());
    mmbuilder.addMode(MHPMEVENT14.get());
    mmbuilder.addMode(MHPMEVENT15.get());
    mmbuilder.addMode(MHPMEVENT16.get());
    mmbuilder.addMode(MHPMEVENT17.get());
    mmbuilder.addMode(MHPMEVENT18.get());
    mmbuilder.addMode(MHPMEVENT19.get());
    mmbuilder.addMode(MHPMEVENT20.get());
    mmbuilder.addMode(MHPMEVENT21.get());
    mmbuilder.addMode(MHPMEVENT22.get());
    mmbuilder.addMode(MHPMEVENT23.get());
    mmbuilder.addMode(MHPMEVENT24.get());
    mmbuilder.addMode(MHPMEVENT25.get());
    mmbuilder.addMode(MHPMEVENT26.get());
    mmbuilder.addMode(MHPMEVENT27.get());
    mmbuilder.addMode(MHPMEVENT28.get());
    mmbuilder.addMode(MHPMEVENT29.get());
    mmbuilder.addMode(MHPMEVENT30.get());
    mmbuilder.addMode(MHPMEVENT31.get());
    // TSELECT and TDATA1 to TDATA3 are followed by DCSR, DPC and DSCRATCH, closing the list of
    // individually named entries.
    mmbuilder.addMode(TSELECT.get());
    mmbuilder.addMode(TDATA1.get());
    mmbuilder.addMode(TDATA2.get());
    mmbuilder.addMode(TDATA3.get());
    mmbuilder.addMode(DCSR.get());
    mmbuilder.addMode(DPC.get());
    mmbuilder.addMode(DSCRATCH.get());
    // CSR_MODE is registered after every individually named entry, the same ordering used for X
    // and F.
    mmbuilder.addMode(CSR_MODE.get());
    // The jump and branch modes come in triples. The plain jump triple is IMM, LABEL_M2, ADDR_M2
    // and the branch triple is LABEL, IMM, OFFSET; the C_ triples below swap which member carries
    // the _M2 suffix, so a new mode should be matched by exact class name.
    mmbuilder.addMode(JUMP_IMM.get());
    mmbuilder.addMode(JUMP_LABEL_M2.get());
    mmbuilder.addMode(JUMP_ADDR_M2.get());
    mmbuilder.addMode(BRANCH_LABEL.get());
    mmbuilder.addMode(BRANCH_IMM.get());
    mmbuilder.addMode(BRANCH_OFFSET.get());
    mmbuilder.addMode(C_JUMP_IMM.get());
    mmbuilder.addMode(C_JUMP_LABEL.get());
    mmbuilder.addMode(C_JUMP_ADDR.get());
    mmbuilder.addMode(C_BRANCH_IMM.get());
    mmbuilder.addMode(C_BRANCH_LABEL_M2.get());
    mmbuilder.addMode(C_BRANCH_OFFSET_M2.get());
    // DELTA_LABEL and DELTA_IMM are registered before DELTA, the last mode registered here.
    mmbuilder.addMode(DELTA_LABEL.get());
    mmbuilder.addMode(DELTA_IMM.get());
    mmbuilder.addMode(DELTA.get());

    // Operation registration starts here and follows the same get-then-add pattern as the modes.
    // Grouped entries such as rv32f_pseudo and rv32f are placed right after the individual
    // operations listed before them, and a new operation is best placed inside the block it
    // belongs to.
    mmbuilder.addOperation(print_imm12.get());
    mmbuilder.addOperation(flw.get());
    mmbuilder.addOperation(fsw.get());
    mmbuilder.addOperation(fadd_s.get());
    mmbuilder.addOperation(fsub_s.get());
    mmbuilder.addOperation(fmul_s.get());
    mmbuilder.addOperation(fdiv_s.get());
    mmbuilder.addOperation(fmin_s.get());
    mmbuilder.addOperation(fmax_s.get());
    mmbuilder.addOperation(fsqrt_s.get());
    mmbuilder.addOperation(fsgnj_s.get());
    mmbuilder.addOperation(fsgnjn_s.get());
    mmbuilder.addOperation(fsgnjx_s.get());
    mmbuilder.addOperation(fmadd_s.get());
    mmbuilder.addOperation(fmsub_s.get());
    mmbuilder.addOperation(fnmadd_s.get());
    mmbuilder.addOperation(fnmsub_s.get());
    // fcvt_w_s2 and fcvt_wu_s2 are separate classes registered right after their unsuffixed
    // counterparts, so both variants are present in the model; the same pairing recurs for the
    // other fcvt, fscsr, fsrm, fsrmi, fsflags and fsflagsi entries.
    mmbuilder.addOperation(fcvt_w_s.get());
    mmbuilder.addOperation(fcvt_w_s2.get());
    mmbuilder.addOperation(fcvt_wu_s.get());
    mmbuilder.addOperation(fcvt_wu_s2.get());
    mmbuilder.addOperation(fcvt_s_w.get());
    mmbuilder.addOperation(fcvt_s_wu.get());
    mmbuilder.addOperation(fmv_x_w.get());
    mmbuilder.addOperation(fmv_w_x.get());
    mmbuilder.addOperation(feq_s.get());
    mmbuilder.addOperation(flt_s.get());
    mmbuilder.addOperation(fle_s.get());
    mmbuilder.addOperation(fclass_s.get());
    mmbuilder.addOperation(fmv_s.get());
    mmbuilder.addOperation(fabs_s.get());
    mmbuilder.addOperation(fneg_s.get());
    mmbuilder.addOperation(fmv_x_s.get());
    mmbuilder.addOperation(fmv_s_x.get());
    // rv32f_pseudo and rv32f close the single-precision block; rv32d_pseudo and rv32d below close
    // the double-precision block in the same way.
    mmbuilder.addOperation(rv32f_pseudo.get());
    mmbuilder.addOperation(rv32f.get());
    mmbuilder.addOperation(fld.get());
    mmbuilder.addOperation(fsd.get());
    mmbuilder.addOperation(fadd_d.get());
    mmbuilder.addOperation(fsub_d.get());
    mmbuilder.addOperation(fmul_d.get());
    mmbuilder.addOperation(fdiv_d.get());
    mmbuilder.addOperation(fmin_d.get());
    mmbuilder.addOperation(fmax_d.get());
    mmbuilder.addOperation(fsqrt_d.get());
    mmbuilder.addOperation(fsgnj_d.get());
    mmbuilder.addOperation(fsgnjn_d.get());
    mmbuilder.addOperation(fsgnjx_d.get());
    mmbuilder.addOperation(fmadd_d.get());
    mmbuilder.addOperation(fmsub_d.get());
    mmbuilder.addOperation(fnmadd_d.get());
    mmbuilder.addOperation(fnmsub_d.get());
    mmbuilder.addOperation(fcvt_w_d.get());
    mmbuilder.addOperation(fcvt_w_d2.get());
    mmbuilder.addOperation(fcvt_wu_d.get());
    mmbuilder.addOperation(fcvt_wu_d2.get());
    mmbuilder.addOperation(fcvt_d_w.get());
    mmbuilder.addOperation(fcvt_d_wu.get());
    mmbuilder.addOperation(fcvt_s_d.get());
    mmbuilder.addOperation(fcvt_d_s.get());
    mmbuilder.addOperation(feq_d.get());
    mmbuilder.addOperation(flt_d.get());
    mmbuilder.addOperation(fle_d.get());
    mmbuilder.addOperation(fclass_d.get());
    mmbuilder.addOperation(fmv_d.get());
    mmbuilder.addOperation(fabs_d.get());
    mmbuilder.addOperation(fneg_d.get());
    mmbuilder.addOperation(rv32d_pseudo.get());
    mmbuilder.addOperation(rv32d.get());
    // lwu through sraw form a block closed by rv64i, again registered after its members.
    mmbuilder.addOperation(lwu.get());
    mmbuilder.addOperation(ld.get());
    mmbuilder.addOperation(sd.get());
    mmbuilder.addOperation(addiw.get());
    mmbuilder.addOperation(slliw.get());
    mmbuilder.addOperation(srliw.get());
    mmbuilder.addOperation(sraiw.get());
    mmbuilder.addOperation(addw.get());
    mmbuilder.addOperation(subw.get());
    mmbuilder.addOperation(sllw.get());
    mmbuilder.addOperation(srlw.get());
    mmbuilder.addOperation(sraw.get());
    mmbuilder.addOperation(rv64i.get());
    // This block runs from lui to bgtz and ends with rv32i. The loads and stores are followed by
    // rv32i_mmu at their own position rather than at the block's end.
    mmbuilder.addOperation(lui.get());
    mmbuilder.addOperation(auipc.get());
    mmbuilder.addOperation(jal.get());
    mmbuilder.addOperation(jalr.get());
    mmbuilder.addOperation(beq.get());
    mmbuilder.addOperation(bne.get());
    mmbuilder.addOperation(blt.get());
    mmbuilder.addOperation(bltu.get());
    mmbuilder.addOperation(bge.get());
    mmbuilder.addOperation(bgeu.get());
    mmbuilder.addOperation(lw.get());
    mmbuilder.addOperation(lh.get());
    mmbuilder.addOperation(lhu.get());
    mmbuilder.addOperation(lb.get());
    mmbuilder.addOperation(lbu.get());
    mmbuilder.addOperation(sw.get());
    mmbuilder.addOperation(sh.get());
    mmbuilder.addOperation(sb.get());
    mmbuilder.addOperation(rv32i_mmu.get());
    mmbuilder.addOperation(addi.get());
    mmbuilder.addOperation(slti.get());
    mmbuilder.addOperation(sltiu.get());
    mmbuilder.addOperation(xori.get());
    mmbuilder.addOperation(ori.get());
    mmbuilder.addOperation(andi.get());
    mmbuilder.addOperation(slli.get());
    mmbuilder.addOperation(srli.get());
    mmbuilder.addOperation(srai.get());
    mmbuilder.addOperation(sll.get());
    mmbuilder.addOperation(srl.get());
    mmbuilder.addOperation(sra.get());
    mmbuilder.addOperation(add.get());
    mmbuilder.addOperation(sub.get());
    mmbuilder.addOperation(slt.get());
    mmbuilder.addOperation(sltu.get());
    mmbuilder.addOperation(and.get());
    mmbuilder.addOperation(or.get());
    mmbuilder.addOperation(xor.get());
    mmbuilder.addOperation(nop.get());
    mmbuilder.addOperation(mv.get());
    mmbuilder.addOperation(not.get());
    mmbuilder.addOperation(neg.get());
    mmbuilder.addOperation(seqz.get());
    mmbuilder.addOperation(snez.get());
    mmbuilder.addOperation(sltz.get());
    mmbuilder.addOperation(sgtz.get());
    mmbuilder.addOperation(j.get());
    mmbuilder.addOperation(jr.get());
    mmbuilder.addOperation(beqz.get());
    mmbuilder.addOperation(bnez.get());
    mmbuilder.addOperation(blez.get());
    mmbuilder.addOperation(bgez.get());
    mmbuilder.addOperation(bltz.get());
    mmbuilder.addOperation(bgtz.get());
    mmbuilder.addOperation(rv32i.get());
    // rv32i_load_upper_imm, rv32i_arithmetic_rrr and rv32i_arithmetic_rri come after rv32i, so not
    // every grouped entry is the last one in its block.
    mmbuilder.addOperation(rv32i_load_upper_imm.get());
    mmbuilder.addOperation(rv32i_arithmetic_rrr.get());
    mmbuilder.addOperation(rv32i_arithmetic_rri.get());
    // The c_ operations run up to c_fsdsp and are closed by rvc.
    mmbuilder.addOperation(c_addi4spn.get());
    mmbuilder.addOperation(c_flw.get());
    mmbuilder.addOperation(c_fld.get());
    mmbuilder.addOperation(c_sw.get());
    mmbuilder.addOperation(c_sd.get());
    mmbuilder.addOperation(c_fsw.get());
    mmbuilder.addOperation(c_fsd.get());
    mmbuilder.addOperation(c_nop.get());
    mmbuilder.addOperation(c_addi.get());
    mmbuilder.addOperation(c_addiw.get());
    mmbuilder.addOperation(c_addi16sp.get());
    mmbuilder.addOperation(c_li.get());
    mmbuilder.addOperation(c_lui.get());
    mmbuilder.addOperation(c_srli.get());
    mmbuilder.addOperation(c_srai.get());
    mmbuilder.addOperation(c_lwsp.get());
    mmbuilder.addOperation(c_ldsp.get());
    mmbuilder.addOperation(c_swsp.get());
    mmbuilder.addOperation(c_sdsp.get());
    mmbuilder.addOperation(c_lw.get());
    mmbuilder.addOperation(c_ld.get());
    mmbuilder.addOperation(c_andi.get());
    mmbuilder.addOperation(c_add.get());
    mmbuilder.addOperation(c_or.get());
    mmbuilder.addOperation(c_xor.get());
    mmbuilder.addOperation(c_sub.get());
    mmbuilder.addOperation(c_and.get());
    mmbuilder.addOperation(c_addw.get());
    mmbuilder.addOperation(c_subw.get());
    mmbuilder.addOperation(c_j.get());
    mmbuilder.addOperation(c_jal.get());
    mmbuilder.addOperation(c_beqz.get());
    mmbuilder.addOperation(c_bnez.get());
    mmbuilder.addOperation(c_jr.get());
    mmbuilder.addOperation(c_jalr.get());
    mmbuilder.addOperation(c_slli.get());
    mmbuilder.addOperation(c_flwsp.get());
    mmbuilder.addOperation(c_fldsp.get());
    mmbuilder.addOperation(c_mv.get());
    mmbuilder.addOperation(c_ebreak.get());
    mmbuilder.addOperation(c_fswsp.get());
    mmbuilder.addOperation(c_fsdsp.get());
    mmbuilder.addOperation(rvc.get());
    // The fcvt_l and fcvt_lu entries for double precision, together with fmv_x_d and fmv_d_x, are
    // closed by rv64d; the single-precision fcvt_l entries after it are closed by rv64f.
    mmbuilder.addOperation(fcvt_l_d.get());
    mmbuilder.addOperation(fcvt_l_d2.get());
    mmbuilder.addOperation(fcvt_lu_d.get());
    mmbuilder.addOperation(fcvt_lu_d2.get());
    mmbuilder.addOperation(fcvt_d_l.get());
    mmbuilder.addOperation(fcvt_d_lu.get());
    mmbuilder.addOperation(fmv_x_d.get());
    mmbuilder.addOperation(fmv_d_x.get());
    mmbuilder.addOperation(rv64d.get());
    mmbuilder.addOperation(fcvt_l_s.get());
    mmbuilder.addOperation(fcvt_l_s2.get());
    mmbuilder.addOperation(fcvt_lu_s.get());
    mmbuilder.addOperation(fcvt_lu_s2.get());
    mmbuilder.addOperation(fcvt_s_l.get());
    mmbuilder.addOperation(fcvt_s_lu.get());
    mmbuilder.addOperation(rv64f.get());
    // Each atomic block has 11 members, lr, sc and nine amo entries, closed by rv64a for the _d
    // names and by rv32a for the _w names below.
    mmbuilder.addOperation(lr_d.get());
    mmbuilder.addOperation(sc_d.get());
    mmbuilder.addOperation(amoswap_d.get());
    mmbuilder.addOperation(amoadd_d.get());
    mmbuilder.addOperation(amoand_d.get());
    mmbuilder.addOperation(amoor_d.get());
    mmbuilder.addOperation(amoxor_d.get());
    mmbuilder.addOperation(amomin_d.get());
    mmbuilder.addOperation(amomax_d.get());
    mmbuilder.addOperation(amominu_d.get());
    mmbuilder.addOperation(amomaxu_d.get());
    mmbuilder.addOperation(rv64a.get());
    // mulw through remuw close with rv64m, and mul through remu close with rv32m below.
    mmbuilder.addOperation(mulw.get());
    mmbuilder.addOperation(divw.get());
    mmbuilder.addOperation(divuw.get());
    mmbuilder.addOperation(remw.get());
    mmbuilder.addOperation(remuw.get());
    mmbuilder.addOperation(rv64m.get());
    mmbuilder.addOperation(lr_w.get());
    mmbuilder.addOperation(sc_w.get());
    mmbuilder.addOperation(amoswap_w.get());
    mmbuilder.addOperation(amoadd_w.get());
    mmbuilder.addOperation(amoand_w.get());
    mmbuilder.addOperation(amoor_w.get());
    mmbuilder.addOperation(amoxor_w.get());
    mmbuilder.addOperation(amomin_w.get());
    mmbuilder.addOperation(amomax_w.get());
    mmbuilder.addOperation(amominu_w.get());
    mmbuilder.addOperation(amomaxu_w.get());
    mmbuilder.addOperation(rv32a.get());
    mmbuilder.addOperation(mul.get());
    mmbuilder.addOperation(mulh.get());
    mmbuilder.addOperation(mulhu.get());
    mmbuilder.addOperation(mulhsu.get());
    mmbuilder.addOperation(div.get());
    mmbuilder.addOperation(divu.get());
    mmbuilder.addOperation(rem.get());
    mmbuilder.addOperation(remu.get());
    mmbuilder.addOperation(rv32m.get());
    // From ecall through rdtime the system operations are registered, then rv32i_system,
    // rv32i_pseudo_system and rv32i_sys close the block.
    mmbuilder.addOperation(ecall.get());
    mmbuilder.addOperation(ebreak.get());
    mmbuilder.addOperation(fence.get());
    mmbuilder.addOperation(fence_i.get());
    mmbuilder.addOperation(mret.get());
    mmbuilder.addOperation(sret.get());
    mmbuilder.addOperation(uret.get());
    mmbuilder.addOperation(wfi.get());
    mmbuilder.addOperation(csrrw.get());
    mmbuilder.addOperation(csrrs.get());
    mmbuilder.addOperation(csrrc.get());
    mmbuilder.addOperation(csrrwi.get());
    mmbuilder.addOperation(csrrsi.get());
    mmbuilder.addOperation(csrrci.get());
    // csrw, csrr, csrs, csrc, csrwi, csrsi and csrci are registered as classes of their own, next
    // to the six csrrw to csrrci forms above them.
    mmbuilder.addOperation(csrw.get());
    mmbuilder.addOperation(csrr.get());
    mmbuilder.addOperation(csrs.get());
    mmbuilder.addOperation(csrc.get());
    mmbuilder.addOperation(csrwi.get());
    mmbuilder.addOperation(csrsi.get());
    mmbuilder.addOperation(csrci.get());
    mmbuilder.addOperation(frcsr.get());
    mmbuilder.addOperation(fscsr.get());
    mmbuilder.addOperation(fscsr2.get());
    mmbuilder.addOperation(frrm.get());
    mmbuilder.addOperation(fsrm.get());
    mmbuilder.addOperation(fsrm2.get());
    mmbuilder.addOperation(fsrmi.get());
    mmbuilder.addOperation(fsrmi2.get());
    mmbuilder.addOperation(frflags.get());
    mmbuilder.addOperation(fsflags.get());
    mmbuilder.addOperation(fsflags2.get());
    mmbuilder.addOperation(fsflagsi.get());
    mmbuilder.addOperation(fsflagsi2.get());
    mmbuilder.addOperation(rdinstret.get());
    mmbuilder.addOperation(rdcycle.get());
    mmbuilder.addOperation(rdtime.get());
    mmbuilder.addOperation(rv32i_system.get());
    mmbuilder.addOperation(rv32i_pseudo_system.get());
    mmbuilder.addOperation(rv32i_sys.get());
    // Op, Op16, instruction and instruction16 are registered after every block entry, so they
    // appear in the builder after everything they could refer to.
    mmbuilder.addOperation(Op.get());
    mmbuilder.addOperation(Op16.get());
    mmbuilder.addOperation(instruction.get());
    mmbuilder.addOperation(instruction16.get());
    // The remaining entries run from la through ret, including the _global load and store
    // variants, li32, li64 and li. They follow the grouped entries and end the registration
    // sequence.
    mmbuilder.addOperation(la.get());
    mmbuilder.addOperation(lla.get());
    mmbuilder.addOperation(lb_global.get());
    mmbuilder.addOperation(lh_global.get());
    mmbuilder.addOperation(lh_global2.get());
    mmbuilder.addOperation(lw_global.get());
    mmbuilder.addOperation(ld_global.get());
    mmbuilder.addOperation(sb_global.get());
    mmbuilder.addOperation(sh_global.get());
    mmbuilder.addOperation(sh_global2.get());
    mmbuilder.addOperation(sw_global.get());
    mmbuilder.addOperation(sd_global.get());
    mmbuilder.addOperation(li32.get());
    mmbuilder.addOperation(li64.get());
    mmbuilder.addOperation(li.get());
    mmbuilder.addOperation(flw_global.get());
    mmbuilder.addOperation(fld_global.get());
    mmbuilder.addOperation(fsw_global.get());
    mmbuilder.addOperation(fsd_global.get());
    mmbuilder.addOperation(call.get());
    mmbuilder.addOperation(tail.get());
    mmbuilder.addOperation(ret.get());

    // build() runs only after all 17 registers, the memory, 187 modes and 304 operations have been
    // added. Its result is returned unchanged, so any check the model needs happens inside the
    // builder at this point.
    return mmbuilder.build();
  }
}
