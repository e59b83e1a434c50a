/*
 * An 8-bit relative displacement mode. From `target` and `current`, both `WORD` immediates, it
 * derives target minus current, coerced to `BYTE`. `image` prints that byte and `access` wraps it
 * in a new `Location`. Both recompute it from the immediates at call time, so they follow any
 * change to them. `syntax` adds no text.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class REL8_LABEL extends IsaPrimitive
{
  public final static String NAME = "REL8_LABEL";
  
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, REL8_LABEL.class, TypeDefs.BYTE);
      addArgument("target", TypeDefs.WORD);
      // The operand's own type is `BYTE`, but both inputs are full `WORD`s; the narrowing happens
      // in the subtraction below.
      addArgument("current", TypeDefs.WORD);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate target = (Immediate) getArgument("target", args);
      final Immediate current = (Immediate) getArgument("current", args);
      return new REL8_LABEL(target, current);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate current;
  
  public REL8_LABEL(Immediate target, Immediate current)
  {
    this.target = target;
    this.current = current;
    addArgument("target", target);
    addArgument("current", current);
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
    // The subtraction runs at `WORD` width and `coerce` then brings the result to `BYTE`. For
    // example, target 0x0110 and current 0x0100 give 0x10.
    return String.format("%s", Data.coerce(TypeDefs.BYTE, target.access().load().subtract(current.access().load())).toString());
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The same expression as in `image`, but here the location is built from the computed value
    // instead of from `target.access()` as `REL16_LABEL` does.
    return annotate(new Location(Data.coerce(TypeDefs.BYTE, target.access().load().subtract(current.access().load()))), vars);
  }
}
