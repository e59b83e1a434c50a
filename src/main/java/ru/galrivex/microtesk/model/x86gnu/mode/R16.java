/*
 * A 16-bit general-register operand mode in which the immediate `i` picks one of eight entries of
 * the processing element's `GPR` array. `syntax` maps the loaded index to an AT&T-style register
 * name and `image` maps it to a 3-bit binary string; both use the same chain of tests. `access`
 * returns the selected `GPR` location itself. The nested `Info` rebuilds an instance from a named
 * argument map, and `INFO` is the shared descriptor.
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

public final class R16 extends IsaPrimitive
{
  public final static String NAME = "R16";
  
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, R16.class, TypeDefs.WORD);
      // `create` reads the argument back under this same name "i", so the two strings must stay in
      // step.
      addArgument("i", TypeDefs.INDEX);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate) getArgument("i", args);
      return new R16(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;
  
  public R16(Immediate i)
  {
    this.i = i;
    // Records `i` under the same name that `Info` declares for it.
    addArgument("i", i);
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The loaded index is tested against 0 through 7 in turn. For example, index 3 fails the first
    // three tests and yields "%BX". A value matching none of the tests falls through to "%AX", the
    // same result as index 0.
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ? "%AX" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ? "%CX" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ? "%DX" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ? "%BX" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 4)) ? "%SP" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 5)) ? "%BP" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 6)) ? "%SI" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 7)) ? "%DI" : "%AX");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Same test order as `syntax`, giving the index as three binary digits: index 5 gives "101".
    // Unmatched values give "000".
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ? "000" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ? "001" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ? "010" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ? "011" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 4)) ? "100" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 5)) ? "101" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 6)) ? "110" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 7)) ? "111" : "000");
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // No name table is used here: the loaded index goes straight to `GPR.access`, and the result
    // is wrapped by `annotate`.
    return annotate(pe.GPR.access(i.access().load()), vars);
  }
}
