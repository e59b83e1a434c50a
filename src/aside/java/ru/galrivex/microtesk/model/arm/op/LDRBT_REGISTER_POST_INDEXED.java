/*
 * Models a post-indexed byte load whose offset is held in a register. The base register's old
 * value is the address, and the base is then moved by the contents of the offset register. Both r
 * and offset must have the index type, and each is used as a register number. action() stores the
 * address in Shared.amode before the base is changed. When Shared.X reads 1, it updates the base
 * and then zero-extends the byte at that address into the register named by src1.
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

public final class LDRBT_REGISTER_POST_INDEXED extends Operation {
  public static final String NAME = "LDRBT_REGISTER_POST_INDEXED";

  public static final IOperation.IInfo INFO = new Operation.Info(LDRBT_REGISTER_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public LDRBT_REGISTER_POST_INDEXED(final IAddressingMode cond, final IAddressingMode src1,
      final Location r, final Location offset,
      final IAddressingMode mode) {
    assert (Condition.INFO.isSupported(cond));
    assert (REG.INFO.isSupported(src1));
    assert (Shared.index.equals(r.getType()));
    assert (Shared.index.equals(offset.getType()));
    assert (setU.INFO.isSupported(mode));

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  @Override
  public String syntax() {
    return String.format("LDR%sBT %s, [ R%d ], %sR%d ", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Unlike the immediate form, eight zero bits sit between the src1 field and the offset
    // register field. Both r and offset are written in binary from their raw data.
    return String.format("%s0110%s111%s%s00000000%s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    // amode holds the base's value from before the write-back. The byte is read from this address,
    // not from the updated base.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      if(DataEngine.intValue(Ubit.access().load()) == 1){
        // The offset is GPR at the index held in offset. For example, with the base at 0x200, the
        // offset register holding 0x10 and Ubit 1, the base becomes 0x210 while the load still
        // uses 0x200.
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
      else{
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }
    if(DataEngine.intValue(Shared.X.access().load()) == 1){
      // Bits 31 to 8 of temp are cleared after the byte goes into bits 7 to 0. The whole 32-bit
      // temp is then stored in the destination, which is written after the base, so the
      // destination wins if it is the same register.
      Shared.temp.access().bitField(7, 0).store(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).load());
      Shared.temp.access().bitField(31, 8).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
    }
  }

}
