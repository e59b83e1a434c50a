/*
 * Models a bitwise exclusive OR with an immediate operand, using the same steps as the
 * data-processing form. GPR[src1] gets GPR[src2] XOR the immediate. When sets reads 1 and the
 * destination number is 15, SPSR replaces CPSR; when sets reads 1 for any other destination, bits
 * 31 to 29 are updated. When sets reads 0, CPSR is not touched. Everything after the operand setup
 * depends on Shared.X reading 1.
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
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class EOR_IMMEDIATE extends Operation {
  public static final String NAME = "EOR_IMMEDIATE";

  public static final IOperation.IInfo INFO = new Operation.Info(EOR_IMMEDIATE.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode sets;
  private final IAddressingMode src1;
  private final IAddressingMode src2;
  private final IAddressingMode src3;

  public EOR_IMMEDIATE(final IAddressingMode cond, final IAddressingMode sets,
      final IAddressingMode src1, final IAddressingMode src2,
      final IAddressingMode src3) {
    assert (Condition.INFO.isSupported(cond));
    assert (setS.INFO.isSupported(sets));
    assert (REG.INFO.isSupported(src1));
    assert (REG.INFO.isSupported(src2));
    assert (IMMEDIATE.INFO.isSupported(src3));

    this.cond = cond;
    this.sets = sets;
    this.src1 = src1;
    this.src2 = src2;
    this.src3 = src3;
  }

  @Override
  public String syntax() {
    return String.format("EOR%s%s %s, %s, %s", cond.syntax(), sets.syntax(),
                         src1.syntax(), src2.syntax(), src3.syntax());
  }

  @Override
  public String image() {
    // The fixed bits differ from the data-processing form. As there, the source register field
    // src2 is placed before the destination field src1.
    return String.format("%s0010001%s%s%s%s", cond.image(), sets.image(),
                         src2.image(), src1.image(), src3.image());
  }

  @Override
  public void action() {
    cond.action();
    // src3.action() runs before the XOR and before bit 29 is copied from Shared.shifter_carry_out,
    // so both see what this immediate mode set up.
    src3.action();
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      // The right side is evaluated in full before the store, so src1 equal to src2 still XORs the
      // old register value.
      Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(DataEngine.execute(EOperatorID.BIT_XOR, Shared.GPR.access(DataEngine.intValue(src2.access().load())).load(), src3.access().load()));
      if((DataEngine.intValue(sets.access().load()) == 1) && (DataEngine.intValue(src1.access().load()) == 15)){
        Shared.CPSR.access().store(Shared.SPSR.access().load());
      }
      else if(DataEngine.intValue(sets.access().load()) == 1){
        // The result is read back from the destination. For example, 0xF0 XOR 0xFF gives 0x0F, so
        // bit 31 is 0 and, since the value is nonzero, bit 30 is 0.
        Shared.CPSR.access().bitField(31, 31).store(Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(31, 31).load());
        if(DataEngine.intValue(Shared.GPR.access(DataEngine.intValue(src1.access().load())).load()) == 0){
          Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        }
        else{
          Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        }
        Shared.CPSR.access().bitField(29, 29).store(Shared.shifter_carry_out.access().load());
      }
    }
  }

}
