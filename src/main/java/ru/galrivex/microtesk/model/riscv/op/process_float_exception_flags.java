/*
 * Moves the floating-point exception flags gathered in the shared Execution state into the model's
 * flag registers, then resets the shared state. The code takes the five low bits of the flags and
 * writes the same value to both FFLAGS_EXCEP and FCSR_EXCEP. It then zeroes the shared flags, so
 * flags raised afterwards are not merged with the ones already reported.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class process_float_exception_flags extends IsaPrimitive {
  /**
   * Descriptor with no arguments; create ignores the map and always returns a fresh instance.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "process_float_exception_flags", process_float_exception_flags.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new process_float_exception_flags();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // The flags are widened to a WORD first so that bitField can slice them; tmp_word holds the
    // captured value for the next two stores.
    vars__.tmp_word.access().store(Data.valueOf(TypeDefs.WORD, Execution.float_exception_flags.load()));
    // Only bits 4..0 are kept: if the flags were binary 100101, this stores 00101, which is 5.
    pe__.FFLAGS_EXCEP.access().store(vars__.tmp_word.access().bitField(4, 0).load());
    pe__.FCSR_EXCEP.access().store(vars__.tmp_word.access().bitField(4, 0).load());
    // Clearing happens only after the value is captured in tmp_word, so both register writes still
    // see the flags.
    Execution.float_exception_flags.store(0);
  }
}
