/*
 * Models the FAR_EL1 system register as an addressing mode. init stores its constant encoding
 * fields in the shared TempVars, image turns them into a padded encoding string, syntax returns
 * the register name, and access gives the processor's FAR_EL1 location. syntax, image and action
 * each call init so the shared fields match this mode before use; decode writes nothing.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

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
import ru.galrivex.microtesk.model.memory.Location;

public final class MFAR_EL1 extends ru.galrivex.microtesk.model.IsaPrimitive
{ 
  public static final String NAME = "MFAR_EL1";

  /**
   * Gives this mode kind MODE, its NAME and DWORD type, and builds instances.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, MFAR_EL1.class, TypeDefs.DWORD);
      
    }
     
    @Override
    public IsaPrimitive create(
        final Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      // The argument map plays no part because the mode has no operands.
      return new MFAR_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();  


  /**
   * Stores all five fields on every call, so the output does not depend on what another mode left
   * in the TempVars.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") PE pe = null;
    TempVars vars = (TempVars)tempVars;
    // Encoding fields of the system register operand
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Encodes op0 bit 1, op1 0, CRn 6, CRm 0 and op2 0.
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 6));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") PE pe = null;
    TempVars vars = (TempVars)tempVars;

    // Sets the shared fields as a side effect; the returned name is fixed.
    init(vars);

    return String.format("FAR_EL1");
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Filled in encoding order: op0, op1, CRn, CRm, op2.
    final String s[] = new String[5];
 // ::todo implement toHexString for Data;
    s[0] = vars.low_op0.access().load().toString();
    s[1] = vars.sys_op1.access().load().toString();
    s[2] = vars.sys_crn.access().load().toString();
    s[3] = vars.sys_crm.access().load().toString();
    s[4] = vars.sys_op2.access().load().toString();
    // Each text is right-aligned to its field's bit width (1, 3, 4, 4, 3). A one-character CRm,
    // for example, is printed as three spaces and that character. Longer text is printed whole.
    assert (s.length==5); return String.format("%1s%3s%4s%4s%3s", s[0], s[1], s[2], s[3
      ], s[4]);

  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // ::eachv - nothing to do
  }

 
  /**
   * Nothing to decode, since every field is a constant written by init.
   */
  public void decode(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") PE pe = null;
    TempVars vars = (TempVars)tempVars;

    // ::eachv - nothing to do

  }

  
  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE    pe   = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // Returns FAR_EL1 of the given processing element, passed to annotate together with the
    // current TempVars.
    return
      annotate(pe.FAR_EL1.access(),
          vars
      );
  }

}
