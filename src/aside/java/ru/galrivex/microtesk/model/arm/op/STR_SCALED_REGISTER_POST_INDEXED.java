/*
 * Models a conditional post-indexed scaled-register word store: the store address is base r's
 * value before any update, and r is then moved by plus or minus the shift mode's value. amode
 * takes GPR[r] first. The write-back and the store both run only when Shared.X holds 1, and the
 * store reads amode, so the update does not move the access.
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

public final class STR_SCALED_REGISTER_POST_INDEXED extends Operation
{
  public static final String NAME = "STR_SCALED_REGISTER_POST_INDEXED";
  public static final IOperation.IInfo INFO = new Info(STR_SCALED_REGISTER_POST_INDEXED.class, NAME);
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final IAddressingMode shift;
  private final IAddressingMode Ubit;

  public STR_SCALED_REGISTER_POST_INDEXED(final IAddressingMode cond, final IAddressingMode src1, final Location r, final IAddressingMode shift, final IAddressingMode Ubit)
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
    // The offset follows the brackets and the text ends with a space: r=2 gives "[ R2 ], " then
    // Ubit.syntax(), shift.syntax() and a space.
    return String.format("STR%s %s, [ R%d ], %s%s ", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), shift.syntax());
  }

  @Override
  public String image()
  {
    // Same layout as the scaled offset form except that 0110 replaces 0111 after cond.
    return String.format("%s0110%s000%4s%s%s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), shift.image());
  }

  @Override
  public void action()
  {
    cond.action();
    // With GPR[2]=64 the store address is fixed at 64 before any update.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // shift's value is loaded at write-back time; with a shift value of 8, r becomes 72 when U
      // is 1 and 56 otherwise. No +4 is added for register 15.
      if (DataEngine.intValue(Ubit.access().load()) == 1)
      {
        Shared.GPR.access(DataEngine.intValue(r.load()))
          .store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), shift.access().load()));
      }
      else
      {
        Shared.GPR.access(DataEngine.intValue(r.load()))
          .store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), shift.access().load()));
      }
    }

    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // src1's register is read after the write-back, so when it is the same register as r the
      // updated base is what gets stored.
      Location.concat(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
        .intValue(Shared.amode.access().load()) + 2), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(Shared.GPR.access(DataEngine
        .intValue(src1.access().load())).load());
    }
  }
}
