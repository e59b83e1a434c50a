/*
 * Collects every single operation of the model into one OR choice, so any instruction that wraps
 * an Operations accepts any of the 51 listed alternatives.
 */
package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The single operations, any one of which an instruction wraps.
 */
public abstract class Operations extends IsaPrimitive {
  public static final String NAME = "Operations";

  /**
   * Never instantiated; only INFO is used.
   */
  private Operations() {}

  /**
   * A new operation becomes selectable here only once its INFO is added to this array.
   */
  public final static IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
            add.INFO,
            addi.INFO,
            addiu.INFO,
            addu.INFO,
            and.INFO,
            andi.INFO,
            beq.INFO,
            bgez.INFO,
            bgezal.INFO,
            bgtz.INFO,
            blez.INFO,
            bltz.INFO,
            bltzal.INFO,
            bne.INFO,
            mips_break.INFO,
            cop0.INFO,
            j.INFO,
            jal.INFO,
            jalr.INFO,
            jr.INFO,
            lui.INFO,
            lw.INFO,
            lwc0.INFO,
            mfc0.INFO,
            mfhi.INFO,
            mflo.INFO,
            mtc0.INFO,
            mthi.INFO,
            mtlo.INFO,
            mult.INFO,
            multu.INFO,
            nor.INFO,
            or.INFO,
            ori.INFO,
            sll.INFO,
            sllv.INFO,
            slt.INFO,
            slti.INFO,
            sltiu.INFO,
            sltu.INFO,
            sra.INFO,
            srav.INFO,
            srl.INFO,
            srlv.INFO,
            sub.INFO,
            subu.INFO,
            sw.INFO,
            swc0.INFO,
            syscall.INFO,
            xor.INFO,
            xori.INFO
          }
      );
}
