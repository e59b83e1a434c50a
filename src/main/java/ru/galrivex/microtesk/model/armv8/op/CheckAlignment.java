/*
 * Checks whether an address meets a given alignment and raises an alignment fault when it does not
 * and the check is enforced. `action` calls `Align` to get `alignedValue` and sets
 * `checkAlignmentValue` to 1 when the address equals it. It then reads bit 1 of the current SCTLR
 * into `A` and decides through `checkTmp` whether misalignment matters. Only when `checkTmp` is 1
 * and `checkAlignmentValue` is 0 does it run `AlignmentFault`, then `Abort`. These pass their data
 * through TempVars, so the call order must be kept.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckAlignment extends IsaPrimitive
{
  /**
   * Declares four arguments: `address` as DWORD, `alignment` as BYTE, `acctype` as AccType and
   * `iswrite` as BIT. `create` fetches each of them by that name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP , "CheckAlignment" , CheckAlignment.class , null );

      addArgument( "address" , TypeDefs.DWORD );

      addArgument( "alignment" , TypeDefs.BYTE );

      addArgument( "acctype" , TypeDefs.AccType );

      addArgument( "iswrite" , TypeDefs.BIT );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {

      final Immediate address = ( Immediate )this.getArgument( "address" , args );

      final Immediate alignment = ( Immediate )this.getArgument( "alignment" , args );

      final Immediate acctype = ( Immediate )this.getArgument( "acctype" , args );

      final Immediate iswrite = ( Immediate )this.getArgument( "iswrite" , args );

      return new CheckAlignment( address, alignment, acctype, iswrite );
    }

  }

  /**
   * A single shared metadata instance for every CheckAlignment.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate address;
  public final Immediate alignment;
  public final Immediate acctype;
  public final Immediate iswrite;

  /**
   * The fields keep the caller's immediates. `action` loads their values each time it runs.
   */
  public CheckAlignment(final Immediate address, final Immediate alignment, final Immediate acctype, final Immediate iswrite)
  {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.address = address;
    this.alignment = alignment;
    this.acctype = acctype;
    this.iswrite = iswrite;

    addArgument( "address", address );

    addArgument( "alignment", alignment );

    addArgument( "acctype", acctype );

    addArgument( "iswrite", iswrite );
  }

  public void action( ProcessingElement pe , TemporaryVariables vars )
  {
    // `Align` leaves its result in `alignedValue`. The address counts as aligned only when it
    // equals that result exactly.
    new Align( address , alignment ).execute( pe , vars );

    ((TempVars)vars).checkAlignmentValue.access().store( 
        ( ( ( ((TempVars)vars).alignedValue.access().load().equals( address.access().load() ) ) ) ? (Data.valueOf( TypeDefs.BIT , 1 ) ) : (Data.valueOf( TypeDefs.BIT , 0 ) ) ) );

    // `bigIntegerValue(false)` prints the addresses unsigned, so a DWORD with its top bit set
    // shows as a large hex value rather than a negative one.
    Execution.trace( "[CheckAlignment] check address 0x%x: aligned for %d address is 0x%x; result: %d" , address.access().load().bigIntegerValue( false ), alignment.access().load().bigIntegerValue() , ( ((TempVars)vars).alignedValue.access().load().bigIntegerValue( false ) ) , ( ((TempVars)vars).checkAlignmentValue.access().load().bigIntegerValue() ) );

    // get_SCTLR1 fills current_SCTLR, and A is taken from its bit 1. checkTmp is 1 when acctype
    // is any of 4 to 8 or A is 1, and 0 otherwise.
    new get_SCTLR1().execute( pe , vars );

    ((TempVars)vars).A.access().store( 
        ( ((TempVars)vars).current_SCTLR.access().bitField( 1 , 1 ).load() ) );

    ((TempVars)vars).checkTmp.access().store( 
        ( ( ( ( ( ( ( (! acctype.access().load().equals( Data.valueOf( TypeDefs.AccType , 4 ) ) ) ) && (! acctype.access().load().equals( Data.valueOf( TypeDefs.AccType , 5 ) ) ) ) && (! acctype.access().load().equals( Data.valueOf( TypeDefs.AccType , 6 ) ) ) ) && (! acctype.access().load().equals( Data.valueOf( TypeDefs.AccType , 7 ) ) ) ) && (! acctype.access().load().equals( Data.valueOf( TypeDefs.AccType , 8 ) ) ) ) && (! ( ((TempVars)vars).A.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) ) ) ? (Data.valueOf( TypeDefs.BIT , 0 ) ) : (Data.valueOf( TypeDefs.BIT , 1 ) ) ) );

    // Both conditions are needed. For example, `acctype` 4 with `A` 0 gives `checkTmp` 1, so a
    // misaligned address faults. An `acctype` outside 4 to 8 with `A` 0 gives `checkTmp` 0, so
    // there is no fault even when the address is misaligned.
    if(( ( ( ((TempVars)vars).checkTmp.access().load().equals( Data.valueOf( TypeDefs.BIT , 1 ) ) ) && ( ((TempVars)vars).checkAlignmentValue.access().load().equals( Data.valueOf( TypeDefs.BIT , 0 ) ) ) ) ))
    {
      Execution.trace( "address 0x%x is not aligned for %d-bit alignment" , address.access().load().bigIntegerValue( false ), alignment.access().load().bigIntegerValue() );

      // `AlignmentFault` fills `alignmentFaultValue`, and `Abort` reads it, so the fault must be
      // built before the abort. The third argument is the fixed bit 0.
      new AlignmentFault( acctype, iswrite , new Immediate( Data.valueOf( TypeDefs.BIT , 0 ) ) ).execute( pe , vars );

      new Abort( address, new Immediate( ( ((TempVars)vars).alignmentFaultValue.access() ) ) ).execute( pe , vars );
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
