/*
 * Models a post-indexed byte load with an immediate offset. The base register's current value is
 * used as the address, and the base register is then moved by the offset. The constructor asserts
 * the types of the r and offset locations and the kinds of the other modes. syntax() and image()
 * print r and offset straight from their raw data. action() saves the address in Shared.amode,
 * writes back the base, and then loads one byte zero-extended into src1, with each of the last two
 * steps guarded by Shared.X reading 1.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class LDRBT_IMMEDIATE_POST_INDEXED extends Operation {
  public static final String NAME = "LDRBT_IMMEDIATE_POST_INDEXED";

  public static final IOperation.IInfo INFO = new Operation.Info(LDRBT_IMMEDIATE_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public LDRBT_IMMEDIATE_POST_INDEXED(final IAddressingMode cond, final IAddressingMode src1,
      final Location r, final Location offset,
      final IAddressingMode mode) {
    assert (Condition.INFO.isSupported(cond));
    assert (REG.INFO.isSupported(src1));
    assert (Shared.index.equals(r.getType()));
    assert (Shared.Bit12.equals(offset.getType()));
    assert (setU.INFO.isSupported(mode));

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  @Override
  public String syntax() {
    // r is printed as a decimal register number and offset as a decimal value. Ubit's own text is
    // placed between "#" and the offset.
    return String.format("LDR%sBT %s, [ R%d ], #%s%d", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    return String.format("%s0100%s111%s%s%s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    // The address is captured before the base is updated, so the load uses the old base. For
    // example, with the base at 0x100 and an offset of 4 with Ubit 1, the byte comes from 0x100
    // and the base becomes 0x104. This store runs even when X is not 1.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      if(DataEngine.intValue(Ubit.access().load()) == 1){
        // The offset is coerced to a 32-bit CARD before the add or subtract. Ubit 1 adds it, and
        // any other value subtracts it.
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
      else{
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    }
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      // Only bits 7 to 0 of temp take the memory byte and bits 31 to 8 are zeroed, so the loaded
      // value is zero-extended. The destination is written last, so if src1 names the base
      // register, the byte replaces the updated base.
      Shared.temp.access().bitField(7, 0).store(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).load());
      Shared.temp.access().bitField(31, 8).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
    }
  }

}
