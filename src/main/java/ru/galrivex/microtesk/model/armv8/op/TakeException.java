/*
 * Records an exception request in the processing element, then raises it. The four arguments
 * arrive through Info.create or the constructor. action copies each value into a matching exc_*
 * field of the PE and then calls Execution.exception with the name "TakeException". The record and
 * the target level therefore stay readable in PE state after the call.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class TakeException extends IsaPrimitive {
  /**
   * Four arguments: a 2-bit unsigned target_el, an ExceptionRecord exc, and two DWORD values for
   * the preferred return address and the vector offset.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "TakeException", TakeException.class, null);
      addArgument("target_el", Type.CARD(2));
      addArgument("exc", TypeDefs.ExceptionRecord);
      addArgument("in_preferred_exception_return", TypeDefs.DWORD);
      addArgument("in_vect_offset", TypeDefs.DWORD);
    }
  
    /**
     * Each argument is cast to Immediate. A map entry of another class under one of these keys
     * causes a ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate target_el = (Immediate) getArgument("target_el", args);
      Immediate exc = (Immediate) getArgument("exc", args);
      Immediate in_preferred_exception_return = (Immediate) getArgument("in_preferred_exception_return", args);
      Immediate in_vect_offset = (Immediate) getArgument("in_vect_offset", args);
      return new TakeException(target_el, exc, in_preferred_exception_return, in_vect_offset);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target_el;
  public final Immediate exc;
  public final Immediate in_preferred_exception_return;
  public final Immediate in_vect_offset;

  public TakeException(Immediate target_el, Immediate exc, Immediate in_preferred_exception_return, Immediate in_vect_offset) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.target_el = target_el;
    this.exc = exc;
    this.in_preferred_exception_return = in_preferred_exception_return;
    this.in_vect_offset = in_vect_offset;
    addArgument("target_el", target_el);
    addArgument("exc", exc);
    addArgument("in_preferred_exception_return", in_preferred_exception_return);
    addArgument("in_vect_offset", in_vect_offset);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // All four stores come before Execution.exception. This way the PE already holds the target
    // level, record, return address and vector offset when the exception is raised.
    pe.exc_target_el.access().store(target_el.access().load());
    pe.exc_record.access().store(exc.access().load());
    pe.exc_preferred_exception_return.access().store(in_preferred_exception_return.access().load());
    pe.exc_vect_offset.access().store(in_vect_offset.access().load());
    Execution.exception("TakeException");
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
