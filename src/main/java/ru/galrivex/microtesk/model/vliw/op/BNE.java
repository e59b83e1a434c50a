/*
 * Models a conditional branch on two integer registers that is taken when their values differ.
 * Info declares rs, rt and a BRANCH_OFFSET operand, and create passes them by name to the
 * constructor. action records the decision in the shared TempVars by setting BRANCH and writing
 * the target into JMPADDR, and leaves NIA itself unchanged.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Conditional branch taken when rs and rt hold different values.
 */
public final class BNE extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "BNE", BNE.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new BNE(rs, rt, offset);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final IsaPrimitive offset;

  public BNE(final R rs, final R rt, final IsaPrimitive offset)
  {
    this.rs = rs;
    this.rt = rt;
    this.offset = offset;

    addArgument("rs", rs);
    addArgument("rt", rt);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("BNE %s, %s, <label>%d", rs.text(vars), rt.text(vars), offset.access(pe, vars).load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image differs from BEQ only in its leading fixed bits; the register and offset fields
    // follow in the same order.
    return String.format("000101%s%s%s", rs.image(vars), rt.image(vars), offset.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Example: rs 5 and rt 5 compare equal, so the branch is not taken and nothing is stored; rs 5
    // and rt 6 take it.
    if (!rs.access(pe, vars).load().equals(rt.access(pe, vars).load())) {
      // With NIA 0x200 and offset -2, the target is 0x200 - 16 = 0x1F0, because the offset is
      // sign-extended to WORD and then shifted left by 3.
      vars.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The offset counts vliw words of eight bytes from the next word.
      vars.JMPADDR.access().store(vars.NIA.access().load().add(
          Data.signExtend(TypeDefs.WORD, offset.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 3))));
    }
  }
}
