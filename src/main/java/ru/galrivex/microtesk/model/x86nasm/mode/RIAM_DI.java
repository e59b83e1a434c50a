/*
 * Describes an operand addressed through the DI register; it takes no arguments. init writes fixed
 * mod and rm values into the shared temporary variables. syntax, image and action each call init
 * first, so those fields are set whenever the mode is printed, encoded or executed. access turns
 * the current DI value into an address-typed value.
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

public final class RIAM_DI extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "RIAM_DI";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "RIAM_DI", RIAM_DI.class, TypeDefs.addR);
      
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new RIAM_DI
      (
      );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Constructor

  public RIAM_DI()
  {
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("[DI]");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The returned image is empty; this mode's contribution reaches the temporary variables
    // through the init call above.
    return String.format("");
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Stores 0 into mod as a 2-bit unsigned value and 5 into rm as a 3-bit one; RIAM_SI differs
    // only in storing 4 to rm.
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 5));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // DI is reinterpreted as a signed word and then sign-extended to the address type, so its top
    // bit decides how the upper bits are filled.
    return annotate
    (
      new Location
      (
        Data.signExtend(TypeDefs.addR, 
                        Data.cast(TypeDefs.SWORD, 
                                  pe.DI.access().load()))
      ),
      vars
    );
  }
}
