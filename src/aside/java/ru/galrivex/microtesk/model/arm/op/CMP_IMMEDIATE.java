/*
 * Models a compare of a register with an immediate operand. It follows the same steps as the
 * data-processing compare: subtract, keep the difference in Shared.ALU_OUT, and set CPSR bits 31
 * to 28 from that difference and from the two inputs. The constructor asserts that src2 is an
 * IMMEDIATE mode. The assembly text matches the other compare, and only the fixed bits in image()
 * tell the two apart. No general register is written, and nothing happens past the operand setup
 * unless Shared.X reads 1.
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
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class CMP_IMMEDIATE extends Operation {
  public static final String NAME = "CMP_IMMEDIATE";

  public static final IOperation.IInfo INFO = new Operation.Info(CMP_IMMEDIATE.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final IAddressingMode src2;

  public CMP_IMMEDIATE(final IAddressingMode cond, final IAddressingMode src1,
      final IAddressingMode src2) {
    assert (Condition.INFO.isSupported(cond));
    assert (REG.INFO.isSupported(src1));
    assert (IMMEDIATE.INFO.isSupported(src2));

    this.cond = cond;
    this.src1 = src1;
    this.src2 = src2;
  }

  @Override
  public String syntax() {
    return String.format("CMP%s %s, %s", cond.syntax(), src1.syntax(), src2.syntax());
  }

  @Override
  public String image() {
    // The condition field, the fixed pattern, the src1 register field, four zero bits and the
    // immediate field are joined as text in that order.
    return String.format("%s00110101%s0000%s", cond.image(), src1.image(), src2.image());
  }

  @Override
  public void action() {
    // The condition mode and then the immediate mode run before Shared.X is checked, so whatever
    // they set is ready when the compare reads X and the immediate value.
    cond.action();
    src2.action();
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      // The register number comes from src1, and the value compared is GPR at that index, not the
      // number itself.
      Shared.ALU_OUT.access().store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(), src2.access().load()));
      Shared.CPSR.access().bitField(31, 31).store(Shared.ALU_OUT.access().bitField(31, 31).load());
      if(DataEngine.intValue(Shared.ALU_OUT.access().load()) == 0){
        Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      }
      else{
        Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      }
      // Bit 29 is 0 only when the register compares LESS than the immediate. For a register
      // holding 9 and an immediate of 3, ALU_OUT is 6, so bit 31 is 0, bit 30 is 0 and bit 29 is
      // 1.
      if(DataEngine.booleanValue(DataEngine.execute(EOperatorID.LESS, Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(), src2.access().load()))){
        Shared.CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      }
      else{
        Shared.CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      }
      // Bit 28 uses the subtraction overflow rule: the register and the immediate differ in sign
      // and the result's sign differs from the register's. For example, 0x7FFFFFFF minus
      // 0xFFFFFFFF gives 0x80000000, whose sign differs from the register's, so bit 28 becomes 1.
      Shared.cmp_tmp.access().store(DataEngine.execute(EOperatorID.MINUS, DataEngine.coerce(new Type(ETypeID.CARD, 32), DataEngine.valueOf(new Type(ETypeID.INT, 1), 0)), src2.access().load()));
      if(DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(31, 31).load() , src2.access().bitField(31, 31).load())) && DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, Shared.ALU_OUT.access().bitField(31, 31).load(), Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(31, 31).load()))){
        Shared.CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      }
      else{
        Shared.CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      }
    }
  }
}
