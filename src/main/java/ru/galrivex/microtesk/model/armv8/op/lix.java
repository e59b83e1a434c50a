/*
 * Holds five immediate fields and joins them, around a fixed "100100" group, into a bit-string
 * image. It is marked INTERNAL, defines no syntax of its own, and its action returns at once. Info
 * fixes the field types at one bit for sf_in and N_in, six bits for imms_in and immr_in, and two
 * bits for opc_in.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class lix extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      // Declares the five immediates with their widths; create reads them back by these exact
      // names.
      super (IsaPrimitiveKind.OP, "lix", lix.class, null);
      this.addArgument( "sf_in", TypeDefs.BIT );
      this.addArgument( "N_in", TypeDefs.BIT );
      this.addArgument( "imms_in", Type.CARD(6) );
      this.addArgument( "immr_in", Type.CARD(6) );
      this.addArgument( "opc_in", Type.CARD(2) );
    }

    /**
     * Each argument is cast to Immediate, so a non-immediate primitive under any of the five names
     * raises ClassCastException.
     */
    public IsaPrimitive create( Map<String, IsaPrimitive> argumentMap )
    {
      final Immediate sf_in = ( Immediate ) this.getArgument( "sf_in", argumentMap );
      final Immediate N_in = ( Immediate ) this.getArgument( "N_in", argumentMap );
      final Immediate imms_in = ( Immediate ) this.getArgument( "imms_in", argumentMap );
      final Immediate immr_in = ( Immediate ) this.getArgument( "immr_in", argumentMap );
      final Immediate opc_in = ( Immediate ) this.getArgument( "opc_in", argumentMap );
      return new lix( sf_in , N_in , imms_in , immr_in , opc_in );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  public final Immediate sf_in;
  public final Immediate N_in;
  public final Immediate imms_in;
  public final Immediate immr_in;
  public final Immediate opc_in;

  /**
   * The constructor takes imms_in before immr_in, while the image emits immr_in first, so argument
   * order here does not match field order in the output.
   */
  public lix(final Immediate sf_in,final Immediate N_in,final Immediate imms_in,final Immediate immr_in,final Immediate opc_in)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.sf_in = sf_in;
    this.N_in = N_in;
    this.imms_in = imms_in;
    this.immr_in = immr_in;
    this.opc_in = opc_in;
    this.addArgument( "sf_in", sf_in );
    this.addArgument( "N_in", N_in );
    this.addArgument( "imms_in", imms_in );
    this.addArgument( "immr_in", immr_in );
    this.addArgument( "opc_in", opc_in );
}

  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    // The order is sf, opc, "100100", N, immr, imms, with widths 1+2+6+1+6+6 adding up to 22
    // characters. Each %Ns pads a shorter value with leading spaces and never truncates a longer
    // one.
    return String.format( "%1s%2s100100%1s%6s%6s", sf_in.access().load().toString(),opc_in.access().load().toString(),N_in.access().load().toString(),immr_in.access().load().toString(),imms_in.access().load().toString() );
  }

  @Override
  public void init(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;

  }

  /**
   * Has no behaviour: it only casts its parameters and returns.
   */
  public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
  {
    final PE pe = ( PE ) processingElement;
    final TempVars tempVars = ( TempVars ) temporaryVariables;

    return;
  }

  /**
   * Empty apart from the cast.
   */
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    
  }
}
