package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Auxiliary ISA primitive grouping the hint instructions.
 */
public class HintInstructions extends IsaPrimitive {
  public static final String NAME = "HintInstructions";

  // An instance is created once when the class is loaded.
  private HintInstructions() {}
  static { new HintInstructions(); }

  /**
   * Groups the seven hint operations as alternatives. A new hint op becomes selectable through
   * this group only after its INFO is added to the array.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP,
    NAME,
    new IsaPrimitiveInfo[] {
        nop.INFO,
        yield_op.INFO,
        wfe.INFO,
        wfi.INFO,
        sev.INFO,
        sevl.INFO,
        hint.INFO
    }
  );
}
