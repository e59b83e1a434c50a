/*
 * Simulates a 32-bit store with an immediate offset and no base write-back, and produces its
 * assembly text and binary image. action() forms the address in Shared.amode from GPR[r] and the
 * 12-bit offset; when the base register index is 15, the register value is first increased by 4.
 * Then, when Shared.X reads 1, it writes all of GPR[src1] across four consecutive Shared.M
 * locations starting at amode. GPR[r] itself is not modified.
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

public final class STR_IMMEDIATE_OFF extends Operation {

  public static final String NAME = "STR_IMMEDIATE_OFF";

  public static final IOperation.IInfo INFO = new Operation.Info(STR_IMMEDIATE_OFF.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final ru.galrivex.microtesk.model.api.memory.Location r;
  /**
   * Comes from the constructor's mode argument; a loaded 1 adds the offset, any other value
   * subtracts it.
   */
  private final IAddressingMode Ubit;
  /**
   * Checked as an unsigned 12-bit value, so it ranges from 0 to 4095 and its direction comes only
   * from Ubit.
   */
  private final ru.galrivex.microtesk.model.api.memory.Location offset;

  public STR_IMMEDIATE_OFF(
      IAddressingMode cond,
      IAddressingMode src1,
      ru.galrivex.microtesk.model.api.memory.Location r,
      IAddressingMode mode,
      ru.galrivex.microtesk.model.api.memory.Location offset) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert setU.INFO.isSupported(mode);
    // With assertions enabled, this rejects any offset location whose type is not 12-bit CARD.
    assert new Type(ETypeID.CARD, 12).equals(offset.getType());
    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    Ubit = mode;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    // The offset is printed as its decimal raw value, with Ubit's text placed directly before it
    // after the "#".
    return String.format(
        "STR%s %s, [ R%d, #%s%d ]",
        cond.syntax(), src1.syntax(),
        r.load().getRawData().intValue(), Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    return String.format(
        "%s0101%s000%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    // Register index 15 has 4 added to its value before the offset is applied; other indices use
    // the register value unchanged. Example: GPR[15] = 0x1000, offset 12, Ubit 1 gives amode
    // 0x1000 + 4 + 12 = 0x1010.
    if (DataEngine.intValue(r.load()) == 15) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // coerce converts the 12-bit offset to the 32-bit CARD type before it enters the PLUS or
        // MINUS with the register value.
        Shared.amode.access().store(
            DataEngine.execute(
                EOperatorID.PLUS,
                DataEngine.execute(
                    EOperatorID.PLUS,
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                    DataEngine.valueOf(Shared.word, 4)),
                DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.amode.access().store(
            DataEngine.execute(
                EOperatorID.MINUS,
                DataEngine.execute(
                    EOperatorID.PLUS,
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                    DataEngine.valueOf(Shared.word, 4)),
                DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    } else {
      // Example for an ordinary base: GPR[3] = 0x200, offset 8, Ubit 0 gives amode 0x1F8.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.amode.access().store(DataEngine.execute(
            EOperatorID.PLUS,
            Shared.GPR.access(DataEngine.intValue(r.load())).load(),
            DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.amode.access().store(DataEngine.execute(
            EOperatorID.MINUS,
            Shared.GPR.access(DataEngine.intValue(r.load())).load(),
            DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // concat joins M at amode, amode+1, amode+2 and amode+3 into one location, so a single store
      // writes the full register across four adjacent entries; amode is reloaded for each index.
      ru.galrivex.microtesk.model.api.memory.Location.concat(
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(
          Shared.GPR.access(DataEngine.intValue(src1.access().load())).load());
    }
  }
}
