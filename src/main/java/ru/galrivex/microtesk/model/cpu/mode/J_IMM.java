/*
 * Builds and describes the jump-immediate addressing mode. The nested Info declares one
 * INDEX-typed argument, "value", and its create turns an argument map into a J_IMM holding that
 * immediate. The instance registers the same argument and renders it two ways: as unsigned decimal
 * for assembly text and through the loaded data's own format for the image. It exposes the
 * immediate's location through access. init, action and decode do nothing beyond casting their
 * parameters.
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

/**
 * Jump-immediate mode: wraps an INDEX-typed immediate and yields it without any extension.
 */
public final class J_IMM extends IsaPrimitive
{
  public final static String NAME = "J_IMM";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // INDEX is both the type this mode yields and the type of its single argument, so access can
      // hand back the immediate without any conversion.
      super(IsaPrimitiveKind.MODE, "J_IMM", J_IMM.class, TypeDefs.INDEX);
      this.addArgument("value", TypeDefs.INDEX);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // The cast requires the map entry under "value" to be an Immediate; any other primitive
      // fails here with a ClassCastException.
      final Immediate value = (Immediate)this.getArgument("value", args);
      return new J_IMM(value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate value;

  public J_IMM(final Immediate value)
  {
    this.value = value;
    // The name matches the one Info declares, so the instance's argument list lines up with its
    // description.
    this.addArgument("value", value);
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // The target address in decimal, e.g. 12 gives "12".
    return String.format("%d", value.access().load().bigIntegerValue(false));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // Unlike syntax, which forces unsigned decimal, the image keeps whatever format the loaded
    // data's toString gives.
    return String.format("%s", value.access().load().toString());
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
    

    // The immediate's own location goes to annotate together with the temporaries, with no
    // extension applied first.
    return annotate(value.access(), vars);
  }
}
