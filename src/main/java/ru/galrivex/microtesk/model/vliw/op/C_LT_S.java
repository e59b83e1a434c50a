/*
 * Models the strict-less-than compare. Info, published as INFO and listed in the FP group,
 * declares the operands ft, fs and cc and rebuilds an instance from a name-to-operand map. The
 * instance formats its assembly text and bit image. action() loads fs and ft from the PE, compares
 * them, and sets or clears the FCCR bit at index cc.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;

/**
 * Single-precision compare: FP condition flag cc is set when fs is below ft, and cleared
 * otherwise.
 */
public final class C_LT_S extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The operand names registered here must match those read in create() and passed to
      // addArgument in the constructor. Otherwise lookups by name fail.
      super(IsaPrimitiveKind.OP, "C_LT_S", C_LT_S.class, null);
      addArgument("ft", F.INFO);
      addArgument("fs", F.INFO);
      addArgument("cc", TypeDefs.COND_CODE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F ft = getArgument("ft", args);
      final F fs = getArgument("fs", args);
      final Immediate cc = getArgument("cc", args);
      return new C_LT_S(ft, fs, cc);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F ft;
  public final F fs;
  public final Immediate cc;

  public C_LT_S(final F ft, final F fs, final Immediate cc)
  {
    this.ft = ft;
    this.fs = fs;
    this.cc = cc;

    addArgument("ft", ft);
    addArgument("fs", fs);
    addArgument("cc", cc);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("C_LT_S %s, %s, %d", fs.text(vars), ft.text(vars), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image is built from a fixed bit prefix, then ft, fs and cc, then a fixed suffix. This is
    // not the fs-first order of syntax().
    return String.format("01000110000%s%s%s00111100", ft.image(vars), fs.image(vars), cc.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Only a strictly negative compareTo stores 1. With fs = 1.0 and ft = 2.0 the bit becomes 1.
    // With equal values it becomes 0. The stored value has type CARD(1), the same type MOVT_S
    // compares the bit against.
    pe.FCCR.access().bitField(cc.access().load(), cc.access().load()).store(
        Data.valueOf(Type.CARD(1), fs.access(pe, vars).load().compareTo(ft.access(pe, vars).load()) < 0 ? 1 : 0));
  }
}
