/*
 * Models the 32-bit test of a register against a bitmask immediate with an explicit N bit. It
 * follows the same sequence as the 64-bit form: init stores sf_53 = 0 and opc_53 = 3 and runs
 * DecodeBitMasks, then syntax, image and action read those shared temporaries. It differs in two
 * ways: rn is a REG_32 whose value is zero-extended to DWORD before LogicalGeneral receives it,
 * and sf_53 = 0 leaves N alone to decide whether ReservedValue runs.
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

public final class tst_bitmask_32n extends IsaPrimitive
{
  /**
   * Descriptor with four named arguments, including N, which tst_bitmask_32 supplies as 0. create
   * casts each looked-up argument to the type registered here.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitmask_32n",
        tst_bitmask_32n.class,
        null );

      addArgument( "rn", REG_32.INFO );
      addArgument( "N", TypeDefs.BIT );
      addArgument( "imms", Type.CARD(6) );
      addArgument( "immr", Type.CARD(6) );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG_32 rn = (REG_32) getArgument( "rn", args );
      final Immediate N = (Immediate) getArgument( "N", args );
      final Immediate imms = (Immediate) getArgument( "imms", args );
      final Immediate immr = (Immediate) getArgument( "immr", args );
      return new tst_bitmask_32n( rn, N, imms, immr );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final REG_32 rn;
  public final Immediate N;
  public final Immediate imms;
  public final Immediate immr;

  public tst_bitmask_32n( REG_32 rn,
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

    // sf_53 = 0, unlike the 1 stored by tst_bitmask, is passed on to lsx, lix and LogicalGeneral.
    // opc_53 = 3 is the same code the 64-bit form stores.
    temps.sf_53.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    temps.opc_53.access( ).store( Data.valueOf( Type.CARD(2), 0x3 ) );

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

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    // Same 22/5/5 layout as tst_bitmask. lix now receives sf_53 = 0, and the last field is still
    // the constant index 0x1f.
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

    // init has just stored 0 in sf_53, so N decides: N = 1 executes ReservedValue and N = 0 skips
    // it. Either way the LogicalGeneral call below follows unless ReservedValue throws.
    if ((temps.sf_53.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) )) && !(N.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ))) {
      new ReservedValue( ).execute( pe, temps );
    };

    // rn's 32-bit value is zero-extended to DWORD, so the upper bits of the operand handed to
    // LogicalGeneral are 0. The destination index stays 0x1f.
    new LogicalGeneral (
      new Immediate( Data.valueOf( TypeDefs.INDEX, 0x1f ) ),
      new Immediate( rn.i.access() ),
      new Immediate( Data.zeroExtend( TypeDefs.DWORD, rn.access( pe, temps ).load( ) ) ),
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
