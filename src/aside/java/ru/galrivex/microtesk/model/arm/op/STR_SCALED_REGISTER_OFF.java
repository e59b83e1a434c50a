/*
 * Models a conditional scaled-register-offset word store: the address is base register r plus or
 * minus the value produced by the shift addressing mode, with no write-back. action runs the
 * condition mode and writes that address into amode. When Shared.X holds 1, it then stores src1's
 * register into four M locations at amode. The shift mode supplies both the text and the bits that
 * follow src1 in syntax and image.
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

public final class STR_SCALED_REGISTER_OFF extends Operation
{
  public static final String NAME = "STR_SCALED_REGISTER_OFF";
  public static final IOperation.IInfo INFO = new Info(STR_SCALED_REGISTER_OFF.class, NAME);
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  /**
   * Read through access().load() for its value; its own syntax and image fill the last operand and
   * the low bits.
   */
  private final IAddressingMode shift;
  private final IAddressingMode Ubit;

  public STR_SCALED_REGISTER_OFF(final IAddressingMode cond, final IAddressingMode src1, final Location r, final IAddressingMode shift, final IAddressingMode Ubit)
  {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert REGISTER_SHIFT_IMMEDIATE.INFO.isSupported(shift);
    assert setU.INFO.isSupported(Ubit);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.shift = shift;
    this.Ubit = Ubit;
  }

  @Override
  public String syntax()
  {
    // e.g. r=2 gives "[ R2, " then Ubit.syntax() then shift.syntax() and " ]".
    return String.format("STR%s %s, [ R%d, %s%s ]", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), shift.syntax());
  }

  @Override
  public String image()
  {
    // Layout is cond, 0111, U, 000, four bits of r, src1, then the whole shift image, with no
    // fixed zero bits between.
    return String.format("%s0111%s000%4s%s%s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), shift.image());
  }

  @Override
  public void action()
  {
    cond.action();
    // Register 15 is read with an extra 4 added to its value
    if (DataEngine.intValue(r.load()) == 15)
    {
      // Only the base can be register 15 here; with GPR[15]=100 and a shift value of 8, U=1 gives
      // 112 and U=0 gives 96.
      if (DataEngine.intValue(Ubit.access().load()) == 1)
      {
        Shared.amode.access()
          .store(DataEngine.execute(EOperatorID.PLUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine
            .valueOf(Shared.word, 4)), shift.access().load()));
      }
      else
      {
        Shared.amode.access()
          .store(DataEngine.execute(EOperatorID.MINUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine
            .valueOf(Shared.word, 4)), shift.access().load()));
      }
    }
    else
    {
      // Other bases are used as read: GPR[2]=64 with a shift value of 8 gives 72 or 56.
      if (DataEngine.intValue(Ubit.access().load()) == 1)
      {
        Shared.amode.access().store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), shift.access().load()));
      }
      else
      {
        Shared.amode.access().store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), shift.access().load()));
      }
    }

    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // Same four-location store as the other forms; amode must already hold the address computed
      // above, as it is reloaded for each of the four indexes.
      Location.concat(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
        .intValue(Shared.amode.access().load()) + 2), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(Shared.GPR.access(DataEngine
        .intValue(src1.access().load())).load());
    }
  }
}
