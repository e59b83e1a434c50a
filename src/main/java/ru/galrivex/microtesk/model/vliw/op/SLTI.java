/*
 * Models SLTI: Info declares the R operands rt and rs plus a SHORT immediate imm, and create
 * rebuilds the operation from a name-keyed map. The instance renders text, the encoding and the
 * effect. The destination rt is listed first in syntax, but image emits the rs field, then rt,
 * then the immediate's string form, after a fixed bit prefix.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Set on less than immediate: rt becomes 1 if rs is below the sign-extended immediate, otherwise
 * 0.
 */
public final class SLTI extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SLTI", SLTI.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("imm", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final R rs = getArgument("rs", args);
      final Immediate imm = getArgument("imm", args);
      return new SLTI(rt, rs, imm);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate imm;

  public SLTI(final R rt, final R rs, final Immediate imm)
  {
    this.rt = rt;
    this.rs = rs;
    this.imm = imm;

    addArgument("rt", rt);
    addArgument("rs", rs);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The immediate is printed from its BigInteger value with %d, so it appears as a decimal
    // number.
    return String.format("SLTI %s, %s, %d", rt.text(vars), rs.text(vars), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("001010%s%s%s", rs.image(vars), rt.image(vars), imm.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The result is a WORD holding 1 or 0, and the comparison is strict: with imm=10, rs=7 stores
    // 1 and rs=10 stores 0. rs is loaded before rt is stored, so the two may name the same
    // register.
    rt.access(pe, vars).store(Data.valueOf(TypeDefs.WORD, rs.access(pe, vars).load().compareTo(Data.signExtend(TypeDefs.WORD, imm.access().load())) < 0 ? 1 : 0));
  }
}
