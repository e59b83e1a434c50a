/*
 * Models a conditional move gated by a condition flag. Info, published as INFO and listed in FP,
 * declares fd, fs and cc and builds an instance from a name-to-operand map. The instance renders
 * its text and image. action() reads the FCCR bit at index cc, the same bit that C_LT_S and C_LE_S
 * write, and copies fs into fd only when that bit equals 1.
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
 * Conditional FP move: fd receives fs when FP condition flag cc is set.
 */
public final class MOVT_S extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MOVT_S", MOVT_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
      // cc is declared with the COND_CODE type, the same type the compare operations use for their
      // flag index.
      addArgument("cc", TypeDefs.COND_CODE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F fd = getArgument("fd", args);
      final F fs = getArgument("fs", args);
      final Immediate cc = getArgument("cc", args);
      return new MOVT_S(fd, fs, cc);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F fd;
  public final F fs;
  public final Immediate cc;

  public MOVT_S(final F fd, final F fs, final Immediate cc)
  {
    this.fd = fd;
    this.fs = fs;
    this.cc = cc;

    addArgument("fd", fd);
    addArgument("fs", fs);
    addArgument("cc", cc);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOVT_S %s, %s, %d", fd.text(vars), fs.text(vars), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image starts with a fixed prefix, then cc's toString() form, a fixed "01", fs and fd,
    // and ends with a fixed suffix. MOVF_S uses the same layout but with "00" in that spot.
    return String.format("01000110000%s01%s%s010001", cc.access().load().toString(), fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // bitField(cc, cc) isolates one bit, and the comparison value has type CARD(1), matching what
    // the compare operations store. With cc = 2 and FCCR bit 2 set, fd receives fs. With that bit
    // clear, fd keeps its old value.
    if (pe.FCCR.access().bitField(cc.access().load(), cc.access().load()).load().equals(Data.valueOf(Type.CARD(1), 1)))
      fd.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
