/*
 * Builds the top-level OP-kind IsaPrimitiveInfoOr named rv32i. It covers upper-immediate and jump
 * operations, branches, immediate and register arithmetic, the memory, system and pseudo-system
 * groups, and a run of pseudo-instructions. The abstract class has a private constructor and
 * serves only to hold NAME and INFO.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i extends IsaPrimitive
{

  public static final String NAME = "rv32i";

  private rv32i() {}

    /**
     * The array has 48 entries, and three of them are groups rather than single operations:
     * rv32i_mmu, rv32i_system and rv32i_pseudo_system. The rv32i_arithmetic_rri,
     * rv32i_arithmetic_rrr and rv32i_load_upper_imm groups are not listed here. Every member of
     * those three groups already appears directly in this list, so they add no alternatives to
     * rv32i.
     */
    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i",
      new IsaPrimitiveInfo[]{

        lui.INFO,

        auipc.INFO,

        jal.INFO,

        jalr.INFO,

        beq.INFO,

        bne.INFO,

        blt.INFO,

        bge.INFO,

        bltu.INFO,

        bgeu.INFO,

        // I-formed RV32I Instructions

        addi.INFO,

        slti.INFO,

        sltiu.INFO,

        xori.INFO,

        ori.INFO,

        andi.INFO,

        slli.INFO,

        srli.INFO,

        srai.INFO,

        sll.INFO,

        srl.INFO,

        sra.INFO,

        add.INFO,

        sub.INFO,

        slt.INFO,

        sltu.INFO,

        xor.INFO,

        or.INFO,

        and.INFO,

        // Memory operations

        rv32i_mmu.INFO,

        // Control and Status Register (CSR) Instructions

        rv32i_system.INFO,

        // Pseudo-instructions

        nop.INFO,

        mv.INFO,

        not.INFO,

        neg.INFO,

        seqz.INFO,

        snez.INFO,

        sltz.INFO,

        sgtz.INFO,

        j.INFO,

        jr.INFO,

        beqz.INFO,

        bnez.INFO,

        blez.INFO,

        bgez.INFO,

        bltz.INFO,

        bgtz.INFO,

        rv32i_pseudo_system.INFO
      });
}
