/*
 * Describes an immediate addressing mode that holds a 6-bit signed argument and yields it as a
 * byte-typed value. The Info descriptor declares the argument and builds an IMM from the Immediate
 * found under "i". The constructor registers that same Immediate as the instance's argument.
 * syntax and image render the stored value, and access widens it by sign extension into a new
 * Location, so reading this mode does not read any register.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class IMM extends IsaPrimitive
{
  public final static String NAME = "IMM";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "IMM", IMM.class, TypeDefs.BYTE);
      this.addArgument("i", Type.INT(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate)this.getArgument("i", args);
      return new IMM(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public IMM(final Immediate i)
  {
    this.i = i;
    this.addArgument("i", i);
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // Prints the value in decimal inside brackets; for example, an argument of 5 gives "[5]".
    return String.format("[%d]", i.access().load().bigIntegerValue());
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // The width 6 is only a minimum: shorter text is padded with spaces on the left, and longer
    // text is not cut.
    return String.format("%6s", i.access().load().toString());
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
    final PE pe =(PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    

    // Sign extension keeps negative values negative: the 6-bit pattern 111111 (-1) becomes the
    // all-ones byte (-1), while 011111 (31) stays 31.
    return annotate(new Location(Data.signExtend(
        TypeDefs.BYTE, i.access().load())),vars);
  }
}
