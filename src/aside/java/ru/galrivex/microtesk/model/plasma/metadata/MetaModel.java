/*
 * Builds the plasma model's metadata in a single constructor through base-class add calls. It
 * declares the registers and the narrow register fields, then the memory entries, the four
 * addressing modes and the operations. The group classes' get methods return one cached instance,
 * so, for example, the PlasmaAluOp object that Op lists is the same one registered on its own
 * line. Each group defined in this package is added after all of its members, and the top group Op
 * comes after its four subgroups.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class MetaModel extends MetaModelBuilder {
  public MetaModel() {
    super();

    /*
     * Registers
     */

    addRegister("CIA", Shared.WORD, 1L);
    // GPR is declared with 32 WORD elements, while CIA, HI and LO each have one.
    addRegister("GPR", Shared.WORD, 32L);
    addRegister("HI", Shared.WORD, 1L);
    addRegister("LO", Shared.WORD, 1L);

      // CPR is declared as a single 256-element WORD entry, not as the separately named registers
      // used for the C0_ entries below.
      addRegister("CPR", Shared.WORD, 256L);

      // Each coprocessor-0 register below is its own one-element WORD entry, and nothing in this
      // builder ties any of them to an element of CPR.
      addRegister("C0_INDEX", Shared.WORD, 1L);
      addRegister("C0_RANDOM", Shared.WORD, 1L);
      addRegister("C0_ENTRY_LO0", Shared.WORD, 1L);
      addRegister("C0_ENTRY_LO1", Shared.WORD, 1L);
      addRegister("C0_CONTEXT", Shared.WORD, 1L);
      addRegister("C0_PAGE_MASK", Shared.WORD, 1L);
      addRegister("C0_WIRED", Shared.WORD, 1L);
      addRegister("C0_BAD_VADDR", Shared.WORD, 1L);
      addRegister("C0_COUNT", Shared.WORD, 1L);
      addRegister("C0_ENTRY_HI", Shared.WORD, 1L);
      addRegister("C0_COMPARE", Shared.WORD, 1L);
      addRegister("C0_STATUS", Shared.WORD, 1L);
      addRegister("C0_INTCTL", Shared.WORD, 1L);
      addRegister("C0_SRSCTL", Shared.WORD, 1L);
      addRegister("C0_CAUSE", Shared.WORD, 1L);
      addRegister("C0_EPC", Shared.WORD, 1L);
      addRegister("C0_PROCESSOR_ID", Shared.WORD, 1L);
      addRegister("C0_CONFIG0", Shared.WORD, 1L);
      // C0_CONFIG0_K0 is the only entry in this run declared with Type.CARD(3) instead of
      // Shared.WORD.
      addRegister("C0_CONFIG0_K0", Type.CARD(3), 1L);
      addRegister("C0_CONFIG1", Shared.WORD, 1L);
      addRegister("C0_CONFIG2", Shared.WORD, 1L);
      addRegister("C0_CONFIG3", Shared.WORD, 1L);
      addRegister("C0_LOAD_LINKED_ADDRESS", Shared.WORD, 1L);
      addRegister("C0_WATCH_LO", Shared.WORD, 1L);
      addRegister("C0_WATCH_HI", Shared.WORD, 1L);
      addRegister("C0_XCONTEXT", Shared.WORD, 1L);
      addRegister("C0_DEBUG", Shared.WORD, 1L);
      addRegister("C0_DEBUG_EPC", Shared.WORD, 1L);
      addRegister("C0_PERFORMANCE_COUNTER", Shared.WORD, 1L);
      addRegister("C0_ERR_CTRL", Shared.WORD, 1L);
      addRegister("C0_CACHE_ERR", Shared.WORD, 1L);
      addRegister("C0_TAG_DATA_LO", Shared.WORD, 1L);
      addRegister("C0_TAG_DATA_HI", Shared.WORD, 1L);
      addRegister("C0_ERROR_EPC", Shared.WORD, 1L);
      addRegister("C0_DESAVE", Shared.WORD, 1L);

    /*
     * Register fields
     */

    addRegister("C0_STATUS_RE", Shared.BIT, 1L);
    // Fields such as C0_STATUS_RE go through addRegister as separate one-element registers of
    // their own type, Shared.BIT or a CARD width; nothing here links them to the bits of C0_STATUS
    // or any other parent register.
    addRegister("C0_STATUS_BEV", Shared.BIT, 1L);
    addRegister("C0_STATUS_UX", Shared.BIT, 1L);
    // KSU is declared as CARD(2), unlike its Shared.BIT neighbours.
    addRegister("C0_STATUS_KSU", Type.CARD(2), 1L);
    addRegister("C0_STATUS_UM", Shared.BIT, 1L);
    addRegister("C0_STATUS_R0", Shared.BIT, 1L);
    addRegister("C0_STATUS_ERL", Shared.BIT, 1L);
    addRegister("C0_STATUS_EXL", Shared.BIT, 1L);
    addRegister("C0_STATUS_IE", Shared.BIT, 1L);
    // All three SRSCTL fields share the type CARD(4).
    addRegister("C0_SRSCTL_HSS", Type.CARD(4), 1L);
    addRegister("C0_SRSCTL_PSS", Type.CARD(4), 1L);
    addRegister("C0_SRSCTL_CSS", Type.CARD(4), 1L);
    addRegister("C0_CONFIG1_M", Shared.BIT, 1L);
    // The CONFIG1 fields mix types: MMUSize is CARD(6), the six fields IS through DA are CARD(3),
    // and the remaining eight are Shared.BIT.
    addRegister("C0_CONFIG1_MMUSize", Type.CARD(6), 1L);
    addRegister("C0_CONFIG1_IS", Type.CARD(3), 1L);
    addRegister("C0_CONFIG1_IL", Type.CARD(3), 1L);
    addRegister("C0_CONFIG1_IA", Type.CARD(3), 1L);
    addRegister("C0_CONFIG1_DS", Type.CARD(3), 1L);
    addRegister("C0_CONFIG1_DL", Type.CARD(3), 1L);
    addRegister("C0_CONFIG1_DA", Type.CARD(3), 1L);
    addRegister("C0_CONFIG1_C2", Shared.BIT, 1L);
    addRegister("C0_CONFIG1_MD", Shared.BIT, 1L);
    addRegister("C0_CONFIG1_PC", Shared.BIT, 1L);
    addRegister("C0_CONFIG1_WR", Shared.BIT, 1L);
    addRegister("C0_CONFIG1_CA", Shared.BIT, 1L);
    addRegister("C0_CONFIG1_EP", Shared.BIT, 1L);
    addRegister("C0_CONFIG1_FP", Shared.BIT, 1L);
    addRegister("C0_CONFIG3_M", Shared.BIT, 1L);
    addRegister("C0_CONFIG3_SM", Shared.BIT, 1L);
    addRegister("C0_CONFIG3_TL", Shared.BIT, 1L);
    // ISA is the only CONFIG3 field declared as CARD(2).
    addRegister("C0_CONFIG3_ISA", Type.CARD(2), 1L);
    addRegister("C0_DEBUG_DBD", Shared.BIT, 1L);
    addRegister("C0_DEBUG_DM", Shared.BIT, 1L);
    addRegister("C0_DEBUG_NoDCR", Shared.BIT, 1L);
    addRegister("C0_DEBUG_IEXI", Shared.BIT, 1L);
    // EJTAGver is CARD(3), while the other five DEBUG fields are Shared.BIT.
    addRegister("C0_DEBUG_EJTAGver", Type.CARD(3), 1L);
    addRegister("C0_DEBUG_DSS", Shared.BIT, 1L);
    // hint and ISAMode lack the C0_ prefix but are added the same way, as one-element registers of
    // CARD(5) and Shared.BIT.
    addRegister("hint", Type.CARD(5), 1L);
    addRegister("ISAMode", Shared.BIT, 1L);

    /*
     * Memory variables
     */

    addMemory("BRANCH", Shared.BIT, 1L);
    // These entries use addMemory, not addRegister, even though BRANCH, BRANCH_INSTRUCTION and
    // SKIPOP are single Shared.BIT elements and NEXTPC is a single WORD.
    addMemory("BRANCH_INSTRUCTION", Shared.BIT, 1L);
    addMemory("SKIPOP", Shared.BIT, 1L);
    addMemory("NEXTPC", Shared.WORD, 1L);
    // MEM is the only memory entry with more than one element, declared with 2047 WORD elements.
    addMemory("MEM", Shared.WORD, 2047L);

    /*
     * Addressing modes
     */

    addMode(ru.galrivex.microtesk.model.plasma.metadata.R.get());

    // The modes are added in the same order in which Model lists their INFO descriptors.
    addMode(ru.galrivex.microtesk.model.plasma.metadata.CPRGET.get());
    addMode(ru.galrivex.microtesk.model.plasma.metadata.CPRSET.get());
    addMode(ru.galrivex.microtesk.model.plasma.metadata.C0_R.get());

    /*
     * Operations
     */

    addOperation(ru.galrivex.microtesk.model.plasma.metadata.nop.get());
    // PlasmaNopOp is added right after nop, its only member.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaNopOp.get());
    // mips32_load, and mips32_store below, are registered but are members of none of PlasmaNopOp,
    // PlasmaMmuOp, PlasmaBpuOp, PlasmaArithmeticOp or PlasmaMultiplyOp.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mips32_load.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.lb.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.lbu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.lh.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.lhu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.lw.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mips32_store.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sb.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sh.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sw.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.wait.get());
    // PlasmaMmuOp follows its nine members, lb through wait.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaMmuOp.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.beq.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.bgez.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.bgezal.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.bgtz.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.blez.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.bltz.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.bltzal.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.bne.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.break_ins.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.j.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.jal.get());
    // jalr2 is registered before jalr here, while PlasmaBpuOp lists jalr first; a group's member
    // order comes from its own constructor array, not from this sequence.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.jalr2.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.jalr.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.jr.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.syscall.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mfc0.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mtc0.get());
    // PlasmaBpuOp comes after all 17 of its members, which include break_ins, syscall, mfc0 and
    // mtc0.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaBpuOp.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.add.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.addi.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.addiu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.addu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.and.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.andi.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.lui.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.nor.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.or.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.ori.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.slt.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.slti.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sltiu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sltu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sub.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.subu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.xor.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.xori.get());
    // PlasmaArithmeticOp follows its 18 members, add through xori, in the same order.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaArithmeticOp.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sll.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sllv.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.sra.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.srav.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.srl.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.srlv.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaShifterOp.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.div.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.divu.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mfhi.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mflo.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mthi.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mtlo.get());
    // mul_signed_words, and mul_unsigned_words below, sit among the multiply entries but are not
    // members of PlasmaMultiplyOp.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mul_signed_words.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mult.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.mul_unsigned_words.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.multu.get());
    // PlasmaMultiplyOp follows its eight members.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaMultiplyOp.get());
    // PlasmaAluOp's three subgroups, PlasmaArithmeticOp, PlasmaShifterOp and PlasmaMultiplyOp, are
    // all added above it.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.PlasmaAluOp.get());
    // Op is the top group, over PlasmaAluOp, PlasmaNopOp, PlasmaBpuOp and PlasmaMmuOp.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.Op.get());
    // instruction and la are added last and are not listed in Op or in any subgroup whose members
    // are given in this package.
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.instruction.get());
    addOperation(ru.galrivex.microtesk.model.plasma.metadata.la.get());
  }

}
