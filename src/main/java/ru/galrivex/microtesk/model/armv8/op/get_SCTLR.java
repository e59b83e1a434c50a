/*
 * Copies the system control register of one exception level into vars.current_SCTLR, choosing
 * SCTLR_EL1, SCTLR_EL2 or SCTLR_EL3 from a 2-bit regime argument. Info declares the argument and
 * builds instances from an argument map. action branches on the stored Immediate. init and decode
 * do no work.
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

public final class get_SCTLR extends IsaPrimitive
{
  /**
   * Metadata exposed as INFO; regime is declared as a 2-bit unsigned argument, which create
   * fetches from the map and casts to Immediate, throwing ClassCastException on any other type.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_SCTLR",
             get_SCTLR.class, null);
      addArgument( "regime", Type.CARD( 2 ));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      final Immediate regime = (Immediate) getArgument( "regime", _args);
      return new get_SCTLR( regime );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate regime;

  /**
   * The regime is saved in the field used by action and also registered as a named argument on
   * this instance.
   */
  public get_SCTLR( final Immediate regime )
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
      // Each of regimes 1, 2 and 3 selects its own register, so regime 1 copies SCTLR_EL1. Regime
      // 0 selects none, leaving current_SCTLR unchanged.
      if( regime.access().load().equals( Data.valueOf( Type.CARD( 2 ), 1 ))) {
        vars.current_SCTLR.access().store( pe.SCTLR_EL1.access().load() );
      }
      else if( regime.access().load().equals( Data.valueOf( Type.CARD( 2 ), 2 ))) {
        vars.current_SCTLR.access().store( pe.SCTLR_EL2.access().load() );
      }
      else if( regime.access().load().equals( Data.valueOf( Type.CARD( 2 ), 3 ))) {
        vars.current_SCTLR.access().store( pe.SCTLR_EL3.access().load() );
      }
    }
  }

  /**
   * No initialisation steps; pe is null because no processor state is read here.
   */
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
