/*
 * Models a branch-likely op with no link that tests register rs against zero, built through Info
 * or its "#root" shortcut that wraps the op in instruction. action marks a branch instruction and
 * then takes one of two paths: a taken test sets BRANCH and NEXTPC, and a failed one sets SKIPOP.
 * syntax, image and action cast the temporaries to TempVars and call init first.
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

public final class bgezl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgezl", bgezl.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The casts expect an R under "rs" and an Immediate under "offset", matching the names
      // passed to addArgument; any other kind throws ClassCastException.
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bgezl(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgezl", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bgezl(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate offset;

  public bgezl(R rs, Immediate offset)
  {
    // These asserts run only with -ea; they check that R.INFO supports rs and that the offset has
    // type TypeDefs.SHORT.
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

    return String.format("bgezl %s, <label>%d",
        rs.syntax(vars),
        offset.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The constant "00011" after rs tells this op apart from bgezal and bgezall, which share
    // opcode "000001".
    return String.format("%1s%5s%1s%16s",
        "000001",
        rs.image(vars),
        "00011",
        offset.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Unlike bgezal, no GPR 31 write comes first, so only the branch state changes. The value is
    // cast to TypeDefs.LONG, and 0 or more takes the branch.
    if ( Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(
           Data.valueOf(TypeDefs.LONG, 0)) >= 0 )
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is relative to CIA + 4, as in bgezal. An offset of 2 gives CIA + 12.
      pe.NEXTPC.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
                                  .shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))
      );
    } else {
      // Only the failed test reaches here; the taken path leaves SKIPOP alone.
      pe.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
  }
}
