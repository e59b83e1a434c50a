/*
 * Computes a single bit, `checkCP15InstrCoarseTraps` in TempVars, from a register encoding given
 * as `CRn`, `nreg` and `CRm`. `action` first clears the bit. It then runs `IsSecure`, and goes on
 * only when `HaveEL_EL2` is 1, the state is non-secure and `PSTATE_EL` is 0 or 1. Inside, it takes
 * `major` from `CRn` or `CRm`, runs `ELIsInHost`, and applies two independent tests. The first
 * uses the `HSTR_EL2` bit at index `major`; the second uses `HCR_EL2_TIDCP` and a fixed table of
 * `CRn` and `CRm` pairs. Either test can set the bit, and nothing clears it afterwards.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckCP15InstrCoarseTraps extends IsaPrimitive
{
  /**
   * Declares three BYTE arguments, `CRn`, `nreg` and `CRm`. `create` reads them by name and passes
   * them in that order.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP , "CheckCP15InstrCoarseTraps" , CheckCP15InstrCoarseTraps.class , null );

      addArgument( "CRn" , TypeDefs.BYTE );

      addArgument( "nreg" , TypeDefs.BYTE );

      addArgument( "CRm" , TypeDefs.BYTE );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {

      final Immediate CRn = ( Immediate )this.getArgument( "CRn" , args );

      final Immediate nreg = ( Immediate )this.getArgument( "nreg" , args );

      final Immediate CRm = ( Immediate )this.getArgument( "CRm" , args );

      return new CheckCP15InstrCoarseTraps( CRn, nreg, CRm );
    }

  }

  /**
   * A single shared metadata instance for all instances of this op.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate CRn;
  public final Immediate nreg;
  public final Immediate CRm;

  public CheckCP15InstrCoarseTraps(final Immediate CRn, final Immediate nreg, final Immediate CRm)
  {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.CRn = CRn;
    this.nreg = nreg;
    this.CRm = CRm;

    addArgument( "CRn", CRn );

    addArgument( "nreg", nreg );

    addArgument( "CRm", CRm );
  }

  /**
   * The result is cleared first so it holds 0 whenever the outer gate fails, rather than a value
   * left by an earlier call.
   */
  public void action( ProcessingElement pe , TemporaryVariables vars )
  {

    ((TempVars)vars).checkCP15InstrCoarseTraps.access().store( 
        ( Data.valueOf( TypeDefs.BIT , 0 ) ) );

    // `IsSecure` writes `isSecureValue`, which the gate below reads, so it must run first.
    new IsSecure().execute( pe , vars );

    if(( ( ( ( ( ((PE)pe).HaveEL_EL2.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) && ( ((TempVars)vars).isSecureValue.access().load().equals( Data.valueOf( TypeDefs.BIT , 0 ) ) ) ) && ( ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 0 ) ) ) || ( ((PE)pe).PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ) , 1 ) ) ) ) ) )))
    {

      ((TempVars)vars).major.access().store( 
          ( ( ( nreg.access().load().equals( Data.valueOf( TypeDefs.BYTE , 1 ) ) ) ) ? (CRn.access().load() ) : (CRm.access().load() ) ) );

      // Fills `elIsInHostValue` for the current `PSTATE_EL`; the next test reads it.
      new ELIsInHost( new Immediate( ( ((PE)pe).PSTATE_EL.access() ) ) ).execute( pe , vars );

      // The bit is set only when not in host, `major` is neither 4 nor 14, and bit `major` of
      // `HSTR_EL2` is 1. For example, `nreg` 1 and `CRn` 15 give `major` 15, so the result turns
      // on `HSTR_EL2` bit 15.
      if(( ( ( ( ((TempVars)vars).elIsInHostValue.access().load().equals( Data.valueOf( TypeDefs.BIT , 0 ) ) ) ) && (! ( ((TempVars)vars).major.access().load().equals( Data.valueOf( TypeDefs.BYTE , 4 ) ) ) ) ) && (! ( ((TempVars)vars).major.access().load().equals( Data.valueOf( TypeDefs.BYTE , 14 ) ) ) ) ) && ( ((PE)pe).HSTR_EL2.access().bitField( ((TempVars)vars).major.access().load() , ((TempVars)vars).major.access().load() ).load().equals( Data.valueOf( Type.CARD( 1 ) , 1 ) ) ) )
      {

        ((TempVars)vars).checkCP15InstrCoarseTraps.access().store( 
            ( Data.valueOf( TypeDefs.BIT , 1 ) ) );
      }

      // This test applies only when `HCR_EL2_TIDCP` is 1 and `nreg` is 1. It then matches `CRn` 9
      // with `CRm` in {0,1,2,5,6,7,8}, `CRn` 10 with `CRm` in {0,1,4,8}, or `CRn` 11 with `CRm` 15
      // or `CRm` comparing at most 8. For example, `CRn` 10 with `CRm` 4 sets the bit, while `CRm`
      // 3 does not.
      if(( ( ( ( ( ((PE)pe).HCR_EL2_TIDCP.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) && ( nreg.access().load().equals( Data.valueOf( TypeDefs.BYTE , 1 ) ) ) ) && ( ( ( ( ( CRn.access().load().equals( Data.valueOf( TypeDefs.BYTE , 9 ) ) ) && ( ( ( ( ( ( ( ( ( ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 0 ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 1 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 2 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 5 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 6 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 7 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 8 ) ) ) ) ) ) ) ) || ( ( CRn.access().load().equals( Data.valueOf( TypeDefs.BYTE , 10 ) ) ) && ( ( ( ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 0 ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 1 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 4 ) ) ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 8 ) ) ) ) ) ) || ( ( CRn.access().load().equals( Data.valueOf( TypeDefs.BYTE , 11 ) ) ) && ( ( ( CRm.access().load().compareTo( Data.valueOf( TypeDefs.BYTE , 8 ) ) <= 0 ) ) || ( CRm.access().load().equals( Data.valueOf( TypeDefs.BYTE , 15 ) ) ) ) ) ) ) ) )))
      {

        ((TempVars)vars).checkCP15InstrCoarseTraps.access().store( 
            ( Data.valueOf( TypeDefs.BIT , 1 ) ) );
      }

    }
  }

  /**
   * Changes no state. The cast throws ClassCastException if `vars` is not a TempVars; the same
   * holds for `decode`.
   */
  @Override
  public void init( TemporaryVariables vars )
  {
    PE pe = null;
    TempVars tempVars = ( TempVars )vars;

  }

  public void decode( TemporaryVariables vars )
  {
    PE pe = null;
    TempVars tempVars = ( TempVars )vars;

  }
}
