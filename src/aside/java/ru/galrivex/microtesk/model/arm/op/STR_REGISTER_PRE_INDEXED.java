/*
 * Models a conditional pre-indexed word store with write-back. The address, base r plus or minus
 * register offset, is computed into amode; r is then updated to the same sum, and the word is
 * stored at amode. The address step runs unconditionally in action, while the write-back and the
 * store run only when Shared.X holds 1. Unlike the offset form, no register read adds 4 for
 * register 15, and syntax marks write-back with a trailing "!".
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

public final class STR_REGISTER_PRE_INDEXED extends Operation
{
  public static final String NAME = "STR_REGISTER_PRE_INDEXED";
  public static final IOperation.IInfo INFO = new Info(STR_REGISTER_PRE_INDEXED.class, NAME);
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  private final IAddressingMode Ubit;

  public STR_REGISTER_PRE_INDEXED(final IAddressingMode cond, final IAddressingMode src1, final Location r, final Location offset, final IAddressingMode Ubit)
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
    // e.g. r=2, offset=3 renders "[ R2, " then Ubit.syntax() then "R3 ]!".
    return String.format("STR%s %s, [ R%d, %sR%d ]!", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), offset.load().getRawData().intValue());
  }

  @Override
  public String image()
  {
    // The three bits after the U image are 010 here, against 000 in the offset form; the rest of
    // the layout matches it.
    return String.format("%s0111%s010%4s%s00000000%4s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), offset.load().getRawData().toBinString());
  }

  @Override
  public void action()
  {
    cond.action();
    // U=1 adds the offset register to the base and any other value subtracts it: GPR[2]=64 and
    // GPR[3]=8 give 72 or 56.
    if (DataEngine.intValue(Ubit.access().load()) == 1)
    {
      Shared.amode.access()
        .store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
    }
    else
    {
      Shared.amode.access()
        .store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
    }

    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // Recomputes the same sum from the registers rather than copying amode; nothing changes
      // either register in between, so r ends equal to amode.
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
      // The address comes from amode, set before the write-back, so it equals the updated base;
      // the concatenated four M locations take src1's register value.
      Location.concat(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
        .intValue(Shared.amode.access().load()) + 2), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(Shared.GPR.access(DataEngine
        .intValue(src1.access().load())).load());
    }
  }
}
