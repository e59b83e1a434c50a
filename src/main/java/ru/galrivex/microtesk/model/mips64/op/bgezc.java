/*
 * Models a compact branch op with no link that tests register rt against zero. Info and its
 * "#root" shortcut build either the op alone or the op wrapped in instruction from the same two
 * arguments, and syntax, image and action cast the temporaries and call init first. action marks a
 * branch instruction, treats rt.i equal to 0 as undefined, and on a taken test sets COMPACT_BRANCH
 * and NEXTPC.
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

public final class bgezc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgezc", bgezc.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R  rt     = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bgezc(rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgezc", instruction.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R  rt     = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bgezc(rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R  rt;
  public final Immediate offset;
  
  public bgezc(R rt, Immediate offset)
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

    return String.format("bgezc %s, <label>%d",
        rt.syntax(vars),
        offset.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The opcode constant is followed by rt in both register fields and then the offset; widths
    // are minimums, so a shorter piece is left-padded with spaces.
    return String.format("%1s%5s%5s%16s",
        "010110",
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

    // This is set before the rt.i check, so even the undefined path leaves BRANCH_INSTRUCTION at
    // 1.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // A zero rt.i ends in Execution.undefined() and no register is compared; otherwise the rt
    // value cast to TypeDefs.LONG must be 0 or more to branch.
    if ( rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) )
    {
      Execution.undefined();
    }
    else if ( Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(
           Data.valueOf(TypeDefs.LONG, 0)) >= 0 )
    {
      pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 plus the sign-extended offset times 4; with CIA 0x1000 and offset
      // 0x10 it is 0x1044. A not-taken test writes nothing here and sets no SKIPOP.
      pe.NEXTPC.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
          .add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
               .shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))
      );
    }    
  }
}
