/*
 * Models the register-operand CMN form. It adds the value of the general-purpose register chosen
 * by src1 to the data-processing operand src2, and it keeps only the flags: CPSR bits 31 to 28 are
 * written and no destination register is. syntax() and image() render text and encoding from the
 * three addressing modes. action() does the work, and it relies on cond and src2 running their own
 * actions before anything is read.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.api.data.DataEngine.*;
import static ru.galrivex.microtesk.model.api.data.EOperatorID.*;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;

public final class CMN extends Operation {
  public static final String NAME = "CMN";
  public static final IOperation.IInfo INFO = new Info(CMN.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final IAddressingMode src2;

  public CMN(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final IAddressingMode src2
      ) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert DATA_PROCESSING.INFO.isSupported(src2);

    this.cond = cond;
    this.src1 = src1;
    this.src2 = src2;
  }

  @Override
  public String syntax() {
    return String.format("CMN%s %s, %s", cond.syntax(), src1.syntax(), src2.syntax());
  }

  @Override
  public String image() {
    // The encoding is the condition image, constant bits 00010111, src1's image, four zero bits,
    // then src2's image.
    return String.format("%s00010111%s0000%s", cond.image(), src1.image(), src2.image());
  }

  @Override
  public void action() {
    cond.action();
    // src2's action runs before its value is loaded below, and cond's action runs before X is
    // tested. Flags change only when X loads as 1.
    src2.action();

    if (intValue(X.access().load()) == 1) {
      // The sum is stored across ALU_OUT and carry, joined into one location. Then bit 31 of
      // ALU_OUT becomes N (bit 31), a zero ALU_OUT sets Z (bit 30), and carry is copied into C
      // (bit 29).
      Location.concat(
          ALU_OUT.access(), carry.access()).store(
          execute(PLUS, GPR.access(intValue(src1.access().load())).load(), src2.access().load()));
      CPSR.access().bitField(31, 31).store(ALU_OUT.access().bitField(31, 31).load());

      if (intValue(ALU_OUT.access().load()) == 0) {
        CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 1));
      } else {
        CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 0));
      }

      CPSR.access().bitField(29, 29).store(carry.access().load());

      // V (bit 28) is set only when both operands have the same sign bit and the result's sign bit
      // differs from src1's. For example, 0x7FFFFFFF + 1 gives 0x80000000, so V is 1, N is 1 and Z
      // is 0.
      if (booleanValue(execute(
          EQ,
          GPR.access(intValue(src1.access().load())).bitField(31, 31).load(),
          src2.access().bitField(31, 31).load()
          ))
          && booleanValue(execute(
              NOT_EQ,
              ALU_OUT.access().bitField(31, 31).load(),
              GPR.access(intValue(src1.access().load())).bitField(31, 31).load()
              ))) {
        CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 1));
      } else {
        CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 0));
      }
    }
  }
}
