/*
 * Models the memory operand [BX+DI], which carries no displacement. Info registers it as a mode
 * whose value type is TypeDefs.addR, and create builds it without arguments. Each of syntax, image
 * and action first runs init, which writes mod 0 and rm 1 into the TempVars shared with the
 * enclosing instruction. As a result, those fields match this mode whichever method runs first.
 * access adds BX and DI, reads the sum as a signed word and sign-extends it to addR.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

/**
 * Memory operand at BX + DI with no displacement; init sets mod 0 and rm 1.
 */
public final class BIAM_BX_DI extends IsaPrimitive
{
  public final static String NAME = "BIAM_BX_DI";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIAM_BX_DI.class, TypeDefs.addR);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new BIAM_BX_DI();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public BIAM_BX_DI(){}

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("[BX+DI]");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The image is empty because this mode adds no displacement bytes; its only contribution to
    // the encoding is the mod and rm values set by init.
    return String.format("");
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Suppose BX+DI, read as a signed word, is 0x8000. If addR is wider than 16 bits, sign
    // extension fills the bits above bit 15 with ones.
    return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, pe.BX.access().load().add(pe.DI.access().load())))), vars);
  }
}
