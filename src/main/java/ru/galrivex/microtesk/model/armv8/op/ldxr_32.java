/*
 * Models the 32-bit ldxr form, in which the target register rt is a REG_32 while the base rn stays
 * a REG. Info and its "#root" shortcut turn a name-keyed argument map into either the bare
 * operation or an instruction wrapping it. Printing shares the "ldxr" mnemonic with the 64-bit
 * form. The binary prefix and the executed helper, XR_GENERAL_32 fed with 32 rather than 64, are
 * what set this form apart.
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

public final class ldxr_32 extends IsaPrimitive
{
  /**
   * Declares rt as REG_32 and rn as REG; create relies on these same names and types when it
   * casts.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (IsaPrimitiveKind.OP, "ldxr_32", ldxr_32.class, null);
      this.addArgument( "rt", REG_32.INFO );
      this.addArgument( "rn", REG.INFO );
      // Registers Info_instruction, so a request made at the root level yields an instruction
      // wrapper around this operation.
      this.addShortcut( new Info_instruction() , "#root" );
    }

    /**
     * Casts each looked-up argument to its declared mode. A map holding a different primitive
     * under "rt" or "rn" raises ClassCastException here.
     */
    public IsaPrimitive create( Map<String, IsaPrimitive> argumentMap )
    {
      final REG_32 rt = ( REG_32 ) this.getArgument( "rt", argumentMap );
      final REG rn = ( REG ) this.getArgument( "rn", argumentMap );
      return new ldxr_32( rt , rn );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super (IsaPrimitiveKind.OP, "ldxr_32", instruction.class, null);
      this.addArgument( "rt", REG_32.INFO );
      this.addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> argumentMap )
    {
      final REG_32 rt = ( REG_32 ) this.getArgument( "rt", argumentMap );
      final REG rn = ( REG ) this.getArgument( "rn", argumentMap );
      // Wraps a newly built ldxr_32 in an instruction, keeping the operands as given.
      return new instruction( new ldxr_32( rt , rn ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG_32 rt;
  public final REG rn;

  /**
   * Stores both operands as fields and adds them to the argument table under the names Info uses.
   */
  public ldxr_32(final REG_32 rt,final REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rn = rn;
    this.addArgument( "rt", rt );
    this.addArgument( "rn", rn );
}

  /**
   * Empty set-up hook, invoked at the start of syntax, image and action.
   */
  @Override
  public void init(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;

  }

  public String syntax(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    this.init( tempVars );
    // The mnemonic is "ldxr", the same as the 64-bit form; only rt's text differs. A base whose
    // index loads as 31 prints as "sp", and the offset is always #0.
    return String.format("ldxr %s, [%s, #%d]",rt.text(tempVars),rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(tempVars),0);
  }


  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    this.init( tempVars );
    // The 22-character constant differs from the 64-bit form in its leading character. It is
    // followed by rn's image and then rt's, each formatted with %5s, which pads short strings with
    // leading spaces.
    return String.format( "1000100001011111011111%5s%5s", rn.image(tempVars),rt.image(tempVars) );
  }

  public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
  {
    final PE pe = ( PE ) processingElement;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    this.init( tempVars );
    // Builds and runs a new XR_GENERAL_32 on each call. Both fixed registers at index 31 are
    // REG_32 here, and the two size-like constants are 32.
    new XR_GENERAL_32( new Immediate( Data.valueOf( TypeDefs.BYTE, ( ( long ) 0 ) ) )
    ,new REG_32( new Immediate( Data.valueOf( TypeDefs.INDEX, ( ( long ) ( ( long ) 31 ) ) ) ) )
    ,rt
    ,new REG_32( new Immediate( Data.valueOf( TypeDefs.INDEX, ( ( long ) ( ( long ) 31 ) ) ) ) )
    ,rn
    ,new Immediate( Data.valueOf( TypeDefs.BYTE, ( ( long ) ( ( long ) 32 ) ) ) )
    ,new Immediate( Data.valueOf( TypeDefs.AccType, ( Long.valueOf(4) ) ) )
    ,new Immediate( Data.valueOf( TypeDefs.BIT, ( ( long ) ( ( long ) 0 ) ) ) )
    ,new Immediate( Data.valueOf( TypeDefs.BYTE, ( ( long ) ( ( long ) 32 ) ) ) )
    ) .execute(pe, tempVars);
  }

  /**
   * Has no body beyond the cast.
   */
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    
  }
}
