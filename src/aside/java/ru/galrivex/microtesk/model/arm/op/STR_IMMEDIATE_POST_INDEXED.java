/*
 * Simulates a 32-bit store with post-indexed immediate addressing, together with its assembly text
 * and binary image. action() saves the unmodified GPR[r] into Shared.amode. When Shared.X reads 1,
 * it then updates GPR[r] by adding or subtracting the 12-bit offset widened to 32 bits. Under the
 * same condition, it writes GPR[src1] across four consecutive Shared.M entries starting at the
 * saved address. Memory is therefore addressed with the old base, while the register ends up
 * holding the offset value.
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

public final class STR_IMMEDIATE_POST_INDEXED extends Operation {

  public static final String NAME = "STR_IMMEDIATE_POST_INDEXED";

  public static final IOperation.IInfo INFO = new Operation.Info(STR_IMMEDIATE_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final ru.galrivex.microtesk.model.api.memory.Location r;
  private final ru.galrivex.microtesk.model.api.memory.Location offset;
  /**
   * Set from the constructor's mode argument; a loaded 1 adds the offset during write-back and any
   * other value subtracts it.
   */
  private final IAddressingMode Ubit;

  public STR_IMMEDIATE_POST_INDEXED(
      IAddressingMode cond,
      IAddressingMode src1,
      ru.galrivex.microtesk.model.api.memory.Location r,
      ru.galrivex.microtesk.model.api.memory.Location offset,
      IAddressingMode mode) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    // With assertions enabled, the offset's type must equal Shared.Bit12.
    assert Shared.Bit12.equals(offset.getType());
    assert setU.INFO.isSupported(mode);
    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    Ubit = mode;
  }

  @Override
  public String syntax() {
    // Only the base register sits inside the brackets; the sign text and the decimal offset follow
    // them.
    return String.format("STR%s %s, [ R%d ], #%s%d",
        cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    return String.format("%s0100%s000%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    // Captured before write-back, so the later memory store still uses the original base value.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Example: GPR[r] = 0x100, offset 4, Ubit 1 leaves amode at 0x100 and sets GPR[r] to 0x104;
      // Ubit 0 would set it to 0xFC.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(
            EOperatorID.PLUS,
            Shared.GPR.access(DataEngine.intValue(r.load())).load(),
            DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(
            EOperatorID.MINUS,
            Shared.GPR.access(DataEngine.intValue(r.load())).load(),
            DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // The four entries start at the saved base, so in the example above they are M at 0x100
      // through 0x103, each index computed from a fresh load of amode.
      ru.galrivex.microtesk.model.api.memory.Location.concat(
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(
          Shared.GPR.access(DataEngine.intValue(src1.access().load())).load());
    }
  }
}
