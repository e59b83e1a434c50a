/*
 * Models a bitwise exclusive OR: the register named by src1 gets the register named by src2 XORed
 * with a data-processing operand. When the sets mode reads 1, CPSR is also updated. With a
 * destination of 15 the whole of CPSR is copied from SPSR; for any other destination only bits 31,
 * 30 and 29 change. action() runs the condition and operand modes before checking Shared.X, and
 * nothing is written unless X reads 1.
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
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class EOR extends Operation {
  public static final String NAME = "EOR";

  public static final IOperation.IInfo INFO = new Operation.Info(EOR.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode sets;
  private final IAddressingMode src1;
  private final IAddressingMode src2;
  private final IAddressingMode src3;

  public EOR(final IAddressingMode cond, final IAddressingMode sets,
      final IAddressingMode src1, final IAddressingMode src2,
      final IAddressingMode src3) {
    assert (Condition.INFO.isSupported(cond));
    assert (setS.INFO.isSupported(sets));
    assert (REG.INFO.isSupported(src1));
    assert (REG.INFO.isSupported(src2));
    assert (DATA_PROCESSING.INFO.isSupported(src3));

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
    // The register fields go in the reverse of the assembly order: src2, the source, comes before
    // src1, the destination. syntax() keeps src1 first.
    return String.format("%s0000001%s%s%s%s", cond.image(), sets.image(),
                         src2.image(), src1.image(), src3.image());
  }

  @Override
  public void action() {
    cond.action();
    src3.action();
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      // The XOR is computed before the store, so a destination equal to the source register still
      // reads the old value.
      Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(DataEngine.execute(EOperatorID.BIT_XOR, Shared.GPR.access(DataEngine.intValue(src2.access().load())).load(), src3.access().load()));
      // The destination test reads the register number from src1, not the register's contents.
      // Number 15 takes the SPSR copy, and the flag branch below is skipped.
      if((DataEngine.intValue(sets.access().load()) == 1) && (DataEngine.intValue(src1.access().load()) == 15)){
        Shared.CPSR.access().store(Shared.SPSR.access().load());
      }
      else if(DataEngine.intValue(sets.access().load()) == 1){
        // The flags are read back from the destination after the store, so they describe the
        // result. For example, 0xAA XOR 0xAA gives 0, so bit 30 becomes 1 and bit 31 becomes 0.
        Shared.CPSR.access().bitField(31, 31).store(Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(31, 31).load());
        if(DataEngine.intValue(Shared.GPR.access(DataEngine.intValue(src1.access().load())).load()) == 0){
          Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
        }
        else{
          Shared.CPSR.access().bitField(30, 30).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
        }
        // Bit 29 takes Shared.shifter_carry_out as it stands after src3.action() ran. Bit 28 is
        // never written here.
        Shared.CPSR.access().bitField(29, 29).store(Shared.shifter_carry_out.access().load());
      }
    }
  }

}
