/*
 * Models a DWORD-typed mode that names the processing element's MDCR_EL3 field. syntax gives that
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
public final class MMDCR_EL3 extends IsaPrimitive
{
  public static final String NAME = "MMDCR_EL3";
  
  /**
   * Descriptor that records kind MODE, the name and the DWORD type; create ignores its argument
   * map and returns a new instance each time.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        "MMDCR_EL3",
        MMDCR_EL3.class,
        TypeDefs.DWORD
      );
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MMDCR_EL3();
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  /**
   * Stores low_op0 1, sys_op1 6, sys_crn 1, sys_crm 3 and sys_op2 1. 6 fits the 3 bits given to
   * Type.CARD, and 3 fits in 4 bits.
   */
  @Override
  public void init(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    tempVars0.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars0.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    tempVars0.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
    tempVars0.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    tempVars0.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }
  
  
  public String syntax(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
    return String.format("MDCR_EL3");
  }
  
  /**
   * Pads each loaded value on the left to at least 1, 3, 4, 4 and 3 characters, keeping longer
   * text whole. Values that print as 1, 6, 1, 3, 1 give "1  6   1   3  1".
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
   * Skips init, so TempVars keeps the fields as they were. It returns the PE's MDCR_EL3 location
   * passed through annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    PE model = (PE) procElem;
    TempVars tempVars0 = (TempVars)tempVars;
    return annotate(model.MDCR_EL3.access(),tempVars0);
  }
  
  
}
