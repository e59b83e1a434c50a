/*
 * Defines NOP, an operation with no operands. Its Info builds an instance without reading the
 * argument map, its text is always NOP, its image is a fixed string of 32 zero characters, and its
 * action changes no state.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;

public final class NOP extends IsaPrimitive
{
  /**
   * No arguments are registered, so create does not need anything from the map it receives.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "NOP", NOP.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new NOP();
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();


  public NOP(
  ) 
  {

  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("NOP");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // The string is constant because there are no operand fields to fill in.
    return String.format("00000000000000000000000000000000");
  }

  /**
   * The processing element and the variables are cast but never accessed, so running this
   * operation leaves them unchanged.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

  }
}
