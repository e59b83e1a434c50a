/*
 * Models a word load whose address is read from a base register, after which that base register is
 * moved up or down by a 12-bit immediate. The constructor stores five parts: the condition mode,
 * the destination register mode, the base register index, the offset and the direction mode.
 * syntax() and image() render those parts as assembly text and as a binary string. action() works
 * only on state held in Shared. It saves the base value in Shared.amode, writes the adjusted base
 * back to GPR, then gathers four bytes of M starting at amode into Shared.temp and copies that
 * word, rotated or as is, into the destination register.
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
 * LDRT_IMMEDIATE_POST_INDEXED is the operation of ARM instruction set.
 */

public final class LDRT_IMMEDIATE_POST_INDEXED extends Operation {
  public static final String NAME = "LDRT_IMMEDIATE_POST_INDEXED";
  /**
   * INFO pairs this class with NAME, the same kind of descriptor the constructor queries on the
   * mode classes through their INFO objects.
   */
  public static final IOperation.IInfo INFO = new Operation.Info(LDRT_IMMEDIATE_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public LDRT_IMMEDIATE_POST_INDEXED(IAddressingMode cond, IAddressingMode src1, Location r,
      Location offset, IAddressingMode mode) {
    // These checks are Java asserts, so they run only when assertions are enabled; without them,
    // modes or locations of the wrong kind are stored unchecked.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert Shared.Bit12.equals(offset.getType());
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  public String syntax() {
    // Ubit's own syntax text is placed right before the offset number, so base 3 with offset 4
    // gives "[ R3 ], #", then Ubit's text, then "4".
    return String.format("LDR%sT %s, [ R%d ], #%s%d", cond.syntax(), src1.syntax(),
        (r.load()).getRawData().intValue(), Ubit.syntax(), (offset.load()).getRawData().intValue());
  }

  public String image() {
    return String.format("%s0100%s011%s%s%s", cond.image(), Ubit.image(),
        (r.load()).getRawData().toBinString(), src1.image(),
        (offset.load()).getRawData().toBinString());
  }

  public void action() {
    cond.action();
    // The address is captured before the write-back below, so the load reads from the base value
    // the instruction started with.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // A Ubit value of 1 adds the offset and any other value subtracts it; the offset is first
      // widened to a 32-bit unsigned value, so 0xFFF moves the base by 4095.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.GPR
            .access(DataEngine.intValue(r.load()))
            .store(
                DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load()))
                      .load(), DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else 
        Shared.GPR
            .access(DataEngine.intValue(r.load()))
            .store(
                DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load()))
                      .load(), DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));

    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Bytes M[amode] through M[amode+3] are joined into one value held in Shared.temp; amode is
      // reloaded for every byte address.
      Shared.temp.access().store(
          Location.concat(
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
                .intValue(Shared.amode.access().load()) + 2),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).load());
      // With bit 22 of CP15 register 1 clear, the word is rotated right by 8 times the low two
      // address bits; an amode ending in binary 10 rotates by 16, while 00 leaves it in place.
      if (DataEngine.intValue(Shared.CP15.access(1).bitField(22, 22).load()) == 0) {
        Shared.GPR
            .access(DataEngine.intValue(src1.access().load()))
            .store(
                DataEngine.execute(EOperatorID.R_ROTATE, Shared.temp.access().load(), DataEngine
                    .coerce(
                        Shared.word,
                        DataEngine.execute(EOperatorID.MUL,
                            DataEngine.valueOf(new Type(ETypeID.CARD, 2), 8), Shared.amode
                                .access().bitField(1, 0).load()))));
      } else {
        Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
      }
    }
  }
}
