/*
 * Models the record form of the word divide: the same quotient as divw, followed by a CR0 update.
 * init sets the shared Rc temporary to 1 and OE to 0. action, syntax and image then pass both
 * cells as Immediates, with rd, ra and rb, to a fresh divw_general that computes, prints or
 * encodes the result. Because OE is 0, XER_OV and XER_SO are never written. Because Rc is 1, CR0
 * is reset after each execution and exactly one of EQ, LT or GT is set from rd.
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

public final  class divw_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "divw_d", divw_d.class, null );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
      // The "#root" shortcut lets the same operands produce this op already wrapped in an
      // instruction.
      addShortcut( new Info_instruction( ), new String[] {"#root"} );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      // The argument names must match the keys used by addArgument in the constructor above. A
      // primitive under one of them that is not an R fails the cast.
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      return new divw_d( rd, ra, rb );
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "divw_d", instruction.class, null );
      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
    }
    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = ( R ) getArgument( "rd", args );
      final R ra = ( R ) getArgument( "ra", args );
      final R rb = ( R ) getArgument( "rb", args );
      // Builds the same op as Info.create, wrapped in an instruction object.
      return new instruction( new divw_d( rd, ra, rb ) );
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info( );
  public final R rd;
  public final R ra;
  public final R rb;
  
  public divw_d( R rd, R ra, R rb )
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    
    this.addArgument( "rd", rd );
    this.addArgument( "ra", ra );
    this.addArgument( "rb", rb );
  }
  
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    // Rc = 1 turns on the CR0 update in divw_general. OE = 0 leaves XER alone.
    vars.Rc.access( ).store( Data.valueOf(TypeDefs.BIT, 1) );
    vars.OE.access( ).store( Data.valueOf(TypeDefs.BIT, 0) );
  }
  
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
    // init runs before the Immediates are built, so they see this op's bits and not values left in
    // the shared TempVars by another variant.
    init( vars );
    new divw_general( new Immediate( vars.Rc.access() ), 
                      new Immediate( vars.OE.access() ), rd, ra, rb )
                     .execute( pe, vars );    
  }
  
  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The trailing dot in "divw." is the only textual difference from divw. The operands come from
    // divw_general.
    return String.format( "divw. %s", new divw_general( 
                                                       new Immediate( vars.Rc.access() ), 
                                                       new Immediate( vars.OE.access() ), rd, ra, rb )
                                                      .text( vars ) );
  }
  
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The encoding differs from divw only in its final Rc character, which is 1 here.
    return String.format("%s",new divw_general( 
                                               new Immediate( vars.Rc.access() ), 
                                               new Immediate( vars.OE.access() ), rd, ra, rb )
                                              .image( vars ) );
  }
  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
