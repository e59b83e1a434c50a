/*
 * Records an exception into the syndrome and address registers of one exception level. It first
 * runs ExceptionClass on the low five bits of the packed exception record. It then picks a 64-bit
 * address from the record, or zero, and writes it with a syndrome into the ESR/FAR pair chosen by
 * target_el; for level 2 it also fills HPFAR_EL2. The temp_dword and exceptionClassValue slots in
 * TempVars carry values between these steps.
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

public final class ReportException extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ReportException", ReportException.class, null);
      addArgument("exc", TypeDefs.ExceptionRecord);
      // target_el is a 2-bit unsigned value, so it ranges from 0 to 3.
      addArgument("target_el", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate exc = (Immediate) getArgument("exc", args);
      final Immediate target_el = (Immediate) getArgument("target_el", args);

      return new ReportException(exc, target_el);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate exc;
  public final Immediate target_el;

  public ReportException(Immediate exc, Immediate target_el) {

    this.modifier = Primitive.Modifier.INTERNAL;

    this.exc = exc;
    this.target_el = target_el;

    addArgument("exc", exc);
    addArgument("target_el", target_el);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // This runs before any register write because the ESR stores below read
    // vars.exceptionClassValue after this call returns.
    new ExceptionClass(new Immediate(exc.access().bitField(4, 0)), target_el).execute(pe, vars);

    // Only a record whose bits 4..0 equal 14, 15, 16 or 22 supplies an address; every other value
    // leaves zero in temp_dword.
    if (exc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Exception, 14))
        || exc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Exception, 15))
        || exc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Exception, 16))
        || exc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Exception, 22))) {

      // Bits 93..30 are exactly 64 bits, the width of temp_dword.
      vars.temp_dword.access().store(exc.access().bitField(93, 30).load());
    } else {
      vars.temp_dword.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    }

    // Every branch builds the same syndrome layout: bits 31..26 from the low six bits of
    // exceptionClassValue, bit 25 forced to 1, and bits 24..0 from record bits 29..5 (25 bits). A
    // target_el of 0 matches no branch, so no ESR or FAR is written, although temp_dword has
    // already been set.
    if (target_el.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
      pe.ESR_EL1.access().bitField(31, 26).store(vars.exceptionClassValue.access().bitField(5, 0)
          .load());
      pe.ESR_EL1.access().bitField(25, 25).store(Data.valueOf(Type.CARD(1), 1));
      pe.ESR_EL1.access().bitField(24, 0).store(exc.access().bitField(29, 5).load());

      pe.FAR_EL1.access().store(vars.temp_dword.access().load());
    } else if (target_el.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
      pe.ESR_EL2.access().bitField(31, 26).store(vars.exceptionClassValue.access().bitField(5, 0)
          .load());
      pe.ESR_EL2.access().bitField(25, 25).store(Data.valueOf(Type.CARD(1), 1));
      pe.ESR_EL2.access().bitField(24, 0).store(exc.access().bitField(29, 5).load());

      pe.FAR_EL2.access().store(vars.temp_dword.access().load());
    } else if (target_el.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      pe.ESR_EL3.access().bitField(31, 26).store(vars.exceptionClassValue.access().bitField(5, 0)
          .load());
      pe.ESR_EL3.access().bitField(25, 25).store(Data.valueOf(Type.CARD(1), 1));
      pe.ESR_EL3.access().bitField(24, 0).store(exc.access().bitField(29, 5).load());

      pe.FAR_EL3.access().store(vars.temp_dword.access().load());
    }

    // This check stands apart from the chain above because only level 2 adds an HPFAR_EL2 write.
    // When record bit 94 is set, record bits 146..107 (40 bits) go into HPFAR_EL2 bits 43..4;
    // otherwise that field is cleared. A target_el of 1, for example, never touches HPFAR_EL2.
    if (target_el.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
      if (!exc.access().bitField(94, 94).load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        pe.HPFAR_EL2.access().bitField(43, 4).store(exc.access().bitField(146, 107).load());
      } else {
        pe.HPFAR_EL2.access().bitField(43, 4).store(Data.valueOf(Type.CARD(40), 0));
      }
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
