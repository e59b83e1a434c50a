/*
 * Presents the 32-bit bitmask test with N fixed at 0 by forwarding every text, image and execution
 * request to a freshly built tst_bitmask_32n. init does nothing, so the delegate's own init sets
 * up all temporaries. tst_bitmask_32n stores 0 in sf_53 and flags a reserved value only when N is
 * nonzero, so this path does not reach that branch in its action.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class tst_bitmask_32 extends IsaPrimitive
{
  /**
   * Registers three arguments. N is not among them because every delegate call below supplies it
   * as the constant bit 0.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitmask_32",
        tst_bitmask_32.class,
        null );

      addArgument( "rn", REG_32.INFO );
      addArgument( "imms", Type.CARD(6) );
      addArgument( "immr", Type.CARD(6) );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG_32 rn = (REG_32) getArgument( "rn", args );
      final Immediate imms = (Immediate) getArgument( "imms", args );
      final Immediate immr = (Immediate) getArgument( "immr", args );
      return new tst_bitmask_32( rn, imms, immr );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final REG_32 rn;
  public final Immediate imms;
  public final Immediate immr;

  public tst_bitmask_32( REG_32 rn, Immediate imms, Immediate immr )
  {
    this.modifier = Primitive.Modifier.PSEUDO;

    this.rn = rn;
    this.imms = imms;
    this.immr = immr;

    addArgument( "rn", rn );
    addArgument( "imms", imms );
    addArgument( "immr", immr );
  }

  /**
   * Left empty; the tst_bitmask_32n delegate writes the temporaries, not this method.
   */
  @Override
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
  }

  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    // Each call builds a new delegate with the same rn, imms and immr and N = 0, so syntax, image
    // and action all describe the same operation.
    return String.format (
      "%s",
      new tst_bitmask_32n( rn, new Immediate( Data.valueOf( TypeDefs.BIT, 0 ) ), imms, immr ).text( temps )
      );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    return String.format (
      "%s",
      new tst_bitmask_32n( rn, new Immediate( Data.valueOf( TypeDefs.BIT, 0 ) ), imms, immr ).image( temps )
      );
  }

  /**
   * Execution is entirely the delegate's: its init runs inside execute, followed by its
   * reserved-value test and the LogicalGeneral call.
   */
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    new tst_bitmask_32n( rn, new Immediate( Data.valueOf( TypeDefs.BIT, 0 ) ), imms, immr ).execute( pe, temps );
  }

  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
  }
}
