/*
 * Models the 64-bit ldxr operation as a primitive that can print its assembly text, build its
 * binary image and run its behaviour. The nested Info describes the two register operands and
 * builds instances from a name-keyed argument map. Through a "#root" shortcut it can also build
 * the operation already wrapped in an instruction. The syntax, image and action methods each call
 * init first. Execution hands the operands, plus fixed constants, to an XR_GENERAL_64 that runs on
 * the given processing element.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ldxr extends IsaPrimitive
{
  /**
   * Metadata for the operation: kind OP, name "ldxr", and two operands, rt and rn, both of type
   * REG.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (IsaPrimitiveKind.OP, "ldxr", ldxr.class, null);
      this.addArgument( "rt", REG.INFO );
      this.addArgument( "rn", REG.INFO );
      // The shortcut lets a caller that asks for the root build an instruction holding this
      // operation in a single step.
      this.addShortcut( new Info_instruction() , "#root" );
    }

    /**
     * Arguments are fetched under the same names declared in the constructor, so those names must
     * match. A map entry of another primitive type fails the cast with ClassCastException.
     */
    public IsaPrimitive create( Map<String, IsaPrimitive> argumentMap )
    {
      final REG rt = ( REG ) this.getArgument( "rt", argumentMap );
      final REG rn = ( REG ) this.getArgument( "rn", argumentMap );
      return new ldxr( rt , rn );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super (IsaPrimitiveKind.OP, "ldxr", instruction.class, null);
      this.addArgument( "rt", REG.INFO );
      this.addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> argumentMap )
    {
      final REG rt = ( REG ) this.getArgument( "rt", argumentMap );
      final REG rn = ( REG ) this.getArgument( "rn", argumentMap );
      // Takes the same operands as Info, but returns an instruction wrapping a new ldxr instead of
      // the bare operation.
      return new instruction( new ldxr( rt , rn ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG rt;
  public final REG rn;

  /**
   * Each operand is kept in a field and also registered by name, so generic code can reach it
   * through the argument table.
   */
  public ldxr(final REG rt,final REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rn = rn;
    this.addArgument( "rt", rt );
    this.addArgument( "rn", rn );
}

  /**
   * Does no setup; the other methods still call it first, so any setup added here runs before
   * them.
   */
  @Override
  public void init(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;

  }

  /**
   * The offset is always printed as zero, giving text such as "ldxr <rt>, [<rn>, #0]".
   */
  public String syntax(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    this.init( tempVars );
    // When rn's index loads as 31, the base register prints as "sp" rather than rn's own text.
    return String.format("ldxr %s, [%s, #%d]",rt.text(tempVars),rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(tempVars),0);
  }


  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    this.init( tempVars );
    // A fixed 22-character prefix comes first, then rn's image, then rt's, so rt fills the last
    // field. %5s left-pads a shorter image with spaces and does not cut a longer one.
    return String.format( "1100100001011111011111%5s%5s", rn.image(tempVars),rt.image(tempVars) );
  }

  public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
  {
    final PE pe = ( PE ) processingElement;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    this.init( tempVars );
    // A fresh XR_GENERAL_64 is built on every call and executed at once. Besides rt and rn it
    // receives a REG_32 and a REG, both at index 31, the value 64 twice, access type 4 and a zero
    // bit.
    new XR_GENERAL_64( new Immediate( Data.valueOf( TypeDefs.BYTE, ( ( long ) 0 ) ) )
    ,new REG_32( new Immediate( Data.valueOf( TypeDefs.INDEX, ( ( long ) ( ( long ) 31 ) ) ) ) )
    ,rt
    ,new REG( new Immediate( Data.valueOf( TypeDefs.INDEX, ( ( long ) ( ( long ) 31 ) ) ) ) )
    ,rn
    ,new Immediate( Data.valueOf( TypeDefs.BYTE, ( ( long ) ( ( long ) 64 ) ) ) )
    ,new Immediate( Data.valueOf( TypeDefs.AccType, ( Long.valueOf(4) ) ) )
    ,new Immediate( Data.valueOf( TypeDefs.BIT, ( ( long ) ( ( long ) 0 ) ) ) )
    ,new Immediate( Data.valueOf( TypeDefs.BYTE, ( ( long ) ( ( long ) 64 ) ) ) )
    ) .execute(pe, tempVars);
  }

  /**
   * Does nothing beyond casting its argument.
   */
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    
  }
}
