/*
 * Represents the ELR_EL12 name as an argument-free MODE operand with value type TypeDefs.DWORD.
 * Info builds instances without arguments. init writes the constant fields 1, 5, 4, 0 and 1 into
 * the shared TempVars. syntax, image and action each call init first. access returns a register
 * location taken from the processing element, not from those temporaries.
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

public final class MELR_EL12 extends IsaPrimitive
{
  public static final String NAME = "MELR_EL12";

  /**
   * create takes nothing from its map because no argument is declared, and each call returns a
   * separate instance.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MELR_EL12", MELR_EL12.class, TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {

      return new MELR_EL12();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public MELR_EL12()
  {
    super();
  }

  /**
   * sys_op1 is 5, which is the only field that differs from MELR_EL1's set. Everything else
   * matches, so image output for the two differs in the second slot alone.
   */
  public void init(TemporaryVariables tempVars_)
  {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3),5));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4),4));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4),0));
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
      // The syntax is a constant string. init runs beforehand only so that the temporaries hold
      // this operand's fields.
      return String.format("ELR_EL12"
      );
    }

    public String image(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__);
      // The five slots are filled from the temporaries just set by init, each left-padded with
      // spaces to at least 1, 3, 4, 4 and 3 characters.
      return String.format("%1s%3s%4s%4s%3s" ,
      
      vars__.low_op0.access().load().toString(),
      vars__.sys_op1.access().load().toString(),
      vars__.sys_crn.access().load().toString(),
      
      vars__.sys_crm.access().load().toString(),
      vars__.sys_op2.access().load().toString());
    }

  /**
   * The only step is init, so execution updates the temporaries and leaves the processing element
   * as it was.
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
      // The location comes from a processing element register, not from the fields stored by init,
      // so it is the same whether or not init has run.
      return annotate(pe__.ELR_EL1                  .access(), vars__);
  }

}
