/*
 * Models a compare of a register with a data-processing operand: it subtracts the operand from the
 * register, keeps the difference in Shared.ALU_OUT and updates CPSR bits 31 to 28 without writing
 * any general register. The constructor asserts the kind of each of its three addressing modes.
 * syntax() and image() build the assembly text and the bit string from those modes. action() runs
 * the condition and operand modes first, then reads Shared.X and changes state only when it reads
 * 1.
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
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class CMP extends Operation {
  public static final String NAME = "CMP";

  public static final IOperation.IInfo INFO = new Operation.Info(CMP.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final IAddressingMode src2;

  public CMP(final IAddressingMode cond, final IAddressingMode src1,
      final IAddressingMode src2) {
    assert (Condition.INFO.isSupported(cond));
    assert (REG.INFO.isSupported(src1));
    assert (DATA_PROCESSING.INFO.isSupported(src2));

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
    // The bit string joins, as text, the condition field, a fixed pattern, the src1 register
    // field, four zero bits and the operand field. CMP_IMMEDIATE differs only in the fixed
    // pattern.
    return String.format("%s00010101%s0000%s", cond.image(), src1.image(), src2.image());
  }

  @Override
  public void action() {
    // cond.action() and src2.action() both run before Shared.X is read and before the operand is
    // loaded, so anything they compute is in place for the check and the subtraction.
    cond.action();
    src2.action();
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      // Bits 31 and 30 are taken from the stored ALU_OUT, so they describe the difference and not
      // either input.
      Shared.ALU_OUT.access().store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(), src2.access().load()));
      Shared.CPSR.access().bitField(31, 31).store(Shared.ALU_OUT.access().bitField(31, 31).load());
      if(DataEngine.intValue(Shared.ALU_OUT.access().load()) == 0){
        Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      }
      else{
        Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      }
      // Bit 29 is cleared when the register compares LESS than the operand and set otherwise. With
      // both values at 5, ALU_OUT is 0, so bit 30 becomes 1, and 5 is not less than 5, so bit 29
      // becomes 1.
      if(DataEngine.booleanValue(DataEngine.execute(EOperatorID.LESS, Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(), src2.access().load()))){
        Shared.CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      }
      else{
        Shared.CPSR.access().bitField(29, 29).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      }
      // cmp_tmp is 0 minus src2. Bit 28 uses the subtraction overflow rule: the register and src2
      // differ in sign and the result's sign differs from the register's. With R = 0x7FFFFFFF and
      // src2 = 0xFFFFFFFF, the signs are 0 and 1. The result 0x80000000 has sign 1, so bit 28 is set.
      Shared.cmp_tmp.access().store(DataEngine.execute(EOperatorID.MINUS, DataEngine.coerce(new Type(ETypeID.CARD, 32), DataEngine.valueOf(new Type(ETypeID.INT, 1), 0)), src2.access().load()));
      if(DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(31, 31).load(), src2.access().bitField(31, 31).load())) && DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, Shared.ALU_OUT.access().bitField(31, 31).load(), Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(31, 31).load()))){
        Shared.CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      }
      else{
        Shared.CPSR.access().bitField(28, 28).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      }
    }
  }

}
