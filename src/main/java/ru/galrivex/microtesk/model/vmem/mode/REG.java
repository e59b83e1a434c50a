/*
 * Turns a register index into the text, the image and the storage location of one GPR element, so
 * that ops such as ld, mh and st can take registers as arguments. Info builds a REG from a parsed
 * argument map, and each method reads the index from i again on every call.
 */
package ru.galrivex.microtesk.model.vmem.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.vmem.PE;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.TypeDefs;

/**
 * General-purpose register mode: GPR[i], i of the 4-bit INDEX type.
 */
public final class REG extends IsaPrimitive {
  /**
   * Describes the mode to the framework: a MODE kind named REG whose value type is HWORD, with the
   * single argument i.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "REG", REG.class, TypeDefs.HWORD);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Info declares i with a data type, not with a primitive's INFO, and create expects the
      // entry under i to be an Immediate; any other object fails here with ClassCastException.
      final Immediate i = (Immediate) getArgument("i", args);
      return new REG(i);
    }
  }

  public final static String NAME = "REG";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public REG(final Immediate i) {
    super();
    this.i = i;

    addArgument("i", i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Example: i = 5 gives "r5".
    return String.format("r%d", i.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("%s", i.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The index loaded from i selects the element of this processing element's GPR, so for i = 3
    // the result is the location of GPR[3], passed through annotate together with the temporary
    // variables.
    return annotate(pe__.GPR.access(i.access().load()), vars__);
  }
}
