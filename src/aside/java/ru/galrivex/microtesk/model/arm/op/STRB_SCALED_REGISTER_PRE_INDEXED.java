/*
 * Simulates a byte store with pre-indexed addressing and write-back, and gives its assembly text
 * and binary image. action() computes the effective address, GPR[r] plus or minus the shift
 * operand, into Shared.amode. Then, when Shared.X reads 1, it writes that same sum back into
 * GPR[r] and stores the low 8 bits of GPR[src1] into Shared.M at amode. Unlike the post-indexed
 * form, the address used for memory already includes the offset.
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

public final class STRB_SCALED_REGISTER_PRE_INDEXED extends Operation {

  public static final String NAME = "STRB_SCALED_REGISTER_PRE_INDEXED";

  public static final IOperation.IInfo INFO = new Operation.Info(STRB_SCALED_REGISTER_PRE_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final ru.galrivex.microtesk.model.api.memory.Location r;
  private final IAddressingMode shift;
  /**
   * Taken from the constructor's mode argument and read in action() to choose between adding and
   * subtracting the shift operand.
   */
  private final IAddressingMode Ubit;

  public STRB_SCALED_REGISTER_PRE_INDEXED(
      IAddressingMode cond,
      IAddressingMode src1,
      ru.galrivex.microtesk.model.api.memory.Location r,
      IAddressingMode shift,
      IAddressingMode mode) {
    // Like the other operand checks here, these hold only with assertions enabled.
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
    // The Ubit text and the shift text go inside the brackets after the base register, and the
    // trailing "!" follows the closing bracket.
    return String.format(
        "STR%sB %s, [ R%d, %s%s ]!",
        cond.syntax(), src1.syntax(), r.load().getRawData().intValue(),
        Ubit.syntax(), shift.syntax());
  }

  @Override
  public String image() {
    // The register bits use plain %s here, so no padding is applied to a short binary string.
    return String.format(
        "%s0111%s110%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(), shift.image());
  }

  @Override
  public void action() {
    cond.action();
    // Ubit equal to 1 adds the shift operand and every other value subtracts it; example: GPR[r] =
    // 0x100, shift 8, Ubit 0 gives amode 0xF8.
    if (DataEngine.intValue(Ubit.access().load()) == 1) {
      Shared.amode.access().store(
          DataEngine.execute(
              EOperatorID.PLUS,
              Shared.GPR.access(DataEngine.intValue(r.load())).load(),
              shift.access().load()));
    } else {
      Shared.amode.access().store(
          DataEngine.execute(
              EOperatorID.MINUS,
              Shared.GPR.access(DataEngine.intValue(r.load())).load(),
              shift.access().load()));
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // The write-back sum is recomputed from GPR[r], which has not changed since amode was set,
      // so in the example above GPR[r] also becomes 0xF8.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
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
      // Runs after write-back but addresses memory through amode, so the byte lands at the
      // pre-indexed address computed at the start.
      Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).store(
          Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(7, 0).load());
    }
  }
}
