/*
 * Copies the fault address register of one exception level into the shared temporary
 * vars.current_FAR, choosing FAR_EL1, FAR_EL2 or FAR_EL3 from a 2-bit regime argument. Info
 * declares that argument and builds instances from an argument map. The constructor stores the
 * argument, and action then branches on it when the op runs. init and decode do no work.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class get_FAR extends IsaPrimitive
{
  /**
   * Descriptor published through INFO: its constructor declares regime as a 2-bit unsigned
   * argument, and create reads it back out of the argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_FAR",
             get_FAR.class, null);
      addArgument( "regime", Type.CARD( 2 ));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      // The cast throws ClassCastException if the map holds anything other than an Immediate under
      // regime.
      final Immediate regime = (Immediate) getArgument( "regime", _args);
      return new get_FAR( regime );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate regime;

  public get_FAR( final Immediate regime )
  {
    modifier = Primitive.Modifier.INTERNAL;
    this.regime = regime;
      addArgument( "regime", regime );
  }


  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    {
      // Regimes 1, 2 and 3 each select their own register, so regime 2 copies FAR_EL2. Regime 0
      // matches no branch, and current_FAR keeps whatever it held before.
      if( regime.access().load().equals( Data.valueOf( Type.CARD( 2 ), 1 ))) {
        vars.current_FAR.access().store( pe.FAR_EL1.access().load() );
      }
      else if( regime.access().load().equals( Data.valueOf( Type.CARD( 2 ), 2 ))) {
        vars.current_FAR.access().store( pe.FAR_EL2.access().load() );
      }
      else if( regime.access().load().equals( Data.valueOf( Type.CARD( 2 ), 3 ))) {
        vars.current_FAR.access().store( pe.FAR_EL3.access().load() );
      }
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }
}
