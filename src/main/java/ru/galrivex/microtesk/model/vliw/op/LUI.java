/*
 * Models the load-upper-immediate operation. Info, published as INFO and listed in LoadStore,
 * declares rt and a SHORT immediate and builds an instance from a name-to-operand map. The
 * instance renders its text and image. action() writes a value derived only from the immediate
 * into rt.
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
 * Load upper immediate: rt receives the immediate in its high half and zeros below.
 */
public final class LUI extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "LUI", LUI.class, null);
      addArgument("rt", R.INFO);
      // The immediate is declared with the SHORT type. action() widens it to WORD before shifting.
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      return new LUI(rt, offset);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;

  public LUI(final R rt, final Immediate offset)
  {
    this.rt = rt;
    this.offset = offset;

    addArgument("rt", rt);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("LUI %s, %d", rt.text(vars), offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image is a fixed bit prefix, then rt's image, then the immediate's toString() form,
    // which is not the decimal form syntax() prints.
    return String.format("00111100000%s%s", rt.image(vars), offset.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The immediate is zero-extended to WORD first and only then shifted, so the shift works on a
    // WORD-wide value. For example, offset 0x1234 becomes 0x1234 followed by sixteen zero bits.
    // The previous contents of rt never reach the result.
    rt.access(pe, vars).store(Data.zeroExtend(TypeDefs.WORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 16)));
  }
}
