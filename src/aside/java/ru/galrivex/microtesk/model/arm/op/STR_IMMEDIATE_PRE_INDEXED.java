/*
 * Simulates a 32-bit store with pre-indexed immediate addressing and write-back, and produces its
 * assembly text and binary image. action() sets Shared.amode to GPR[r] plus or minus the offset
 * widened to 32 bits. Then, when Shared.X reads 1, it writes that same sum back into GPR[r] and
 * stores all of GPR[src1] into four consecutive Shared.M entries beginning at amode. Unlike the
 * plain offset form, base register 15 receives no extra 4 here.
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

public final class STR_IMMEDIATE_PRE_INDEXED extends Operation {

  public static final String NAME = "STR_IMMEDIATE_PRE_INDEXED";

  public static final IOperation.IInfo INFO = new Operation.Info(STR_IMMEDIATE_PRE_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final ru.galrivex.microtesk.model.api.memory.Location r;
  private final ru.galrivex.microtesk.model.api.memory.Location offset;
  /**
   * Built from the constructor's mode argument and read both for the address and again for the
   * write-back, so both use the same direction.
   */
  private final IAddressingMode Ubit;

  public STR_IMMEDIATE_PRE_INDEXED(
      IAddressingMode cond,
      IAddressingMode src1,
      ru.galrivex.microtesk.model.api.memory.Location r,
      ru.galrivex.microtesk.model.api.memory.Location offset,
      IAddressingMode mode) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    // Checked only with assertions enabled; a mismatched offset type is otherwise accepted.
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
    // The whole address expression, base register and signed offset, is inside the brackets, and
    // the "!" follows them.
    return String.format("STR%s %s, [ R%d, #%s%d ]!",
        cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    return String.format("%s0101%s010%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    // Example: GPR[r] = 0x100, offset 16, Ubit 1 gives amode 0x110; Ubit 0 would give 0xF0.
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
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // GPR[r] is still unchanged at this point, so the recomputed sum equals amode, and in the
      // example above the base ends at 0x110.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(DataEngine.execute(
            EOperatorID.PLUS,
            Shared.GPR.access(DataEngine.intValue(r.load())).load(),
            DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(
                EOperatorID.MINUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Memory is indexed through amode rather than the updated GPR[r], but both hold the same
      // value, so the word lands at M 0x110 through 0x113 in the example.
      ru.galrivex.microtesk.model.api.memory.Location.concat(
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
          Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(
          Shared.GPR.access(DataEngine.intValue(src1.access().load())).load());
    }
  }
}
