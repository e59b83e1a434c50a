/*
 * An operand mode carrying a 16-bit label target as a `WORD` immediate. `syntax` returns an empty
 * string, so the operand adds no assembly text. `image` prints the loaded target through
 * `Data.toString`. `access` hands back the immediate's own location. `Info` rebuilds instances
 * from the "target" entry of an argument map.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class REL16_LABEL extends IsaPrimitive
{
  public final static String NAME = "REL16_LABEL";
  
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, REL16_LABEL.class, TypeDefs.WORD);
      addArgument("target", TypeDefs.WORD);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate target = (Immediate) getArgument("target", args);
      return new REL16_LABEL(target);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  
  public REL16_LABEL(Immediate target)
  {
    this.target = target;
    addArgument("target", target);
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The target value is printed as `Data.toString` renders it, with no reduction to a narrower
    // width.
    return String.format("%s", target.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // No offset from a current position is computed here, unlike `REL8_LABEL`. The value is the
    // target as given, and the location is the immediate's own.
    return annotate(target.access(), vars);
  }
}
