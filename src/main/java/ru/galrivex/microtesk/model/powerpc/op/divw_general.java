/*
 * Computes a 32-bit word divide of ra by rb into rd and, depending on two one-bit Immediate
 * operands, updates overflow and condition flags. action picks the quotient through a ladder of
 * special cases and routes it through the shared temp cell into rd. If OE_op is 1, it then sets
 * XER_OV and ORs it into XER_SO. If Rc_op is 1, it classifies rd into CR0. init writes the fixed
 * encoding fields OPCD and XO_9 into shared temporaries, which image reads, so every method runs
 * init first.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final  class divw_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      // Unlike the four wrappers, this descriptor has no instruction shortcut. It takes the two
      // flag bits as BIT-typed arguments ahead of the registers.
      super( IsaPrimitiveKind.OP, "divw_general", divw_general.class, null );
      addArgument( "Rc_op", TypeDefs.BIT );
      addArgument( "OE_op", TypeDefs.BIT );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final Immediate Rc_op = ( Immediate ) getArgument( "Rc_op", args );
      final Immediate OE_op = ( Immediate ) getArgument( "OE_op", args );
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      return new divw_general( Rc_op,OE_op, rd, ra, rb );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info( );
  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;
  public final R rb;
  
  public divw_general( Immediate Rc_op, Immediate OE_op, R rd, R ra, R rb )
  {
    this.Rc_op = Rc_op;
    this.OE_op = OE_op;
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    
    this.addArgument( "Rc_op", Rc_op );
    this.addArgument( "OE_op", OE_op );
    this.addArgument( "rd", rd );
    this.addArgument( "ra", ra );
    this.addArgument( "rb", rb );
  }
  
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    // These constants are stored as unsigned fields 9 and 6 bits wide. image prints them in those
    // slots.
    vars.XO_9.access( ).store( Data.valueOf( Type.CARD( 9 ), 491 ) );
    vars.OPCD.access( ).store( Data.valueOf( Type.CARD( 6 ), 31 ) );
  }
  
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The operands are kept for the OV test, which runs after rd, maybe ra or rb, is written.
    final Data dividend = ra.access( pe, vars ).load( );
    final Data divisor = rb.access( pe, vars ).load( );
    if( ra.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.WORD, 0x80000000L ) )
    &&  (rb.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.WORD, 0xFFFFFFFFL ) ) ) )
    {
      // Reached only for dividend 0x80000000 with divisor 0xFFFFFFFF. Read as signed 32-bit
      // values, that is -2^31 / -1, a quotient of 2^31 that does not fit, so a fixed result is
      // stored instead of dividing.
      vars.temp.access( ).store( Data.valueOf( TypeDefs.WORD, 0x7FFFFFFF ) );
    }
    else
    if( rb.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.WORD, 0x00000000 ) )
    &&  ra.access( pe, vars ).load( ).compareTo( Data.valueOf( TypeDefs.WORD, 0x7FFFFFFF ) ) > 0 )
    {
      // Divisor 0 with a dividend that compareTo reports above 0x7FFFFFFF stores 0x80000000.
      vars.temp.access( ).store( Data.valueOf( TypeDefs.WORD, 0x80000000L ) );
    }
    else
    if( rb.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.WORD, 0x00000000 ) )
    &&  ra.access( pe, vars ).load( ).compareTo( Data.valueOf( TypeDefs.WORD, 0x7FFFFFFF ) ) <= 0 )
    {
      // Any other zero divisor stores 0x7FFFFFFF.
      vars.temp.access( ).store( Data.valueOf( TypeDefs.WORD, 0x7FFFFFFF ) );
    }
    else
    {
      // Only this branch really divides, after casting both operands to INT. The branches above
      // have already removed a zero divisor and the one overflowing pair.
      vars.temp.access( ).store( 
                                Data.cast( TypeDefs.INT, ra.access( pe, vars ).load( ) ).divide( 
                                Data.cast( TypeDefs.INT, rb.access( pe, vars ).load( ) )
                               ) );
    }
    // Every branch of the ladder writes temp, so rd always receives a value computed in this call.
    rd.access( pe, vars ).store( vars.temp.access( ).load( ) );
    // With OE_op 1, XER_OV is cleared unless the divisor is 0, or the dividend is 0x80000000 and
    // the divisor is 0xFFFFFFFF, matching the special cases above. Example: 0x80000000 / 2 clears
    // OV, and 7 / 0 sets it.
    if( OE_op.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) )
    {
      if( !divisor.equals( Data.valueOf( TypeDefs.WORD, 0 ) )
      && ( !divisor.equals( Data.valueOf( TypeDefs.WORD, 0xFFFFFFFFL ) )
      ||   !dividend.equals( Data.valueOf( TypeDefs.WORD, 0x80000000L ) ) ) ) 
      {
        pe.XER_OV.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
      }
      else
      {
        pe.XER_OV.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
      }
      // XER_SO is sticky: the OR keeps a 1 from an earlier overflow even when this divide clears
      // OV.
      pe.XER_SO.access( ).store( pe.XER_SO.access( ).load( ).or( pe.XER_OV.access( ).load( ) ) );
    }
    if( Rc_op.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) )
    {
      // Exactly one of EQ, LT and GT is set: EQ when rd is 0, LT when bit 31 of rd is 1,
      // otherwise GT. All three CR0 bits are cleared first, so the other two end up 0.
      pe.CR0_EQ.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
      pe.CR0_LT.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
      pe.CR0_GT.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
      if( rd.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.WORD, 0 ) ) )
      {
        pe.CR0_EQ.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
      }
      else
      if( rd.access( pe, vars ).bitField( 31, 31 ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) )
      {
        pe.CR0_LT.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
      }
      else
      {
        pe.CR0_GT.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
      }
      // CR0_SO copies XER_SO after any OE update above. With both bits on, it includes this
      // divide's overflow.
      pe.CR0_SO.access( ).store( pe.XER_SO.access( ).load( ) );
    }
  }
  
  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The text lists the destination first: rd, then ra, then rb.
    return String.format( "%s, %s, %s", 
                          rd.text( vars ), 
                          ra.text( vars ), 
                          rb.text( vars ) );
  }
  
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // Fields are right-justified to at least the given widths, 6+5+5+5+1+9+1 = 32 characters, in
    // the order OPCD, rd, ra, rb, OE, XO_9, Rc. A longer string is not truncated and would shift
    // the fields after it.
    return String.format( "%6s%5s%5s%5s%1s%9s%1s", 
                          vars.OPCD.access( ).load( ).toString( ),
                          rd.image( vars ), 
                          ra.image( vars ), 
                          rb.image( vars ),
                          OE_op.access( ).load( ).toString( ),
                          vars.XO_9.access( ).load( ).toString( ),
                          Rc_op.access( ).load( ).toString( ) );                         
  }
  
  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
