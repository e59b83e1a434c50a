/*
 * Models a DWORD-typed mode that names the processing element's MDCR_EL2 field. syntax gives that
 * name, image gives five encoding fields, and access gives the field's location. Each mode class
 * shown here writes the same five TempVars fields, so syntax, image and action call init first to
 * replace whatever the last mode left there.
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

@SuppressWarnings("unused")
public final class MMDCR_EL2 extends IsaPrimitive
{
  public static final String NAME = "MMDCR_EL2";
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        "MMDCR_EL2",
        MMDCR_EL2.class,
        TypeDefs.DWORD
      );
    }
    
    /**
     * The map is never read, so any arguments, or none, give the same fresh instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MMDCR_EL2();
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  /**
   * Stores low_op0 1, sys_op1 4, sys_crn 1, sys_crm 1 and sys_op2 1. Each constant fits the bit
   * count given to Type.CARD; for example, 4 fits in 3 bits.
   */
  @Override
  public void init(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    tempVars0.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars0.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tempVars0.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
    tempVars0.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
    tempVars0.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }
  
  
  public String syntax(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
    return String.format("MDCR_EL2");
  }
  
  /**
   * Right-aligns each loaded value in at least 1, 3, 4, 4 and 3 characters and does not cut longer
   * text. Values that print as 1, 4, 1, 1, 1 give "1  4   1   1  1".
   */
  @Override
  public String image(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
    return String.format("%1s%3s%4s%4s%3s", tempVars0.low_op0.access().load().toString(),tempVars0.sys_op1.access().load().toString(),tempVars0.sys_crn.access().load().toString(),tempVars0.sys_crm.access().load().toString(),tempVars0.sys_op2.access().load().toString());
  }
  
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    PE model = (PE) procElem;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
  }
  
  public void decode(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
  }
  
  /**
   * Does not call init, so the five fields stay untouched. It only wraps the PE's MDCR_EL2
   * location with annotate, using the same TempVars.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    PE model = (PE) procElem;
    TempVars tempVars0 = (TempVars)tempVars;
    return annotate(model.MDCR_EL2.access(),tempVars0);
  }
  
  
}
