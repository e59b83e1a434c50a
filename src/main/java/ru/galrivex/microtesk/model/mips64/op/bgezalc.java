/*
 * Models a compact branch-and-link op on one register, rt, tested against zero. Info and its
 * "#root" shortcut build either the op alone or the op wrapped in instruction, and syntax, image
 * and action call init first. Unlike bgezal, it links to CIA + 4, marks COMPACT_BRANCH instead of
 * BRANCH, and treats rt.i equal to 0 as undefined.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bgezalc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgezalc", bgezalc.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R  rt     = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bgezalc(rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgezalc", instruction.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R  rt     = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bgezalc(rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R  rt;
  public final Immediate offset;
  
  public bgezalc(R rt, Immediate offset)
  {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rt = rt;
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

    return String.format("bgezalc %s, <label>%d",
        rt.syntax(vars),
        offset.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // rt fills both register fields, so the binary image repeats the same register twice after the
    // opcode constant.
    return String.format("%1s%5s%5s%16s",
        "000110",
        rt.image(vars),
        rt.image(vars),
        offset.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // This is stored before the check on rt.i, so GPR 31 holds CIA + 4 even on the undefined path;
    // with CIA 0x2000 it holds 0x2004.
    pe.GPR.access(31).store(
        pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
        );

    // rt.i is compared with a 5-bit unsigned zero; a match goes to Execution.undefined() and skips
    // both the comparison and the branch state.
    if ( rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) )
    {
      Execution.undefined();
    }
    else if ( Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(
               Data.valueOf(TypeDefs.LONG, 0)) >= 0 )
    {
      // This is reached only when rt.i is not 0 and the rt value cast to TypeDefs.LONG is 0 or
      // more.
      pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 plus the sign-extended offset times 4. An offset of -1 gives CIA
      // itself, and 5 gives CIA + 24.
      pe.NEXTPC.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
          .add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
               .shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))
      );
    }
  }
}
