/*
 * Represents the register at index 824 as a mode that takes no arguments and yields a CSR_TYPE
 * location. init is the only place that writes state, storing 824 as a 12-bit value into
 * csr_index; syntax and image each call it before producing text, so either leaves csr_index set
 * to 824. access does not touch csr_index: it asks the processing element's CSR storage for entry
 * 824 and returns that location after annotate.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT24 extends IsaPrimitive {
  public static final String NAME = "MHPMEVENT24";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MHPMEVENT24", MHPMEVENT24.class, TypeDefs.CSR_TYPE);
    }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MHPMEVENT24();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables __tmpvars) {
    final PE pe = null; TempVars tmp = (TempVars) (__tmpvars);
    tmp.csr_index.access().store(Data.valueOf(Type.CARD(12),824));
  }

  public String syntax(final TemporaryVariables __tmpvars) {
    final PE pe = null; TempVars tmp = (TempVars) (__tmpvars);
    init(tmp);
    return String.format("mhpmevent24" );
  }

  @Override
  public String image(final TemporaryVariables __tmpvars) {
    final PE pe = null; TempVars tmp = (TempVars) (__tmpvars);
    init(tmp);
    return String.format("%12s",tmp.csr_index.access().load().toString());
  }

  public void action(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    final PE pe = (PE) __pe; TempVars tmp = (TempVars) (__tmpvars);
  }

  public void decode(final TemporaryVariables __tmpvars) {
    final PE pe = null; TempVars tmp = (TempVars) (__tmpvars);
  }

  @Override
  public Location access(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    final PE pe = (PE) __pe; TempVars tmp = (TempVars) (__tmpvars);
    return annotate(pe.CSR.access(824),tmp);
  }
}
