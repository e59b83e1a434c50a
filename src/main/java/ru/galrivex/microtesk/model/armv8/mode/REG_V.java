/*
 * Models a full-width vector register selected by an index immediate. Info creates it from the "i"
 * argument with result type QWORD, and syntax prints it as v followed by the number. action
 * records the index in shared temporary state, and access resolves it to the matching pe.V entry.
 */
package ru.galrivex.microtesk.model.armv8.mode;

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
import ru.galrivex.microtesk.model.memory.Location;

public final class REG_V extends IsaPrimitive {
  public static final String NAME = "REG_V";

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, REG_V.class, TypeDefs.QWORD);
      addArgument("i", TypeDefs.INDEX);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> source) {
      final Immediate i = (Immediate) getArgument("i", source);
      return new REG_V(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public REG_V(Immediate i) {
    this.i = i;
    addArgument("i", i);
  }

  public String syntax(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;
    // bigIntegerValue yields the plain number, so index 7 prints as "v7".
    return String.format("v%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables argumentTempVars) {
    PE pe = null;
    TempVars tv = (TempVars) argumentTempVars;
    // Uses the same padding as REG_32.image: the index text is right-justified in five columns.
    return String.format("%5s", i.access().load().toString());
  }

  public void action(final ProcessingElement argumentPE, final TemporaryVariables argumentTempVars) {
    final PE pe = (PE) argumentPE;
    final TempVars tv = (TempVars) argumentTempVars;
    // Stores the chosen index in tv.reg_fp_number, where other code holding the same TempVars can
    // read it; any read made before this runs sees the earlier value.
    tv.reg_fp_number.access().store(i.access().load());
  }

  @Override
  public void init(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;
  }

  public void decode(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;
  }

  @Override
  public Location access(final ProcessingElement argumentPE, final TemporaryVariables argumentTempVars) {
    final PE pe = (PE) argumentPE;
    final TempVars tv = (TempVars) argumentTempVars;
    // Unlike REG_32, no bitField is applied here, so the whole pe.V entry is returned, annotated
    // with tv.
    return annotate(pe.V.access(i.access().load()), tv);
  }
}
