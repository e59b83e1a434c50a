/*
 * Represents DLR_EL0 as an argument-free MODE operand whose value type is TypeDefs.DWORD. Info
 * creates instances without reading its map. init stores the constant fields 1, 3, 4, 5 and 1 into
 * the shared TempVars. syntax, image and action call init before anything else, so the temporaries
 * always end up with these values. access gives the processing element's unindexed DLR_EL0
 * register.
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

public final class MDLR_EL0 extends IsaPrimitive
{
  public static final String NAME = "MDLR_EL0";

  /**
   * No argument is declared, so create returns a new instance whatever the map contains.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MDLR_EL0", MDLR_EL0.class, TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {

      return new MDLR_EL0();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public MDLR_EL0()
  {
    super();
  }

  /**
   * These constants match MDSPSR_EL0 except for sys_op2, which is 1 here and 0 there. That one
   * field is all that tells the two operands apart in image output.
   */
  public void init(TemporaryVariables tempVars_)
  {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3),3));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4),4));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4),5));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3),1));
  }

    public String syntax(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
      // The text is fixed and does not depend on the temporaries. init runs only so that a
      // following image call, or other readers, see this operand's fields.
      return String.format("DLR_EL0"
      );
    }

    public String image(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__);
      // The output comes entirely from the temporaries written by init. If another operand's init
      // ran in between without this one, its fields would appear instead. A value shorter than its
      // slot width of 1, 3, 4, 4 or 3 characters is padded with leading spaces.
      return String.format("%1s%3s%4s%4s%3s" ,
      
      vars__.low_op0.access().load().toString(),
      vars__.sys_op1.access().load().toString(),
      vars__.sys_crn.access().load().toString(),
      
      vars__.sys_crm.access().load().toString(),
      vars__.sys_op2.access().load().toString());
    }

  /**
   * init is the only step, so running the operand changes the temporaries but not the processing
   * element.
   */
  public void action(ProcessingElement procElem_,TemporaryVariables tempVars_)
  {
    final PE pe__ = (PE)procElem_;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
  }

  public void decode(
                      @SuppressWarnings("unused") TemporaryVariables tempVars_)
  {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_
      ;
  }

  public Location access(ProcessingElement procElem_, TemporaryVariables tempVars_)
  {
    final PE pe__ = (PE)procElem_;
    final TempVars vars__ = (TempVars)tempVars_;
      // The location is the processing element's DLR_EL0 register, passed through annotate along
      // with the temporaries.
      return annotate(pe__.DLR_EL0                  .access(), vars__);
  }

}
