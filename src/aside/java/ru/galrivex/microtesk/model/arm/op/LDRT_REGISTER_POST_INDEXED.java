/*
 * Models a word load that takes its address from a base register, then moves that base register by
 * the value of a second register. The constructor keeps the condition mode, the destination
 * register mode, the base and offset register indexes, and the direction mode. syntax() and
 * image() only read those parts. action() goes through Shared in a fixed order: it records the
 * base in amode, updates GPR[base], then loads four bytes of M from amode into temp and writes the
 * possibly rotated word to the destination register.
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

/**
 * LDRT_REGISTER_POST_INDEXED is the operation of ARM instruction set.
 */

public final class LDRT_REGISTER_POST_INDEXED extends Operation {
  public static final String NAME = "LDRT_REGISTER_POST_INDEXED";
  /**
   * INFO ties this class to NAME, in the same way the mode classes expose INFO for the
   * constructor's checks.
   */
  public static final IOperation.IInfo INFO = new Operation.Info(LDRT_REGISTER_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public LDRT_REGISTER_POST_INDEXED(IAddressingMode cond, IAddressingMode src1, Location r,
      Location offset, IAddressingMode mode) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    // offset is checked against the same index type as r, because it names a register rather than
    // holding an immediate amount.
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  public String syntax() {
    // The offset register is printed as "R" plus its number after Ubit's text, and the string ends
    // with a space.
    return String.format("LDR%sT %s, [ R%d ], %sR%d ", cond.syntax(), src1.syntax(),
        (r.load()).getRawData().intValue(), Ubit.syntax(), (offset.load()).getRawData().intValue());
  }

  public String image() {
    // The pieces are concatenated as binary text in this order: condition, fixed bits, Ubit, fixed
    // bits, base index, destination, eight zero bits, offset register index.
    return String.format("%s0110%s011%s%s00000000%s", cond.image(), Ubit.image(),
        (r.load()).getRawData().toBinString(), src1.image(),
        (offset.load()).getRawData().toBinString());
  }

  public void action() {
    cond.action();
    // Saving the base before the update is what makes the load use the old address rather than the
    // moved one.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // The amount is the current contents of GPR[offset], not the index itself; base 0x100 with
      // the offset register holding 8 and Ubit 0 becomes 0xF8.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), 
          Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), 
              Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Four consecutive bytes starting at amode are combined and stored in Shared.temp before
      // being moved to the destination.
      Shared.temp.access().store(
          Location.concat(
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), 
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3))
              .load());
      // When CP15 register 1 bit 22 is 0, the rotate amount is 8 times amode bits 1..0, so an
      // address ending in binary 01 rotates by 8.
      if (DataEngine.intValue(Shared.CP15.access(1).bitField(22, 22).load()) == 0) {
        Shared.GPR
            .access(DataEngine.intValue(src1.access().load()))
            .store(
                DataEngine.execute(EOperatorID.R_ROTATE, Shared.temp.access().load(),
                    DataEngine.coerce(
                        Shared.word,
                        DataEngine.execute(EOperatorID.MUL,
                            DataEngine.valueOf(new Type(ETypeID.CARD, 2), 8), Shared.amode
                                .access().bitField(1, 0).load()))));
      } else {
        // With that bit set, the loaded word is copied unchanged whatever the low address bits
        // are.
        Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
      }

    }
  }
}
