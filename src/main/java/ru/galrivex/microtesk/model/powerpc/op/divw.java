/*
 * Models the basic word divide with both flag bits off, as a thin front end to divw_general.
 * action, syntax and image each run init first, which writes 0 into the shared Rc and OE
 * temporaries. They then wrap those two cells as Immediate operands and build a divw_general with
 * the same rd, ra and rb, which does the real work. With both bits 0, execution writes rd only,
 * because divw_general skips its XER and CR0 updates.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final  class divw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "divw", divw.class, null );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
      // The "#root" shortcut registers a second way to build this op, already wrapped in an
      // instruction object.
      addShortcut( new Info_instruction( ), new String[] {"#root"} );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      // If the primitive stored under a name is not an R, the cast throws ClassCastException.
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      return new divw( rd, ra, rb );
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "divw", instruction.class, null );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      // Takes the same operands as Info.create, but returns the instruction wrapper instead of a
      // bare divw.
      return new instruction( new divw( rd, ra, rb ) );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info( );
  public final R rd;
  public final R ra;
  public final R rb;
  
  public divw( R rd, R ra, R rb )
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    
    this.addArgument( "rd", rd );
    this.addArgument( "ra", ra );
    this.addArgument( "rb", rb );
  }
  
  /**
   * With both bits 0, divw_general changes neither XER_OV, XER_SO nor any CR0 bit.
   */
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    vars.Rc.access( ).store( Data.valueOf(TypeDefs.BIT, 0) );
    vars.OE.access( ).store( Data.valueOf(TypeDefs.BIT, 0) );
  }
  
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
    // init must come first because Rc and OE live in TempVars, which the other divide variants
    // share. Without it, the bits left by a previous divw., divwo or divwo. would be passed on.
    init( vars );
    new divw_general( new Immediate( vars.Rc.access() ), 
                      new Immediate( vars.OE.access() ), 
                      rd, ra, rb ).execute( pe, vars );    
  }
  
  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The result is "divw " followed by divw_general's operand text for rd, ra and rb.
    return String.format( "divw %s", new divw_general( 
                                                      new Immediate( vars.Rc.access() ), 
                                                      new Immediate( vars.OE.access() ),
                                                      rd, ra, rb ).text( vars ) );
  }
  
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The encoding comes entirely from divw_general, and "%s" passes it through unchanged, with 0
    // in both the OE and Rc bit slots.
    return String.format("%s", new divw_general( 
                                                new Immediate( vars.Rc.access() ), 
                                                new Immediate( vars.OE.access() ),
                                                rd, ra, rb ).image( vars ) );
  }
  
  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
