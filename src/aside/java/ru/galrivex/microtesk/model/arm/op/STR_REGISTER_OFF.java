/*
 * Models a conditional word store whose address is base register r plus or minus register offset,
 * with no write-back to the base. action runs the condition mode first and then writes the
 * computed address into the shared amode location. When Shared.X holds 1, it then stores the
 * register selected by src1 into four M locations starting at that address. syntax and image
 * render the same operands as assembler text and as a bit string, and neither of them reads or
 * changes amode.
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

public final class STR_REGISTER_OFF extends Operation
{
  public static final String NAME = "STR_REGISTER_OFF";
  public static final IOperation.IInfo INFO = new Info(STR_REGISTER_OFF.class, NAME);
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  /**
   * Holds a register number, not a value: action reads GPR at offset's loaded value, and syntax
   * prints that number after R.
   */
  private final Location offset;
  private final IAddressingMode Ubit;
  private final Location r;

  public STR_REGISTER_OFF(final IAddressingMode cond, final IAddressingMode src1, final Location offset, final IAddressingMode Ubit, final Location r)
  {
    // These checks run only when the JVM has assertions enabled; without them the constructor
    // stores whatever it is given.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(Ubit);
    assert Shared.index.equals(r.getType());

    this.cond = cond;
    this.src1 = src1;
    this.offset = offset;
    this.Ubit = Ubit;
    this.r = r;
  }

  @Override
  public String syntax()
  {
    // Prints base r first and offset second, although the constructor takes offset before r; e.g.
    // r=2, offset=3 gives "[ R2, " then Ubit.syntax() then "R3 ]".
    return String.format("STR%s %s, [ R%d, %sR%d ]", cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), offset.load().getRawData().intValue());
  }

  @Override
  public String image()
  {
    // Bit layout is cond image, 0111, U image, 000, four bits of r, the src1 image, eight zero
    // bits, then four bits of offset; the three bits after U are 000 here, where the pre-indexed
    // form uses 010.
    return String.format("%s0111%s000%4s%s00000000%4s", cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), offset.load().getRawData().toBinString());
  }

  @Override
  public void action()
  {
    cond.action();
    // Register 15 is read with an extra 4 added to its value
    if (DataEngine.intValue(offset.load()) == 15)
    {
      // Four cases, by which operand names register 15: both, offset only, base only, or neither;
      // each read of register 15 adds 4. With r=15, offset=15, U=1 and GPR[15]=100 the address is
      // (100+4)+(100+4)=208.
      if (DataEngine.intValue(r.load()) == 15)
      {
        // Ubit's loaded value selects add when it is 1 and subtract for any other value.
        if (DataEngine.intValue(Ubit.access().load()) == 1)
        {
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.PLUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine
              .valueOf(Shared.word, 4)), DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(offset.load())).load(), DataEngine
              .valueOf(Shared.word, 4))));
        }
        else
        {
          // Subtracting case with both operands register 15: with GPR[15]=100 the address is 104
          // minus 104, which is 0.
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.MINUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine
              .valueOf(Shared.word, 4)), DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(offset.load())).load(), DataEngine
              .valueOf(Shared.word, 4))));
        }
      }
      else
      {
        if (DataEngine.intValue(Ubit.access().load()) == 1)
        {
          // Only offset is register 15: with r=2, GPR[2]=64 and GPR[15]=100 the address is
          // 64+104=168.
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(
              DataEngine.intValue(offset.load())).load(), DataEngine.valueOf(Shared.word, 4))));
        }
        else
        {
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(
              DataEngine.intValue(offset.load())).load(), DataEngine.valueOf(Shared.word, 4))));
        }
      }
    }
    else
    {
      if (DataEngine.intValue(r.load()) == 15)
      {
        if (DataEngine.intValue(Ubit.access().load()) == 1)
        {
          // Only the base is register 15: with GPR[15]=100 and GPR[3]=8 the address is 104+8=112.
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.PLUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine
              .valueOf(Shared.word, 4)), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
        }
        else
        {
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.MINUS, DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), DataEngine
              .valueOf(Shared.word, 4)), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
        }
      }
      else
      {
        if (DataEngine.intValue(Ubit.access().load()) == 1)
        {
          // Neither operand is register 15, so both values are used as read: GPR[2]=64 and
          // GPR[3]=8 give 72 here, or 56 in the subtracting branch.
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
        }
        else
        {
          Shared.amode.access()
            .store(DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
        }
      }
    }

    // Store the word into four consecutive memory bytes
    if (DataEngine.intValue(Shared.X.access().load()) == 1)
    {
      // The four M locations at amode, amode+1, amode+2 and amode+3 are concatenated in that order
      // and take the whole GPR value named by src1; amode is reloaded for each index, so it must
      // already hold the address set above.
      Location.concat(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), Shared.M.access(DataEngine
        .intValue(Shared.amode.access().load()) + 2), Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3)).store(Shared.GPR.access(DataEngine
        .intValue(src1.access().load())).load());
    }
  }
}
