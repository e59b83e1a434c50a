/*
 * Raises a software breakpoint exception that carries the 16-bit imm16 value. action fills shared
 * temporaries in a fixed order. IsSecure sets isSecureValue, which the routing test reads.
 * route_to_el2, preferred_exception_return and vect_offset are set next. ExceptionSyndrome then
 * fills exceptionSyndromeValue, which is copied into exception_to_raise. Finally TakeException
 * receives those temporaries together with the chosen exception level.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class SoftwareBreakpoint extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SoftwareBreakpoint", SoftwareBreakpoint.class, null);
      // imm16 is declared as HWORD, and create expects an Immediate stored under that name.
      addArgument("imm16", TypeDefs.HWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm16Arg = (Immediate)getArgument("imm16", args);
      return new SoftwareBreakpoint(imm16Arg);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The breakpoint comment value, which action writes into bits 20..5 of the syndrome.
   */
  public final Immediate imm16;

  public SoftwareBreakpoint(Immediate imm16)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.imm16 = imm16;
    this.addArgument("imm16", imm16);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    // route_to_el2 becomes 1 only when EL2 exists, the state is non-secure, the current level is
    // EL0 or EL1, and HCR_EL2.TGE or MDCR_EL2.TDE is 1; if any of these is false it stays 0.
    // IsSecure must run before that test, because the test reads the value IsSecure stores.
    final TempVars tmps = (TempVars)tempVars;

    (new IsSecure()).execute(pe, tmps);

    // route_to_el2 = 0;
    tmps.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 0));

    // if HaveEL(EL2) && !IsSecure() && (PSTATE.EL == EL0 || PSTATE.EL == EL1) then
    if(
        pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
        tmps.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) &&
        ((pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)) ||
        (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))))))
    {
      // if HCR_EL2.TGE == '1' || MDCR_EL2.TDE == '1' then
      if(pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ||
         pe.MDCR_EL2_TDE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      {
        // route_to_el2 = 1;
        tmps.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
    }
    
    // preferred_exception_return = PC;
    tmps.preferred_exception_return.access().store(pe.PC.access().load());

    // vect_offset = 0;
    tmps.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));

    // exception_to_raise = ExceptionSyndrome(Exception.SoftwareBreakpoint);
    (new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 23)))).execute(pe, tmps);
    // The imm16 write that follows must come after this copy, or the copy would overwrite it. The
    // target level is the current EL when it is above EL1, otherwise EL2 if route_to_el2 is 1,
    // otherwise EL1. For example, EL0 in non-secure state with EL2 present and TGE = 1 goes to
    // EL2, while a breakpoint taken at EL3 stays at EL3.
    tmps.exception_to_raise.access().store(tmps.exceptionSyndromeValue.access().load());
  
    // bits(16) comment = imm16;
    tmps.exception_to_raise.access().bitField(20, 5).store(this.imm16.access().load());
  
//  if PSTATE.EL > EL1 then
    if(pe.PSTATE_EL.access().load().compareTo(Data.valueOf(Type.CARD(2), 1)) > 0)
    {
      // TakeException(PSTATE.EL, exception_to_raise, preferred_exception_return, vect_offset)
      (new TakeException(
              new Immediate(pe.PSTATE_EL.access()),
              new Immediate(tmps.exception_to_raise.access()),
              new Immediate(tmps.preferred_exception_return.access()),
              new Immediate(tmps.vect_offset.access()))).execute(pe, tmps);
    }
//  elsif route_to_el2 == 1 then
    else if(tmps.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // TakeException(EL2, exception_to_raise, preferred_exception_return, vect_offset)
      (new TakeException(
              new Immediate(Data.valueOf(Type.CARD(2), 2)),
              new Immediate(tmps.exception_to_raise.access()),
              new Immediate(tmps.preferred_exception_return.access()),
              new Immediate(tmps.vect_offset.access()))).execute(pe, tmps);
    }
    else
    {
      //TakeException(EL1, exception_to_raise, preferred_exception_return, vect_offset)
      (new TakeException(
              new Immediate(Data.valueOf(Type.CARD(2), 1)),
              new Immediate(tmps.exception_to_raise.access()),
              new Immediate(tmps.preferred_exception_return.access()),
              new Immediate(tmps.vect_offset.access()))).execute(pe, tmps);
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;
  }
}
