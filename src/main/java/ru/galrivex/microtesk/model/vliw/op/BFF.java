/*
 * Models a branch on one floating-point condition flag, the bit of the processing element's FCCR
 * selected by cc. Info declares cc as a COND_CODE immediate along with an offset, and create
 * passes both by name to the constructor. When the selected flag is 0, action sets BRANCH and
 * stores the target in JMPADDR in the shared TempVars; it does not change NIA.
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
import ru.galrivex.microtesk.model.vliw.mode.BRANCH_OFFSET;

/**
 * Branch taken when FP condition flag cc is clear.
 */
public final class BFF extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "BFF", BFF.class, null);
      addArgument("cc", TypeDefs.COND_CODE);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate cc = getArgument("cc", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new BFF(cc, offset);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cc;
  public final IsaPrimitive offset;

  public BFF(final Immediate cc, final IsaPrimitive offset)
  {
    this.cc = cc;
    this.offset = offset;

    addArgument("cc", cc);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("BFF %d, <label>%d", cc.access().load().bigIntegerValue(), offset.access(pe, vars).load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The two constant bits between cc and the offset are 00 here and 01 in BFT, and they are the
    // only place where the two encodings differ.
    return String.format("01000101000%s00%s", cc.access().load().toString(), offset.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // bitField with cc as both bounds reads the single bit at cc, so cc 3 tests FCCR bit 3; C_EQ_S
    // writes the same bit. A flag of 1 stores nothing and leaves BRANCH and JMPADDR as they were.
    if (pe.FCCR.access().bitField(cc.access().load(), cc.access().load()).load().equals(Data.valueOf(Type.CARD(1), 0))) {
      vars.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The offset counts vliw words of eight bytes from the next word.
      vars.JMPADDR.access().store(vars.NIA.access().load().add(
          Data.signExtend(TypeDefs.WORD, offset.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 3))));
    }
  }
}
