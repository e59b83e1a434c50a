/*
 * Models a reverse subtract whose last operand is an immediate. action() computes the immediate
 * minus a general register into ALU_OUT and, when sets reads 1, either copies SPSR into CPSR or
 * updates the N, Z, C and V bits. It then writes ALU_OUT to the register named by src1. syntax()
 * and image() only join the strings that the five modes return. cond.action() and src3.action()
 * run before X is read, all state lives in Shared, and the destination write always comes last.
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
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class RSB_IMMEDIATE extends Operation {
  public final static String NAME = "RSB_IMMEDIATE";
  public static final IOperation.IInfo INFO = new Operation.Info(RSB_IMMEDIATE.class, NAME);
  /**
   * src1 is the destination register index, src2 is the index of the register read through GPR,
   * and src3 is the immediate; sets turns on the CPSR updates only when it reads 1.
   */
  private final IAddressingMode cond;
  private final IAddressingMode sets;
  private final IAddressingMode src1;
  private final IAddressingMode src2;
  private final IAddressingMode src3;

  public RSB_IMMEDIATE(IAddressingMode cond, IAddressingMode sets, IAddressingMode src1,
    IAddressingMode src2, IAddressingMode src3) {
    // These checks run only when the JVM has assertions enabled; otherwise any mode object is
    // stored unchecked.
    assert Condition.INFO.isSupported(cond);
    assert setS.INFO.isSupported(sets);
    assert REG.INFO.isSupported(src1);
    assert REG.INFO.isSupported(src2);
    assert IMMEDIATE.INFO.isSupported(src3);

    this.cond = cond;
    this.sets = sets;
    this.src1 = src1;
    this.src2 = src2;
    this.src3 = src3;
  }

  @Override
  public String syntax() {
    // Operand text follows constructor order: destination, source register, immediate.
    return String.format("RSB%s%s %s, %s, %s", cond.syntax(), sets.syntax(), src1.syntax(),
      src2.syntax(), src3.syntax());
  }

  @Override
  public String image() {
    // The image puts src2 before src1, the reverse of the text order, with a fixed bit string
    // between the condition and sets fields.
    return String.format("%s0010011%s%s%s%s", cond.image(), sets.image(), src2.image(),
      src1.image(), src3.image());
  }

  @Override
  public void action() {
    cond.action();
    src3.action();

    // Nothing in the body, including the destination write, happens unless X reads 1 after the two
    // mode actions above.
    if (DataEngine.intValue(X.access().load()) == 1) {
      // For example, immediate 10 and register value 4 give ALU_OUT 6; with sets = 1 this leaves N
      // = 0, Z = 0 and C = 1.
      ALU_OUT.access().store(
        DataEngine.execute(EOperatorID.MINUS, src3.access().load(),
          GPR.access(DataEngine.intValue(src2.access().load())).load()));

      // With sets = 1 and destination index 15, the whole CPSR is replaced from SPSR and no flag
      // is computed, but the result is still written to register 15 below.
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

        // C is cleared only when the immediate is below the register value, that is when the
        // subtraction borrows; equal values such as 4 and 4 give C = 1, and through the zero test
        // above also Z = 1.
        if (DataEngine.booleanValue(DataEngine.execute(EOperatorID.LESS, src3.access().load(),
          GPR.access(DataEngine.intValue(src2.access().load())).load()))) {
          CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        } else {
          CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        }

        // cmp_tmp holds the negated register. The overflow test below reads the register itself.
        cmp_tmp.access().store(
          DataEngine.execute(EOperatorID.MINUS,
            DataEngine.coerce(new Type(ETypeID.CARD, 32),
              DataEngine.valueOf(new Type(ETypeID.INT, 1), 0)),
            GPR.access(DataEngine.intValue(src2.access().load())).load()));

        // V is set when src3 and the register differ in sign bit and the result's sign bit differs
        // from src3's. For example, 0x7FFFFFFF minus 0xFFFFFFFF gives 0x80000000, so V = 1.
        if ((DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ,
          src3.access().bitField(31, 31).load(),
          GPR.access(DataEngine.intValue(src2.access().load())).bitField(31, 31).load())))
          && (DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, ALU_OUT.access()
            .bitField(31, 31).load(), src3.access().bitField(31, 31).load())))) {
          CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        } else {
          CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        }
      }

      // This write comes after every flag test, so those tests still read the old register value
      // even when src1 and src2 name the same register.
      GPR.access(DataEngine.intValue(src1.access().load())).store(ALU_OUT.access().load());
    }
  }
}
