/*
 * Records a physical address range as locally exclusive in the processing element's
 * localExclusiveMonitor field. Info declares the three arguments and builds an instance from an
 * argument map. action packs the address, processor id and normalized size into fixed bit ranges
 * of that field, replacing any earlier mark, then emits a trace line. The packing matches the
 * global variant, so the two monitors share one layout.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Marks a physical address as locally exclusive.
 */
public final class MarkExclusiveLocal extends IsaPrimitive {

  /** Primitive data for the current class. */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Argument names declared here are the keys create uses and the names the constructor
     * registers.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "MarkExclusiveLocal", MarkExclusiveLocal.class, null);

      addArgument("pa", TypeDefs.FullAddress);

      addArgument("processorid", TypeDefs.WORD);

      addArgument("size", TypeDefs.BYTE);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // A non-immediate entry under any of these names fails the Immediate cast here.
      final Immediate pa = (Immediate) getArgument("pa", args);

      final Immediate processorid = (Immediate) getArgument("processorid", args);

      final Immediate size = (Immediate) getArgument("size", args);

      return new MarkExclusiveLocal(pa, processorid, size);
    }
  }

  /** Information about the current class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate pa;

  public final Immediate processorid;

  public final Immediate size;

  /**
   * Fields feed action, and the same values are registered by name in the order Info declares
   * them.
   */
  public MarkExclusiveLocal(final Immediate pa, final Immediate processorid, final Immediate size) {

    modifier = Primitive.Modifier.INTERNAL;

    this.pa = pa;
    this.processorid = processorid;
    this.size = size;

    addArgument("pa", pa);
    addArgument("processorid", processorid);
    addArgument("size", size);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Bits 52..0 take pa and bits 84..53 take the 32-bit processor id. Size goes into bits 92..85
    // below.
    pe.localExclusiveMonitor.access().bitField(52, 0).store(pa.access().load());
    pe.localExclusiveMonitor.access().bitField(84, 53).store(processorid.access().load());

    // Sizes 2 and 3 are widened to 4. Any other size, such as 1 or 8, is stored as given.
    if (size.access().load().compareTo(Data.valueOf(TypeDefs.BYTE, 1)) > 0
        && size.access().load().compareTo(Data.valueOf(TypeDefs.BYTE, 4)) < 0) {
      pe.localExclusiveMonitor.access().bitField(92, 85).store(Data.valueOf(TypeDefs.BYTE, 4));
    } else {
      pe.localExclusiveMonitor.access().bitField(92, 85).store(size.access().load());
    }

    // The logged size is the argument as passed, not the normalized value written to the monitor.
    Execution.trace("mark pa=0x%x (size=%d) as locally exclusive", pa.access().load()
        .bigIntegerValue(false), size.access().load().bigIntegerValue());
  }

  /**
   * Makes no state change; only the cast on tempVars can fail.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

}
