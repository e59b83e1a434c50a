/*
 * Raises a trap for a system-register access. It records the current PC as the return address and
 * zero as the vector offset, builds a syndrome word from the encoded operand fields, and hands
 * that word to TakeException at the target exception level. The nested Info registers the eight
 * immediate arguments by name and type and rebuilds an instance from a name-keyed map. The
 * constructor keeps the same eight values both as public fields and as named arguments. Inside
 * action, ExceptionSyndrome and IsSecure run before their outputs are read, because those
 * temporaries feed the syndrome word and the choice of level.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class SystemRegisterTrap extends IsaPrimitive
{
  /**
   * The names and types registered here are the keys that create looks up, so a name changed here
   * must also change in create and in the constructor's addArgument calls.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SystemRegisterTrap", SystemRegisterTrap.class, null);
      addArgument("target_el", Type.CARD(2));
      addArgument("sop0", Type.CARD(2));
      addArgument("sop2", Type.CARD(3));
      addArgument("sop1", Type.CARD(3));
      addArgument("scrn", TypeDefs.NIBBLE);
      addArgument("rti", TypeDefs.INDEX);
      addArgument("scrm", TypeDefs.NIBBLE);
      addArgument("dir", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate target_el = (Immediate) this.getArgument("target_el", args);
      final Immediate sop0 = (Immediate) this.getArgument("sop0", args);
      final Immediate sop2 = (Immediate) this.getArgument("sop2", args);
      final Immediate sop1 = (Immediate) this.getArgument("sop1", args);
      final Immediate scrn = (Immediate) this.getArgument("scrn", args);
      final Immediate rti = (Immediate) this.getArgument("rti", args);
      final Immediate scrm = (Immediate) this.getArgument("scrm", args);
      final Immediate dir = (Immediate) this.getArgument("dir", args);
      return new SystemRegisterTrap(target_el, sop0, sop2, sop1, scrn, rti, scrm, dir);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target_el;
  public final Immediate sop0;
  public final Immediate sop2;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate rti;
  public final Immediate scrm;
  public final Immediate dir;

  /**
   * Parameters are positional with sop2 before sop1, the same order as the Info registration and
   * the call in create, so direct callers must follow that order too.
   */
  public SystemRegisterTrap(Immediate target_el, Immediate sop0, Immediate sop2, Immediate sop1, Immediate scrn, Immediate rti, Immediate scrm, Immediate dir)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.target_el = target_el;
    this.sop0 = sop0;
    this.sop2 = sop2;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.rti = rti;
    this.scrm = scrm;
    this.dir = dir;
    this.addArgument("target_el", target_el);
    this.addArgument("sop0", sop0);
    this.addArgument("sop2", sop2);
    this.addArgument("sop1", sop1);
    this.addArgument("scrn", scrn);
    this.addArgument("rti", rti);
    this.addArgument("scrm", scrm);
    this.addArgument("dir", dir);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // Processing Element
    final PE pe = (PE) procElem;
    // Temporary Variables
    final TempVars vars = (TempVars) tempVars;

    // Execution stops here unless target_el is at or above the current PSTATE.EL. For example,
    // target_el 1 with PSTATE.EL 2 fails before any temporary is written.
    Execution.assertion(this.target_el.access().load().compareTo(pe.PSTATE_EL.access().load())>=0, "UInt(target_el) >= UInt(PSTATE.EL)");
    vars.preferred_exception_return.access().store(pe.PC.access().load());
    vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    (new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 13)))).execute(procElem, vars);
    // ExceptionSyndrome, run just above, leaves its word in exceptionSyndromeValue. That word is
    // copied first and bits 26 down to 5 are then overwritten, so those bits come from the
    // operands while the rest keep the syndrome's values. Fields are packed from high to low: sop0
    // in 26..25, sop2 in 24..22, sop1 in 21..19, scrn in 18..15, rti in 14..10, scrm in 9..6 and
    // dir in bit 5.
    vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());
    vars.exception_to_raise.access().bitField(26, 25).store(this.sop0.access().load());
    vars.exception_to_raise.access().bitField(24, 22).store(this.sop2.access().load());
    vars.exception_to_raise.access().bitField(21, 19).store(this.sop1.access().load());
    vars.exception_to_raise.access().bitField(18, 15).store(this.scrn.access().load());
    vars.exception_to_raise.access().bitField(14, 10).store(this.rti.access().load());
    vars.exception_to_raise.access().bitField(9, 6).store(this.scrm.access().load());
    vars.exception_to_raise.access().bitField(5, 5).store(this.dir.access().load());
    (new IsSecure()).execute(procElem, vars);
    // IsSecure must run before this test because it sets isSecureValue. The exception goes to
    // level 2 instead of target_el only when all four conditions hold: target_el is 1, HaveEL_EL2
    // is 1, the state is not secure and HCR_EL2_TGE is 1. For example, target_el 1 with TGE 0
    // stays at level 1. Both branches pass the same syndrome, return address and zero offset.
    if (this.target_el.access().load().equals(Data.valueOf(Type.CARD(2), 1)) && pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      (new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 2)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access()))).execute(procElem, vars);
    }
    else
    {
      (new TakeException(this.target_el, new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access()))).execute(procElem, vars);
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
public void decode(TemporaryVariables tempVars)
{
  final PE pe = null;
  final TempVars vars = (TempVars) tempVars;
}

}
