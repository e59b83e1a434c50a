/*
 * Models a test of a 64-bit register against a bitmask immediate. The mask is decoded from N, imms
 * and immr, and LogicalGeneral combines rn with it using destination index 0x1f. init writes the
 * sf_53 and opc_53 temporaries and runs DecodeBitMasks. syntax, image and action each call init
 * first, so the sf_53, opc_53 and wmask values they read come from this instance rather than from
 * whichever primitive last used the shared TempVars.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class tst_bitmask extends IsaPrimitive
{
  /**
   * Argument descriptor for the model. The names and types registered here are the keys create
   * looks up, so they must match the constructor's addArgument calls and the casts in create.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitmask",
        tst_bitmask.class,
        null );

      addArgument( "rn", REG.INFO );
      addArgument( "N", TypeDefs.BIT );
      addArgument( "imms", Type.CARD(6) );
      addArgument( "immr", Type.CARD(6) );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG rn = (REG) getArgument( "rn", args );
      final Immediate N = (Immediate) getArgument( "N", args );
      final Immediate imms = (Immediate) getArgument( "imms", args );
      final Immediate immr = (Immediate) getArgument( "immr", args );
      return new tst_bitmask( rn, N, imms, immr );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final REG rn;
  public final Immediate N;
  public final Immediate imms;
  public final Immediate immr;

  public tst_bitmask( REG rn,
                      Immediate N,
                      Immediate imms,
                      Immediate immr )
  {
    this.modifier = Primitive.Modifier.PSEUDO;

    this.rn = rn;
    this.N = N;
    this.imms = imms;
    this.immr = immr;

    addArgument( "rn", rn );
    addArgument( "N", N );
    addArgument( "imms", imms );
    addArgument( "immr", immr );
  }

  @Override
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;

    // Fixes sf_53 at 1 and opc_53 at 3; syntax, image and action read both back. In action, sf_53
    // = 1 makes the first half of the reserved-value test false.
    temps.sf_53.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    temps.opc_53.access( ).store( Data.valueOf( Type.CARD(2), 0x3 ) );

    // Runs only the init step of DecodeBitMasks, on this instance's N, imms and immr with a
    // constant 1 as the last argument, against the same temps and before anything reads
    // temps.wmask.
    new DecodeBitMasks( N, imms, immr, new Immediate( Data.valueOf( TypeDefs.BIT, 1 ) ) ).init( temps );
  }

  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    return String.format (
      "tst %s, %s"
        , rn.text( temps )
        , new lsx( new Immediate( temps.sf_53.access( ) ), new Immediate( temps.wmask.access( ) ) ).text( temps )
    );
  }

  /**
   * Builds a 32-character image when each piece fills its width: the lix field padded to 22, rn's
   * image to 5, and the constant index 0x1f to 5. String.format pads shorter pieces with leading
   * spaces.
   */
  @Override
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    return String.format (
      "%22s%5s%5s"
        , new lix( new Immediate( temps.sf_53.access( ) ), N, imms, immr, new Immediate( temps.opc_53.access( ) ) ).image( temps )
        , rn.image( temps )
        , Data.valueOf( TypeDefs.INDEX, 0x1f ).toString( )
      );
  }

  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    // ReservedValue runs only when sf_53 is 0 and N is not 0. Nothing returns after it, so
    // LogicalGeneral still executes unless ReservedValue throws.
    if ((temps.sf_53.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) )) && !(N.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ))) {
      new ReservedValue( ).execute( pe, temps );
    };

    // The arguments are, in order: destination index 0x1f, rn's index, rn's current value, the
    // decoded wmask, opc_53 and sf_53, each wrapped as an Immediate.
    new LogicalGeneral (
      new Immediate( Data.valueOf( TypeDefs.INDEX, 0x1f ) ),
      new Immediate( rn.i.access() ),
      new Immediate( rn.access( pe, temps ) ),
      new Immediate( temps.wmask.access( ) ),
      new Immediate( temps.opc_53.access( ) ),
      new Immediate( temps.sf_53.access( ) )
      ).execute( pe, temps );

  }

  /**
   * Only casts its argument; decoding sets nothing for this operation.
   */
  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
  }
}
