/*
 * Simulates a byte store with post-indexed addressing, and also renders the instruction as
 * assembly text and as a binary image string. action() first copies the unmodified base register
 * GPR[r] into Shared.amode. When Shared.X reads 1, it then writes the base back as GPR[r] plus or
 * minus the shift operand. Finally, again only when Shared.X reads 1, it stores the low 8 bits of
 * GPR[src1] into Shared.M at the copied address. Because amode is captured before write-back,
 * memory is addressed with the old base value.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class STRB_SCALED_REGISTER_POST_INDEXED extends Operation {

  public static final String NAME = "STRB_SCALED_REGISTER_POST_INDEXED";

  public static final IOperation.IInfo INFO = new Operation.Info(STRB_SCALED_REGISTER_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final ru.galrivex.microtesk.model.api.memory.Location r;
  private final IAddressingMode shift;
  /**
   * Filled from the constructor's mode argument; in action() a loaded value of exactly 1 selects
   * addition and any other value selects subtraction.
   */
  private final IAddressingMode Ubit;

  public STRB_SCALED_REGISTER_POST_INDEXED(
      IAddressingMode cond,
      IAddressingMode src1,
      ru.galrivex.microtesk.model.api.memory.Location r,
      IAddressingMode shift,
      IAddressingMode mode) {
    // These checks run only when the JVM has assertions enabled; otherwise mismatched operand
    // kinds pass through silently.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert REGISTER_SHIFT_IMMEDIATE.INFO.isSupported(shift);
    assert setU.INFO.isSupported(mode);
    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.shift = shift;
    Ubit = mode;
  }

  @Override
  public String syntax() {
    // The base register is printed as R followed by its raw index value, and Ubit's text sits
    // directly before the shift text with no separator.
    return String.format(
        "STR%sB %s, [ R%d ], %s%s ",
        cond.syntax(), src1.syntax(), r.load().getRawData().intValue(),
        Ubit.syntax(), shift.syntax());
  }

  @Override
  public String image() {
    // %4s left-pads the register's binary string with spaces, not zeros, when it has fewer than
    // four characters.
    return String.format(
        "%s0110%s100%4s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(), shift.image());
  }

  @Override
  public void action() {
    cond.action();
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // Example: with GPR[r] = 0x100, a shift value of 8 and Ubit 1, amode holds 0x100, GPR[r]
        // becomes 0x108, and the byte goes to M at 0x100.
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(
            EOperatorID.PLUS,
            Shared.GPR.access(DataEngine.intValue(r.load())).load(),
            shift.access().load()));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(
                EOperatorID.MINUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                shift.access().load()));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // bitField(7, 0) keeps bits 7 down to 0 of the source register, so only one byte is written;
      // the index is read again from amode, which write-back does not touch.
      Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).store(
          Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(7, 0).load());
    }
  }
}
