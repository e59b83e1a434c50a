/*
 * Models a conditional post-indexed word store: the access address is base register r's value
 * before any update, and r is then moved by plus or minus register offset. action copies GPR[r]
 * into amode first, so the later write-back cannot change the address the store uses. Both the
 * write-back and the store run only when Shared.X holds 1.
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
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class STR_REGISTER_POST_INDEXED extends Operation
{
  public static final String NAME = "STR_REGISTER_POST_INDEXED";
  public static final IOperation.IInfo INFO = new Info(STR_REGISTER_POST_INDEXED.class, NAME);
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public STR_REGISTER_POST_INDEXED(final IAddressingMode cond, final IAddressingMode src1, final Location r, final Location offset, final IAddressingMode Ubit)
  {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(Ubit);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = Ubit;
  }

  @Override
  public String syntax()
  {
    // The offset sits outside the brackets and the text ends with a space; r=2, offset=3 gives "[
    // R2 ], " then Ubit.syntax() then "R3 ".
    return String.format("STR%s %s, [ R%d ], %sR%d ", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), offset.load().getRawData().intValue());
  }

  @Override
  public String image()
  {
    // Same layout as the register-offset form except that the four bits after cond are 0110
    // instead of 0111.
    return String.format("%s0110%s000%4s%s00000000%4s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), offset.load().getRawData().toBinString());
  }

  @Override
  public void action()
  {
    cond.action();
    // Captures the unmodified base: with GPR[2]=64 the store goes to 64 whatever the write-back
    // does.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // Write-back adds when U is 1 and subtracts otherwise; GPR[2]=64 and GPR[3]=8 leave r at 72
      // or 56. No +4 adjustment for register 15 is applied here.
      if (DataEngine.intValue(Ubit.access().load()) == 1)
      {
        Shared.GPR.access(DataEngine.intValue(r.load()))
          .store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
      else
      {
        Shared.GPR.access(DataEngine.intValue(r.load()))
          .store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }

    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // Reads amode, not r, so the store uses the pre-update address; src1's register is read
      // after the write-back, so if it names the same register as r the updated value is stored.
      Location.concat(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
        .intValue(Shared.amode.access().load()) + 2), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(Shared.GPR.access(DataEngine
        .intValue(src1.access().load())).load());
    }
  }
}
