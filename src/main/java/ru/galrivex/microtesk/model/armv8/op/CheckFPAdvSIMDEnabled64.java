/*
 * Runs the same checks as `CheckFPAdvSIMDEnabled` by executing a fresh instance of it. It takes no
 * arguments and adds no logic or state of its own.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckFPAdvSIMDEnabled64 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP , "CheckFPAdvSIMDEnabled64" , CheckFPAdvSIMDEnabled64.class , null );

    }

    /**
     * Ignores the map, since the op declares no arguments.
     */
    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      return new CheckFPAdvSIMDEnabled64();
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public CheckFPAdvSIMDEnabled64()
  {
    this.modifier = Primitive.Modifier.INTERNAL;

  }

  public void action( ProcessingElement pe , TemporaryVariables vars )
  {
    // A new instance is built on each call, so behaviour matches calling `CheckFPAdvSIMDEnabled`
    // directly.
    new CheckFPAdvSIMDEnabled().execute( pe , vars );

  }

  /**
   * Changes no state. The cast throws ClassCastException if `vars` is not a TempVars.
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
