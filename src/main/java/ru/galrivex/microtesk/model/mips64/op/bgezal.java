/*
 * Models a branch-and-link op that tests one register against zero, renders it as assembly text
 * and as a binary string, and applies it to a PE. Info declares the two arguments and builds the
 * op. Its "#root" shortcut, Info_instruction, takes the same arguments and returns the op wrapped
 * in instruction. syntax, image and action each cast the temporaries to TempVars and call init
 * first.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bgezal extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgezal", bgezal.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The casts expect args to hold an R under "rs" and an Immediate under "offset", the names
      // given to addArgument; any other kind throws ClassCastException.
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bgezal(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgezal", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bgezal(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate offset;

  public bgezal(R rs, Immediate offset)
  {
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals( offset.getType() );

    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("bgezal %s, <label>%d",
        rs.syntax(vars),
        offset.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Pieces are joined in order: opcode constant, rs, the constant that selects this op, then
    // offset. Widths are minimums, so a longer piece prints whole and a shorter one is padded on
    // the left with spaces.
    return String.format("%1s%5s%1s%16s",
        "000001",
        rs.image(vars),
        "10001",
        offset.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // This is written before the test, so GPR 31 gets CIA + 8 whether or not the branch is taken;
    // with CIA 0x1000 it holds 0x1008.
    pe.GPR.access(31).store(
        pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 8))
        );

    // The value is cast to TypeDefs.LONG before it is compared with 0, and only a result of 0 or
    // more takes the branch.
    if ( Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(
            Data.valueOf(TypeDefs.LONG, 0)) >= 0 )
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 plus the offset, sign-extended and scaled by 4. An offset of -2
      // gives CIA - 4; 0x7FFF gives CIA + 131072.
      pe.NEXTPC.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
                                  .shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))
          );
    }
  }
}
