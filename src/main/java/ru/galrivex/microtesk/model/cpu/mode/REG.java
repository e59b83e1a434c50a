/*
 * Describes a register addressing mode: a NIBBLE-typed argument selects an entry of the processing
 * element's GPR array, and the mode yields that entry as a BYTE location. The Info descriptor
 * builds a REG from the Immediate under "i", and the constructor records it as the instance's
 * argument. syntax and image depend only on the argument. access is the only method here that
 * needs the real processing element, because it must reach the register.
 */
package ru.galrivex.microtesk.model.cpu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.memory.Location;

public final class REG extends IsaPrimitive
{
  public final static String NAME = "REG";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "REG", REG.class, TypeDefs.BYTE);
      this.addArgument("i", TypeDefs.NIBBLE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate)this.getArgument("i", args);
      return new REG(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;
 
  public REG(final Immediate i)
  {
    this.i = i;
    this.addArgument("i", i);
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The register number is printed in decimal after an R; for example, an argument of 3 gives
    // "R3".
    return String.format("R%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The fixed "00" prefix is followed by the argument text, right-aligned in a field at least
    // four characters wide.
    return String.format("00%4s", i.access().load().toString());
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    
  }
  public void action(final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    
  }
  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    
  }

  @Override
  public Location access(final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    

    // procElem must be a non-null PE here, because its GPR array is dereferenced; the loaded
    // argument value is the index into that array.
    return annotate(pe.GPR.access(i.access().load()),vars); 
  }
}
