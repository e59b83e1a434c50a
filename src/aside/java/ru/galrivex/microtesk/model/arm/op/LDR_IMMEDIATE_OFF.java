/*
 * Models a word load from the base register plus or minus a 12-bit immediate, with the base
 * register left unchanged. The constructor stores the condition mode, the destination mode, the
 * base index, the offset and the direction mode, which syntax() and image() render. action() first
 * computes the address into Shared.amode, treating base register 15 specially. When Shared.X is 1,
 * it reads four bytes of M into Shared.temp, rotates the word by the low address bits unless CP15
 * register 1 bit 22 is set, and stores it in the destination. For destination 15 it then clears
 * the two lowest bits of the stored value.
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
 * LDR_IMMEDIATE_OFF is the operation of ARM instruction set.
 */

public final class LDR_IMMEDIATE_OFF extends Operation {
  public static final String NAME = "LDR_IMMEDIATE_OFF";
  /**
   * INFO associates this class with NAME, in the form the mode classes use for the checks below.
   */
  public static final IOperation.IInfo INFO = new Operation.Info(LDR_IMMEDIATE_OFF.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public LDR_IMMEDIATE_OFF(IAddressingMode cond, IAddressingMode src1, Location r,
      Location offset, IAddressingMode mode) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    // The offset must have the 12-bit type, which is why action() widens it to 32 bits before any
    // arithmetic.
    assert Shared.Bit12.equals(offset.getType());
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  public String syntax() {
    // The offset sits inside the brackets, because the address is base plus or minus the offset
    // and nothing is written back.
    return String.format("LDR%s %s, [ R%d, #%s%d ]", cond.syntax(), src1.syntax(),
        (r.load()).getRawData().intValue(), Ubit.syntax(), (offset.load()).getRawData().intValue());
  }

  public String image() {
    // The encoded order is condition, fixed bits, Ubit, fixed bits, base, destination, then the
    // offset as binary text.
    return String.format("%s0101%s001%4s%s%12s", cond.image(), Ubit.image(),
        (r.load()).getRawData().toBinString(), src1.image(),
        (offset.load()).getRawData().toBinString());
  }

  public void action() {
    cond.action();
    // For base register 15, 4 is added to its value before the offset is applied: GPR[15] = 0x100
    // with offset 8 gives 0x10C when Ubit is 1 and 0xFC otherwise.
    if (DataEngine.intValue(r.load()) == 15) {

      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.amode.access().store(
            DataEngine.execute(EOperatorID.PLUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR
                .access(DataEngine.intValue(r.load())).load(), DataEngine.valueOf(Shared.word, 4)),
                DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.amode.access().store(
            DataEngine.execute(EOperatorID.MINUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR
                .access(DataEngine.intValue(r.load())).load(), DataEngine.valueOf(Shared.word, 4)),
                DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    } else {
      // For any other base, the address is simply GPR[base] plus the widened offset, or minus it
      // when Ubit is not 1.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.amode.access().store(
            DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.amode.access().store(
            DataEngine.execute(EOperatorID.MINUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine.coerce(new Type(
                    ETypeID.CARD, 32), offset.load())));
      }
    }
    // Nothing is read from memory unless Shared.X holds 1, but amode has already been set above
    // either way.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      Shared.temp.access().store(
          Location.concat(
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
                .intValue(Shared.amode.access().load()) + 2),
                Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).load());
      // While CP15 register 1 bit 22 is 0, the word is rotated right by 8 times amode bits 1..0;
      // an amode ending in 10 rotates by 16.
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
        Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
      }
      // When the destination is register 15, AND with -4 clears its two lowest bits, so a loaded
      // 0x103 becomes 0x100.
      if (DataEngine.intValue(src1.access().load()) == 15) {
        Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(
            DataEngine.execute(EOperatorID.BIT_AND, 
                  Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(),
                  DataEngine.valueOf(Shared.word, -4)));
      }
    }
  }
}
