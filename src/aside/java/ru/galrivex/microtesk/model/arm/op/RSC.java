/*
 * Models reverse subtract with carry on a data-processing operand. action() computes src3 minus a
 * general register minus the inverted CPSR carry into ALU_OUT. When sets reads 1, it then either
 * restores CPSR from SPSR or updates bits 31 to 28, and finally it writes ALU_OUT to the register
 * named by src1. syntax() and image() only concatenate what the five modes return. The old carry
 * feeds both the result and the carry test, and both read it before bit 29 is rewritten.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class RSC extends Operation {
  public final static String NAME = "RSC";
  public static final IOperation.IInfo INFO = new Operation.Info(RSC.class, NAME);
  private final IAddressingMode cond;
  private final IAddressingMode sets;
  private final IAddressingMode src1;
  private final IAddressingMode src2;
  private final IAddressingMode src3;

  public RSC(IAddressingMode cond, IAddressingMode sets, IAddressingMode src1,
    IAddressingMode src2, IAddressingMode src3) {
    assert Condition.INFO.isSupported(cond);
    assert setS.INFO.isSupported(sets);
    assert REG.INFO.isSupported(src1);
    assert REG.INFO.isSupported(src2);
    // src3 must be a data-processing mode here, not an immediate; its action() runs before X is
    // read.
    assert DATA_PROCESSING.INFO.isSupported(src3);

    this.cond = cond;
    this.sets = sets;
    this.src1 = src1;
    this.src2 = src2;
    this.src3 = src3;
  }

  @Override
  public String syntax() {
    return String.format("RSC%s%s %s, %s, %s", cond.syntax(), sets.syntax(), src1.syntax(),
      src2.syntax(), src3.syntax());
  }

  @Override
  public String image() {
    // src2 again precedes src1 in the image, behind a fixed bit string of its own.
    return String.format("%s0000111%s%s%s%s", cond.image(), sets.image(), src2.image(),
      src1.image(), src3.image());
  }

  @Override
  public void action() {
    cond.action();
    src3.action();

    if (DataEngine.intValue(X.access().load()) == 1) {
      // The borrow is the inverted C bit coerced to word, so C = 1 subtracts nothing and C = 0
      // subtracts 1; src3 7, register 3 and C = 0 give 3.
      ALU_OUT.access().store(
        DataEngine.execute(EOperatorID.MINUS, DataEngine.execute(EOperatorID.MINUS, src3.access()
          .load(), GPR.access(DataEngine.intValue(src2.access().load())).load()), DataEngine
          .coerce(word, DataEngine.execute(EOperatorID.BIT_NOT, CPSR.access().bitField(29, 29)
            .load()))));

      // A flag-setting form aimed at register 15 restores CPSR from SPSR instead of computing
      // flags.
      if ((DataEngine.intValue(sets.access().load()) == 1)
        && (DataEngine.intValue(src1.access().load()) == 15)) {
        CPSR.access().store(SPSR.access().load());
      } else if (DataEngine.intValue(sets.access().load()) == 1) {
        CPSR.access().bitField(31, 31).store(ALU_OUT.access().bitField(31, 31).load());

        if (DataEngine.intValue(ALU_OUT.access().load()) == 0) {
          CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        } else {
          CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        }

        // The comparison is evaluated before the store, so it uses the carry from before this
        // instruction. With src3 7, register 3 and C = 0, it compares 7 with 4 and leaves C = 1.
        if (DataEngine.booleanValue(DataEngine.execute(EOperatorID.LESS, src3.access().load(),
          DataEngine.execute(EOperatorID.PLUS, GPR.access(DataEngine.intValue(src2.access().load()))
            .load(), DataEngine.coerce(word, DataEngine.execute(EOperatorID.BIT_NOT, CPSR.access()
            .bitField(29, 29).load())))))) {
          CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        } else {
          CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        }

        // The literal zero is built as a one-bit INT and coerced to a 32-bit CARD before the
        // register is subtracted from it.
        cmp_tmp
          .access()
          .store(
            DataEngine.execute(EOperatorID.MINUS,
              DataEngine.coerce(new Type(ETypeID.CARD, 32),
                DataEngine.valueOf(new Type(ETypeID.INT, 1), 0)),
              GPR.access(DataEngine.intValue(src2.access().load())).load()));

        // V is set when src3 and the register differ in sign bit and the result's sign bit differs
        // from src3's.
        if ((DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ,
          src3.access().bitField(31, 31).load(),
          GPR.access(DataEngine.intValue(src2.access().load())).bitField(31, 31).load())))
          && (DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, ALU_OUT.access()
            .bitField(31, 31).load(), src3.access().bitField(31, 31).load())))) {
          // For example, src3 0x80000000, register 1 and C = 1 give 0x7FFFFFFF: the operand signs
          // differ and the result's sign differs from src3's, so V = 1.
          CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        } else {
          CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        }
      }

      // The write-back runs whenever X reads 1 and comes after all flag tests, so they see the
      // register's old value even if src1 equals src2.
      GPR.access(DataEngine.intValue(src1.access().load())).store(ALU_OUT.access().load());
    }
  }
}
